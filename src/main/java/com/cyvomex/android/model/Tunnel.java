package com.cyvomex.android.model;

import com.cyvomex.config.Config;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionStage;

/**
 * A named tunnel configuration and its last known state. The name is free text (the node's name)
 * and is not checked.
 */
public class Tunnel {
    public enum State {
        DOWN,
        TOGGLE,
        UP;

        public static State of(final boolean running) {
            return running ? UP : DOWN;
        }
    }

    private final TunnelManager manager;
    private final Config config;
    private final String name;
    private volatile State state;

    public Tunnel(final TunnelManager manager, final Config config, final String name, final State state) {
        this.manager = manager;
        this.config = config;
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public Config getConfig() {
        return config;
    }

    public State getState() {
        return state;
    }

    /**
     * Brings the tunnel to the given state; TOGGLE means the opposite of the current state. The
     * stage completes on the main thread, or at once when the state already matches. On failure it
     * completes exceptionally.
     */
    public CompletionStage<State> setState(final State state) {
        final State target = state == State.TOGGLE ? (this.state == State.UP ? State.DOWN : State.UP) : state;
        if (target == this.state)
            return CompletableFuture.completedFuture(target);
        return manager.setTunnelState(this, target);
    }

    /** Records the state the backend reports; called by the tunnel manager and the backend. */
    public void onStateChanged(final State state) {
        this.state = state;
    }
}
