/*
 * Covers the update paths that start from the splash screen, with the test server's version and
 * forced-domain fields set before launch. The first test follows the update dialog through the
 * storage permission request, the UpdateAppService start intent, a service run built by
 * Robolectric and the install intent, then compares the downloaded file with the server's bytes.
 * The second launches once so the forced answer gets stored, then launches again and checks that
 * this second splash stops at a non-cancelable dialog. FileProvider's root cache is cleared by
 * reflection around each test.
 */
package com.cyvomex.android.modules.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.service.UpdateAppService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowService;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/**
 * App update from start-up: the update dialog downloads the server's file and opens the installer;
 * a forced domain answer blocks the next launch.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantPhoneState() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Called before the test as well as after it, so the cache starts empty even if an earlier
        // test left roots in it.
        forgetFileProviderRoots();
    }

    /**
     * Host only: FileProvider keeps its roots in a static cache that outlives a test, while each
     * test has its own files directory; cleared before and after so UpdateAppServiceTest may run
     * on either side of this one.
     */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field, hence the reflection and setAccessible; get(null)
        // reads its static value.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Starts the splash as the launcher would, with the MAIN action and LAUNCHER category; setup()
     * takes it through create, start and resume.
     */
    private SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Waits until a dialog is both recorded and showing, then returns the latest one.
     */
    private static Dialog awaitDialog() {
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateDialogDownloadsTheServerFileIntoTheInstaller() throws Exception {
        // Version 82 with constraint 1 is the same setting SplashActivityTest expects to produce
        // the forced update dialog.
        rule.server.state().versionCode = 82;
        rule.server.state().versionConstraint = 1;
        SplashActivity splash = launch();
        Dialog dialog = awaitDialog();

        // The first dialog button starts the update, and its click asks for storage permission
        // before anything is downloaded.
        dialog.findViewById(R.id.text_view_button_one).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        // Robolectric records the permission request but never answers it, so the test grants the
        // permissions and calls the activity's result callback itself.
        splash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Intent start = shadowOf(splash).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), start.getComponent().getClassName());
        // The download address comes from the server and reaches the service as the downLoadUrl
        // extra.
        assertEquals(rule.server.baseUrl() + "download/app.apk", start.getStringExtra("downLoadUrl"));
        // A started service is not run by Robolectric, so the test builds UpdateAppService from
        // the same intent and drives its create and start command itself; stopping itself marks
        // the end of the download.
        ShadowService service = shadowOf(Robolectric.buildService(UpdateAppService.class, start).create().startCommand(0, 1).get());
        ServerRule.await(service::isStoppedBySelf);

        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // Byte-for-byte equality with the server's apk shows the whole file arrived in update.apk
        // under the app's external Downloads directory.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertArrayEquals(rule.server.state().apk, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void forcedDomainAnswerBlocksTheNextLaunch() {
        rule.server.state().domainForceStatus = "1";
        rule.server.state().domainForceMessage = "Please install the new version.";
        SplashActivity first = launch();
        // The first launch runs through to its next screen and stores the forced answer on the
        // way.
        ServerRule.await(() -> shadowOf(first).getNextStartedActivity() != null);
        // A fresh BaseManager reads the stored settings, so this checks the saved state rather
        // than anything held by the first activity.
        ServerRule.await(() -> "1".equals(new BaseManager<>(app).getAndroidForceModel().getStatus()));

        SplashActivity second = launch();
        Dialog dialog = awaitDialog();
        // Long enough for the start-up calls and the splash delay, had they run.
        long until = System.currentTimeMillis() + 3000;
        ServerRule.await(() -> System.currentTimeMillis() > until);

        assertFalse(shadowOf(dialog).isCancelable());
        String message = ((TextView) dialog.findViewById(R.id.text_view_message)).getText().toString();
        assertTrue(message.contains("Please install the new version."));
        // The message must carry both the server's text and the download address.
        assertTrue(message.contains(rule.server.baseUrl() + "download/app.apk"));
        // The second splash starts nothing, so start-up stayed stopped at the dialog.
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
