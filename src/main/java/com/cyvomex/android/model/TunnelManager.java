package com.cyvomex.android.model;

import androidx.annotation.Nullable;

import com.cyvomex.android.backend.Backend;
import com.cyvomex.android.model.Tunnel.State;
import com.cyvomex.android.util.AsyncWorker;

import java9.util.concurrent.CompletionStage;

/**
 * Runs tunnel state changes on the worker, one at a time, and records the outcome on the tunnel.
 */
public final class TunnelManager {
    private final Backend backend;
    private final AsyncWorker asyncWorker;
    @Nullable private volatile Tunnel lastUsedTunnel;

    public TunnelManager(final Backend backend, final AsyncWorker asyncWorker) {
        this.backend = backend;
        this.asyncWorker = asyncWorker;
    }

    /** The last tunnel that went UP in this process, or null. */
    @Nullable
    public Tunnel getLastUsedTunnel() {
        return lastUsedTunnel;
    }

    /**
     * Changes the state through the backend on the worker thread. The stage completes on the main
     * thread, after the tunnel has recorded its new state (on failure: the backend's view of it).
     */
    CompletionStage<State> setTunnelState(final Tunnel tunnel, final State state) {
        return asyncWorker.supplyAsync(() -> backend.setState(tunnel, state, tunnel.getConfig()))
                .whenComplete((newState, e) -> {
                    tunnel.onStateChanged(e == null ? newState : backend.getState(tunnel));
                    if (e == null && newState == State.UP)
                        lastUsedTunnel = tunnel;
                });
    }
}
