package com.cyvomex.ss.core;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Carries the packets of the tun interface to the proxy (a userspace TCP/UDP forwarder).
 */
public interface ProxyEngine {
    /**
     * Starts forwarding. Takes ownership of the tun descriptor; sockets to the proxy must be
     * protected through the protector so they bypass the tunnel.
     */
    void start(ParcelFileDescriptor tun, ProxyTarget target, VpnService protector) throws IOException;

    /** Stops forwarding and closes the tun descriptor. */
    void stop();
}
