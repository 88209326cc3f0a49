package com.cyvomex.android.modules.task.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.cyvomex.android.ServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Background work runs off the main thread and its outcome comes back on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadPoolUtilsTest {

    @Test
    public void successReachesMainThreadWithBackgroundResult() {
        Recorder task = new Recorder(null);
        ThreadPoolUtils.executeByIo(task);
        ServerRule.await(() -> task.callbackThread != null);

        assertNotSame(Looper.getMainLooper().getThread(), task.backgroundThread);
        assertSame(Looper.getMainLooper().getThread(), task.callbackThread);
        assertEquals("done", task.result);
        assertNull(task.error);
    }

    @Test
    public void thrownErrorReachesOnFailOnMainThread() {
        Exception thrown = new java.io.IOException("disk full");
        Recorder task = new Recorder(thrown);
        ThreadPoolUtils.executeByIo(task);
        ServerRule.await(() -> task.callbackThread != null);

        assertSame(Looper.getMainLooper().getThread(), task.callbackThread);
        assertSame(thrown, task.error);
        assertNull(task.result);
    }

    private static class Recorder extends ThreadPoolUtils.Task<Object> {
        private final Exception toThrow;
        volatile Thread backgroundThread;
        volatile Thread callbackThread;
        volatile Object result;
        volatile Throwable error;

        Recorder(Exception toThrow) {
            this.toThrow = toThrow;
        }

        @Override
        public Object doInBackground() throws Throwable {
            backgroundThread = Thread.currentThread();
            if (toThrow != null) {
                throw toThrow;
            }
            return "done";
        }

        @Override
        public void onSuccess(Object result) {
            this.result = result;
            callbackThread = Thread.currentThread();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFail(Throwable t) {
            error = t;
            callbackThread = Thread.currentThread();
        }
    }
}
