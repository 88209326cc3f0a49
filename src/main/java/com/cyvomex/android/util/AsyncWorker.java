/*
 * Runs blocking work on the given executor and completes the returned CompletionStage through the
 * handler. Because completion is posted, dependent stages attached with the non-async methods run
 * on the handler's thread. Every Throwable from the work, including Errors, reaches the stage as
 * an exceptional completion instead of escaping on the executor thread.
 */
package com.cyvomex.android.util;

import android.os.Handler;

import java.util.concurrent.Executor;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionStage;

public class AsyncWorker {
    @FunctionalInterface
    public interface AsyncRunnable<E extends Throwable> {
        void run() throws E;
    }

    @FunctionalInterface
    public interface AsyncSupplier<T, E extends Throwable> {
        T get() throws E;
    }

    private final Executor executor;
    private final Handler handler;

    public AsyncWorker(final Executor executor, final Handler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    public CompletionStage<Void> runAsync(final AsyncRunnable<?> inBackground) {
        final CompletableFuture<Void> future = new CompletableFuture<>();
        executor.execute(() -> {
            try {
                inBackground.run();
                // The completion is posted rather than done here so that callbacks run on the
                // handler's thread, not the executor's.
                handler.post(() -> future.complete(null));
            } catch (final Throwable t) {
                handler.post(() -> future.completeExceptionally(t));
            }
        });
        return future;
    }

    public <T> CompletionStage<T> supplyAsync(final AsyncSupplier<T, ?> inBackground) {
        final CompletableFuture<T> future = new CompletableFuture<>();
        executor.execute(() -> {
            try {
                final T value = inBackground.get();
                handler.post(() -> future.complete(value));
            } catch (final Throwable t) {
                handler.post(() -> future.completeExceptionally(t));
            }
        });
        return future;
    }
}
