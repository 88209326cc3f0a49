package com.cyvomex.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.ss.core.LocalVpnService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The VPN service as the system runs it for a test: consent given, GoBackend's service created
 * (Robolectric's startService creates none), and both tunnels gone afterwards.
 */
public class VpnServiceRule extends ExternalResource {
    public GoBackend.VpnService service;

    @Override
    protected void before() {
        ShadowVpnService.setPrepareResult(null);
        service = Robolectric.setupService(GoBackend.VpnService.class);
    }

    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        // The service goes with the test; the screen is not told (it would call a stopped server).
        Application.getInstance().setConnectivityListener(null);
        service.onDestroy();
        LocalVpnService.IsRunning = false;
    }
}
