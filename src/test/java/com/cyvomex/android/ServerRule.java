package com.cyvomex.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.model.AndroidUpdate;
import com.cyvomex.server.ApiServer;
import com.lantelor.wyvisionhelper.api.ApiUrl;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Starts the replacement API server on a free loopback port for one test and points the app at it,
 * as a run does: through the stored domain answer, which the splash screen reads.
 */
public class ServerRule extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        server = new ApiServer().start(0);
        ApiUrl.BASE_URL_LIVE = server.baseUrl();
        ShadowHttpConnect.host = server.baseUrl();
        // The stored domain answer is the setting that points the app at this machine.
        AndroidUpdate answer = new AndroidUpdate();
        answer.setStatus("0");
        answer.setApi(server.baseUrl());
        new BaseManager<>(RuntimeEnvironment.getApplication()).setAndroidForceModel(answer);
    }

    @Override
    protected void after() {
        // Runs what the screens left queued, e.g. ButterKnife's click re-enabling, which is static
        // and would otherwise stay off for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the calls finish in the background. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
