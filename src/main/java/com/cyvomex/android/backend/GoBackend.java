package com.cyvomex.android.backend;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.Nullable;

import com.cyvomex.android.Application;
import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.model.Tunnel.State;
import com.cyvomex.config.Config;
import com.cyvomex.config.InetNetwork;
import com.cyvomex.config.Interface;
import com.cyvomex.config.Peer;

import java.net.InetAddress;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import java9.util.concurrent.CompletableFuture;

/**
 * Runs one WireGuard tunnel at a time through {@link VpnService} and a {@link WgEngine}. State
 * changes run on the worker thread; bringing a tunnel down never fails.
 */
public class GoBackend implements Backend {
    private static final String TAG = "GoBackend";
    private static final int DEFAULT_MTU = 1280;
    private static CompletableFuture<VpnService> vpnService = new CompletableFuture<>();

    private final Context context;
    private final WgEngine engine;
    @Nullable private volatile Tunnel currentTunnel;
    @Nullable private Config currentConfig;
    private int currentHandle = -1;

    public GoBackend(final Context context, final WgEngine engine) {
        this.context = context;
        this.engine = engine;
    }

    /** The tunnel that is UP, or null. */
    @Nullable
    public Tunnel getCurrentTunnel() {
        return currentTunnel;
    }

    @Override
    public State getState(final Tunnel tunnel) {
        return currentTunnel == tunnel ? State.UP : State.DOWN;
    }

    @Override
    public String getVersion() {
        return engine.getVersion();
    }

    /**
     * Brings the tunnel UP (replacing any other current tunnel) or DOWN. Call it on the worker
     * thread only. DOWN always ends with no current tunnel, even when the engine fails to stop.
     */
    @Override
    public State setState(final Tunnel tunnel, final State state, @Nullable final Config config) throws Exception {
        final State target = state == State.TOGGLE ? (getState(tunnel) == State.UP ? State.DOWN : State.UP) : state;
        if (target == State.DOWN) {
            synchronized (this) {
                if (currentTunnel == tunnel)
                    turnOff();
            }
            return State.DOWN;
        }
        final Config newConfig = config != null ? config : tunnel.getConfig();
        synchronized (this) {
            if (currentTunnel == tunnel && currentConfig == newConfig)
                return State.UP;
        }
        final String settings = newConfig.toWgUserspaceString();
        if (VpnService.prepare(context) != null)
            throw new IllegalStateException("VPN permission not granted");
        final VpnService service = getService();
        synchronized (this) {
            final Tunnel previous = currentTunnel;
            if (previous != null) {
                turnOff();
                if (previous != tunnel)
                    previous.onStateChanged(State.DOWN);
            }
            final ParcelFileDescriptor tun = establish(builder(service, tunnel.getName(), newConfig));
            if (tun == null)
                throw new IllegalStateException("Could not create the VPN interface");
            // The engine owns the descriptor from here on, also when it fails.
            final int handle = engine.turnOn(tunnel.getName(), tun, settings);
            if (handle < 0)
                throw new IllegalStateException("WireGuard engine failed to start (" + handle + ")");
            protect(service, engine.getSocketV4(handle));
            protect(service, engine.getSocketV6(handle));
            currentTunnel = tunnel;
            currentConfig = newConfig;
            currentHandle = handle;
        }
        return State.UP;
    }

    /** Creates the tun interface; a test may override it to hand out its own descriptor. */
    @Nullable
    protected ParcelFileDescriptor establish(final android.net.VpnService.Builder builder) {
        return builder.establish();
    }

    private android.net.VpnService.Builder builder(final VpnService service, final String name, final Config config) {
        final Interface iface = config.getInterface();
        final android.net.VpnService.Builder builder = service.new Builder();
        builder.setSession(name);
        for (final String packageName : iface.getExcludedApplications()) {
            try {
                builder.addDisallowedApplication(packageName);
            } catch (final PackageManager.NameNotFoundException | RuntimeException e) {
                // Not installed, or no package service to check it against (a test host).
                Log.w(TAG, "Cannot exclude " + packageName + ": " + e);
            }
        }
        for (final InetNetwork address : iface.getAddresses())
            builder.addAddress(address.getAddress(), address.getMask());
        for (final InetAddress dns : iface.getDnsServers())
            builder.addDnsServer(dns);
        for (final Peer peer : config.getPeers()) {
            for (final InetNetwork route : peer.getAllowedIps())
                builder.addRoute(route.getAddress(), route.getMask());
        }
        builder.setMtu(DEFAULT_MTU);
        return builder;
    }

    private static void protect(final VpnService service, final int socket) {
        if (socket >= 0 && !service.protect(socket))
            Log.w(TAG, "Could not protect socket " + socket);
    }

    /** Starts the service if needed and waits up to 2 s for it. */
    private VpnService getService() throws TimeoutException {
        if (!vpnService.isDone())
            context.startService(new Intent(context, VpnService.class));
        final VpnService service;
        try {
            service = vpnService.get(2, TimeUnit.SECONDS);
        } catch (final InterruptedException | ExecutionException e) {
            throw new IllegalStateException("VPN service did not start", e);
        }
        service.owner = this;
        return service;
    }

    /** Stops the engine and always clears the current tunnel. Hold the lock. */
    private void turnOff() {
        try {
            engine.turnOff(currentHandle);
        } catch (final Throwable e) {
            Log.e(TAG, "Engine failed to stop", e);
        } finally {
            currentTunnel = null;
            currentConfig = null;
            currentHandle = -1;
        }
    }

    /** The VPN was taken away (revoked or the service destroyed) while a tunnel was UP. */
    private void onServiceLost() {
        final Tunnel tunnel = currentTunnel;
        if (tunnel == null)
            return;
        // Told before the tunnel is cleared, so the listener can still find and report it.
        final Application application = Application.getInstance();
        if (application != null)
            application.notifyConnectivityListener(true);
        synchronized (this) {
            if (currentTunnel == tunnel)
                turnOff();
        }
        tunnel.onStateChanged(State.DOWN);
    }

    /**
     * The Android VPN service the tunnels run in. It does nothing on its own except an always-on
     * start, which brings the last used tunnel back UP.
     */
    public static class VpnService extends android.net.VpnService {
        @Nullable private GoBackend owner;

        @Override
        public void onCreate() {
            super.onCreate();
            vpnService.complete(this);
        }

        @Override
        public int onStartCommand(@Nullable final Intent intent, final int flags, final int startId) {
            if (intent == null || SERVICE_INTERFACE.equals(intent.getAction())) {
                final Tunnel tunnel = Application.getTunnelManager().getLastUsedTunnel();
                if (tunnel != null)
                    tunnel.setState(State.UP);
            }
            return START_NOT_STICKY;
        }

        @Override
        public void onRevoke() {
            if (owner != null)
                owner.onServiceLost();
            super.onRevoke();
        }

        @Override
        public void onDestroy() {
            if (owner != null)
                owner.onServiceLost();
            if (vpnService.getNow(null) == this)
                vpnService = new CompletableFuture<>();
            super.onDestroy();
        }
    }
}
