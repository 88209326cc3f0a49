package com.cyvomex.android.backend;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the native WireGuard engine (wireguard-go), which can't be built here. It takes
 * the tun descriptor and keeps the settings it was given, and closes the descriptor on turnOff.
 * It moves no traffic: while a tunnel is UP on a device, packets are dropped.
 */
public final class StandInEngine implements WgEngine {
    private static final String TAG = "StandInEngine";
    private final Map<Integer, ParcelFileDescriptor> tuns = new HashMap<>();
    private final Map<Integer, String> settings = new HashMap<>();
    private int nextHandle;

    @Override
    public synchronized int turnOn(final String interfaceName, final ParcelFileDescriptor tun, final String uapiSettings) {
        if (!uapiSettings.contains("private_key=") || !uapiSettings.contains("public_key=")
                || !uapiSettings.contains("allowed_ip=")) {
            close(tun);
            return -1;
        }
        final int handle = nextHandle++;
        tuns.put(handle, tun);
        settings.put(handle, uapiSettings);
        return handle;
    }

    @Override
    public synchronized void turnOff(final int handle) {
        final ParcelFileDescriptor tun = tuns.remove(handle);
        settings.remove(handle);
        if (tun != null)
            close(tun);
    }

    @Override
    public int getSocketV4(final int handle) {
        return -1;
    }

    @Override
    public int getSocketV6(final int handle) {
        return -1;
    }

    @Nullable
    @Override
    public synchronized String getConfig(final int handle) {
        return settings.get(handle);
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    private static void close(final ParcelFileDescriptor tun) {
        try {
            tun.close();
        } catch (final IOException e) {
            Log.w(TAG, "Could not close the tun descriptor", e);
        }
    }
}
