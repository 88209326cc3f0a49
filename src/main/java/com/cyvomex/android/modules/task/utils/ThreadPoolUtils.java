package com.cyvomex.android.modules.task.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs background work on a shared IO pool and reports the result on the main thread.
 */
public final class ThreadPoolUtils {

    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "io-" + count.incrementAndGet());
            // Daemon threads, so an idle pool never keeps the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadPoolUtils() {
        // Not used.
    }

    /**
     * Runs task.doInBackground on the IO pool, then task.onSuccess with its result, or
     * task.onFail with what it threw, on the main thread.
     */
    public static <T> void executeByIo(final Task<T> task) {
        IO_POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.doInBackground();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onSuccess(result);
                        }
                    });
                } catch (final Throwable t) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onFail(t);
                        }
                    });
                }
            }
        });
    }

    /**
     * One piece of background work with its main-thread callbacks.
     *
     * @param <T> the result type
     */
    public abstract static class Task<T> {

        /**
         * Runs on the IO pool. Anything thrown goes to onFail.
         */
        public abstract T doInBackground() throws Throwable;

        /**
         * Runs on the main thread with the result of doInBackground.
         */
        public abstract void onSuccess(T result);

        /**
         * Meant for a cancelled task. Nothing cancels a task, so it is not called.
         */
        public abstract void onCancel();

        /**
         * Runs on the main thread with what doInBackground threw.
         */
        public abstract void onFail(Throwable t);
    }
}
