package com.cyvomex.android;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.cyvomex.android.app.App;
import com.cyvomex.android.backend.Backend;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.backend.StandInEngine;
import com.cyvomex.android.model.TunnelManager;
import com.cyvomex.android.modules.main.view.ConnectivityReceiverListener;
import com.cyvomex.android.util.AsyncWorker;

import java.util.concurrent.Executors;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionStage;

/**
 * The app's Application: holds the tunnel backend, the tunnel manager and the worker that runs
 * the blocking tunnel work one task at a time.
 */
public class Application extends App {
    @Nullable private static Application instance;
    @Nullable private static Backend backend;
    private static CompletableFuture<Backend> futureBackend = new CompletableFuture<>();
    private static AsyncWorker asyncWorker;
    private static TunnelManager tunnelManager;
    @Nullable private ConnectivityReceiverListener connectivityListener;

    public Application() {
        instance = this;
    }

    public static Application getInstance() {
        return instance;
    }

    /** Replaces the listener told when the VPN is lost behind the app's back (true). */
    public void setConnectivityListener(@Nullable final ConnectivityReceiverListener listener) {
        connectivityListener = listener;
    }

    /** Tells the listener, if any; call it on the main thread. */
    public void notifyConnectivityListener(final boolean status) {
        final ConnectivityReceiverListener listener = connectivityListener;
        if (listener != null)
            listener.onDestroy(status);
    }

    /**
     * The WireGuard backend; never null. No native engine can be loaded in this build, so it runs
     * on the stand-in engine.
     */
    public static synchronized Backend getBackend() {
        if (backend == null)
            backend = new GoBackend(instance, new StandInEngine());
        return backend;
    }

    /** Completes on the main thread during onCreate with the same backend. */
    public static CompletionStage<Backend> getBackendAsync() {
        return futureBackend;
    }

    public static TunnelManager getTunnelManager() {
        return tunnelManager;
    }

    public static AsyncWorker getAsyncWorker() {
        return asyncWorker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        synchronized (Application.class) {
            // A fresh backend per Application instance (only one per process outside tests).
            backend = null;
        }
        futureBackend = new CompletableFuture<>();
        asyncWorker = new AsyncWorker(Executors.newSingleThreadExecutor(), new Handler(Looper.getMainLooper()));
        tunnelManager = new TunnelManager(getBackend(), asyncWorker);
        futureBackend.complete(getBackend());
    }
}
