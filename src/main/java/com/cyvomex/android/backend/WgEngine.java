package com.cyvomex.android.backend;

import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

/**
 * The calls that go to the native WireGuard engine.
 */
public interface WgEngine {
    /**
     * Starts a device on the tun interface with the userspace key=value settings. Takes ownership
     * of the descriptor, also on failure; a native engine hands {@code tun.detachFd()} on.
     *
     * @return a handle of 0 or more, or a negative value on error
     */
    int turnOn(String interfaceName, ParcelFileDescriptor tun, String uapiSettings);

    /** Stops the device and closes its tun descriptor. */
    void turnOff(int handle);

    /** The device's IPv4 UDP socket, to be protected from the tunnel, or -1 if none. */
    int getSocketV4(int handle);

    /** The device's IPv6 UDP socket, to be protected from the tunnel, or -1 if none. */
    int getSocketV6(int handle);

    /** The device's current settings in the userspace key=value form, or null. */
    @Nullable
    String getConfig(int handle);

    String getVersion();
}
