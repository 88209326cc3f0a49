package com.cyvomex.android.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.model.Tunnel.State;
import com.cyvomex.android.model.TunnelManager;
import com.cyvomex.android.util.AsyncWorker;
import com.cyvomex.android.viewmodel.Interfacelocal;
import com.cyvomex.android.viewmodel.Peerlocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionStage;

@RunWith(RobolectricTestRunner.class)
public class GoBackendTest {
    /**
     * Each settings string handed to turnOn, in order; its size counts how many times the engine
     * was started.
     */
    private final List<String> settingsGiven = new ArrayList<>();
    /**
     * Set by a test to make the engine's turnOff throw.
     */
    private boolean failTurnOff;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private GoBackend.VpnService service;
    private GoBackend backend;
    private TunnelManager manager;

    @Before
    public void setUp() {
        // A null prepare result means no consent dialog is needed, so a tunnel can come up; the
        // consent test replaces it with an intent.
        ShadowVpnService.setPrepareResult(null);
        service = Robolectric.setupService(GoBackend.VpnService.class);
        final StandInEngine standIn = new StandInEngine();
        final WgEngine engine = new WgEngine() {
            @Override
            public int turnOn(final String name, final ParcelFileDescriptor tun, final String settings) {
                settingsGiven.add(settings);
                return standIn.turnOn(name, tun, settings);
            }

            @Override
            public void turnOff(final int handle) {
                standIn.turnOff(handle);
                if (failTurnOff)
                    throw new IllegalStateException("engine stuck");
            }

            @Override
            public int getSocketV4(final int handle) {
                return -1;
            }

            @Override
            public int getSocketV6(final int handle) {
                return -1;
            }

            @Nullable
            @Override
            public String getConfig(final int handle) {
                return standIn.getConfig(handle);
            }

            @Override
            public String getVersion() {
                return standIn.getVersion();
            }
        };
        backend = new GoBackend(RuntimeEnvironment.getApplication(), engine) {
            @Override
            protected ParcelFileDescriptor establish(final android.net.VpnService.Builder builder) {
                try {
                    // The read end of a pipe gives the backend a real file descriptor to hand to
                    // the engine in place of a tun device.
                    return ParcelFileDescriptor.createPipe()[0];
                } catch (final IOException e) {
                    throw new AssertionError(e);
                }
            }
        };
        // Backend work runs on the single executor thread, and completions are delivered through a
        // handler on the main looper.
        manager = new TunnelManager(backend, new AsyncWorker(executor, new Handler(Looper.getMainLooper())));
    }

    @After
    public void tearDown() {
        service.onDestroy();
        executor.shutdownNow();
    }

    private Tunnel tunnel(final String name) throws Exception {
        final Peerlocal peer = new Peerlocal();
        peer.setPublicKey("ICEiIyQlJicoKSorLC0uLzAxMjM0NTY3ODk6Ozw9Pj8=");
        peer.setEndpoint("192.0.2.7:51820");
        peer.setAllowedIps("0.0.0.0/0");
        final Interfacelocal iface = new Interfacelocal();
        iface.setPrivateKey("AAUIAtANDqtOTPzRFC1OWrPPAwXKESOQNOeeKrhjHt1=");
        iface.setAddresses("10.6.0.2");
        iface.setDnsServers("8.8.8.8");
        final com.cyvomex.config.Config config = new com.cyvomex.config.Config.Builder()
                .setInterface(iface.resolve()).addPeers(Collections.singletonList(peer.resolve())).build();
        return new Tunnel(manager, config, name, State.DOWN);
    }

    /** Lets the worker and the main looper run until the stage is done; returns its outcome. */
    private static Object await(final CompletionStage<State> stage) throws InterruptedException {
        final CompletableFuture<State> future = stage.toCompletableFuture();
        // Runs up to 500 rounds of a 10 ms sleep and a main-looper idle, about five seconds.
        // Sleeping lets the worker thread progress, and idling runs what it posted to the main
        // thread.
        for (int i = 0; i < 500 && !future.isDone(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A failed stage yields the cause of its exception, and a completed one yields its State.
        // Each test compares this single Object against a State or an exception type.
        return future.handle((state, e) -> e != null ? e.getCause() : state).join();
    }

    @Test
    public void upMakesTunnelCurrentOnTheMainThreadAndGivesEngineTheSettings() throws Exception {
        final Tunnel first = tunnel("日本 Tokyo - a long node name");
        final boolean[] onMain = new boolean[1];
        // whenComplete records whether the completion ran on the main looper, the one the worker's
        // handler is bound to.
        final CompletionStage<State> up = first.setState(State.UP)
                .whenComplete((s, e) -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());
        assertEquals(State.UP, await(up));
        assertTrue(onMain[0]);
        assertSame(first, backend.getCurrentTunnel());
        assertSame(first, manager.getLastUsedTunnel());
        // The settings given to the engine must carry the peer's endpoint as a key=value line
        // ending in a newline.
        assertTrue(settingsGiven.get(0).contains("endpoint=192.0.2.7:51820\n"));

        // Asking for UP on a tunnel already up returns UP without calling turnOn again, so
        // settingsGiven keeps one entry.
        assertEquals(State.UP, await(first.setState(State.UP)));
        assertEquals("UP again does not restart", 1, settingsGiven.size());

        final Tunnel second = tunnel("second");
        assertEquals(State.UP, await(second.setState(State.UP)));
        assertSame(second, backend.getCurrentTunnel());
        // Bringing a second tunnel up takes the first one down, and the backend's current tunnel
        // switches to the second.
        assertEquals(State.DOWN, first.getState());
    }

    @Test
    public void downEndsDownAndClearsCurrentEvenWhenTheEngineFails() throws Exception {
        final Tunnel tunnel = tunnel("node");
        assertEquals(State.UP, await(tunnel.setState(State.UP)));
        failTurnOff = true;
        // TOGGLE from UP asks for DOWN. Even though turnOff throws, the stage completes with DOWN
        // rather than the exception, and the current tunnel is cleared.
        assertEquals(State.DOWN, await(tunnel.setState(State.TOGGLE)));
        assertEquals(State.DOWN, tunnel.getState());
        assertNull(backend.getCurrentTunnel());
    }

    @Test
    public void upWithoutVpnConsentFailsAndStaysDown() throws Exception {
        // A non-null prepare intent means consent is still needed, so the up stage fails with an
        // IllegalStateException and no tunnel becomes current.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.action.CONFIRM"));
        final Tunnel tunnel = tunnel("node");
        assertTrue(await(tunnel.setState(State.UP)) instanceof IllegalStateException);
        assertEquals(State.DOWN, tunnel.getState());
        assertNull(backend.getCurrentTunnel());
    }
}
