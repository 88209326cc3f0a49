package com.cyvomex.ss.core;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stands in for the tun-to-proxy forwarder (a userspace TCP/UDP stack carrying traffic to the
 * shadowsocks or HTTP proxy), which can't be built here. It takes the tun descriptor and keeps the
 * proxy settings it was given, reads and drops packets until stop, then closes the descriptor.
 */
public final class StandInProxyEngine implements ProxyEngine {
    private static final String TAG = "StandInProxyEngine";
    @Nullable private volatile ParcelFileDescriptor tun;
    @Nullable private volatile ProxyTarget target;
    private volatile boolean running;

    @Override
    public void start(final ParcelFileDescriptor tun, final ProxyTarget target, final VpnService protector) {
        this.tun = tun;
        this.target = target;
        running = true;
        new Thread(() -> drain(tun), TAG).start();
    }

    @Override
    public void stop() {
        running = false;
        final ParcelFileDescriptor t = tun;
        if (t != null) {
            try {
                t.close();
            } catch (final IOException e) {
                Log.w(TAG, "Could not close the tun descriptor", e);
            }
        }
    }

    /** The proxy settings given to start, or null before it. */
    @Nullable
    public ProxyTarget getTarget() {
        return target;
    }

    private void drain(final ParcelFileDescriptor tun) {
        // The stream does not own the descriptor; stop() closes it, which ends the read.
        final FileInputStream in = new FileInputStream(tun.getFileDescriptor());
        final byte[] packet = new byte[32767];
        try {
            while (running) {
                final int n = in.read(packet);
                if (n < 0)
                    break;
                if (n == 0)
                    Thread.sleep(20);
            }
        } catch (final IOException | InterruptedException e) {
            // Closed or interrupted: nothing left to drain.
        }
    }
}
