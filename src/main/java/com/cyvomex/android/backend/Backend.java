package com.cyvomex.android.backend;

import androidx.annotation.Nullable;

import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.model.Tunnel.State;
import com.cyvomex.config.Config;

/**
 * Brings tunnels up and down. The blocking calls run on the worker thread.
 */
public interface Backend {
    State getState(Tunnel tunnel);

    State setState(Tunnel tunnel, State state, @Nullable Config config) throws Exception;

    String getVersion() throws Exception;
}
