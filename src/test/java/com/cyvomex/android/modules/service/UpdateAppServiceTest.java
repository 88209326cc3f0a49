/*
 * Runs UpdateAppService against a local HttpServer. The server starts before each test on a free
 * port and serves a small payload at /app.apk and a 404 at /missing.apk. start passes the URL in
 * the "downLoadUrl" extra and drives the service through create and startCommand. Each test then
 * waits for the service to stop itself and inspects the saved file, the next started activity and
 * the latest toast.
 */
package com.cyvomex.android.modules.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * The update download: no URL stops at once, a good download opens the installer, a failed one
 * shows the toast.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppServiceTest {
    /**
     * Fixed payload; the install test compares the saved file with it byte for byte.
     */
    private static final byte[] APK = {'P', 'K', 3, 4, 1, 2, 3};

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        server.createContext("/missing.apk", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // stop(0) shuts down at once without waiting for open exchanges.
        server.stop(0);
    }

    private ShadowService start(String url) {
        Intent intent = new Intent(app, UpdateAppService.class).putExtra("downLoadUrl", url);
        UpdateAppService service = Robolectric.buildService(UpdateAppService.class, intent)
                .create().startCommand(0, 1).get();
        return shadowOf(service);
    }

    private File apkFile() {
        // The path the service is expected to write to; the tests read it directly.
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
    }

    @Test
    public void emptyUrlStopsWithoutDownload() {
        ShadowService service = start("");

        assertTrue(service.isStoppedBySelf());
        // An empty URL leaves no file behind and starts no activity.
        assertFalse(apkFile().exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void downloadedApkIsHandedToInstaller() throws Exception {
        ShadowService service = start(base + "/app.apk");
        // The download runs off the test thread, so the service stopping itself marks the point
        // where it has finished.
        ServerRule.await(service::isStoppedBySelf);

        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The APK is handed over through a FileProvider content URI, not a plain file path.
        assertEquals("com.cyvomex.android.fileprovider", installer.getData().getAuthority());
        // The read grant lets the installer open that URI; NEW_TASK is set because the activity is
        // started from a service.
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue((installer.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertArrayEquals(APK, Files.readAllBytes(apkFile().toPath()));
    }

    @Test
    public void failedDownloadShowsToast() {
        ShadowService service = start(base + "/missing.apk");
        ServerRule.await(service::isStoppedBySelf);

        // A 404 ends in the failure toast, and no installer is opened.
        assertEquals(app.getString(R.string.__t_update_download_fail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
