/*
 * Launches the splash activity as the launcher does and follows its start-up against the test
 * server. Separate tests cover a signed-out launch that counts the first open, and a signed-in
 * launch that swaps the login token for a new one before opening main. Two more cover a forced
 * newer version that holds start-up behind a dialog, and a stopped server that shows a network
 * error. Login state is stored through BaseManager, the same settings the app reads, before each
 * launch.
 */
package com.cyvomex.android.modules.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.server.Session;
import com.cyvomex.server.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Start-up from the launcher: first open, token refresh, version check, then the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads and writes the same stored settings the app uses, so values set here are what the
     * splash sees.
     */
    private final BaseManager<?> manager = new BaseManager<>(app);

    @Before
    public void grantPhoneState() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void signedOutOpensSignInAfterCountingTheFirstOpen() {
        SplashActivity splash = launch();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes the intent it returns and a second call would not find
        // it.
        ServerRule.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        assertEquals(AuthActivity.class.getName(), next[0].getComponent().getClassName());
        // The first open is counted under the android-googleplay channel name.
        assertEquals(1, rule.server.state().firstOpenCount("android-googleplay"));
    }

    @Test
    public void signedInRefreshesTheTokenAndOpensMain() {
        // A real user and session on the server, so the refresh token stored below is one the
        // server accepts.
        User user = rule.server.state().createUser("alice", "secret1");
        Session session = rule.server.state().issueSession(user, "device");
        String oldToken = session.token;
        manager.setLoginToken(oldToken);
        manager.setRefreshToken(session.refreshToken);
        manager.setIsUserLogin(true);
        // The token pair and login flags are stored as a signed-in app would hold them.
        manager.setSkipAuthPage(true);

        SplashActivity splash = launch();
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The stored token must have changed and must map back to the same user on the server,
        // which shows the refresh happened and its result was saved.
        assertNotEquals(oldToken, manager.getLoginToken());
        assertEquals(user, rule.server.state().userByToken(manager.getLoginToken()));
    }

    @Test
    public void newerForcedVersionBlocksStartUp() {
        rule.server.state().versionCode = 82;
        rule.server.state().versionConstraint = 1;

        SplashActivity splash = launch();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Longer than the splash screen's delay before it opens the next screen.
        long until = System.currentTimeMillis() + 3000;
        ServerRule.await(() -> System.currentTimeMillis() > until);

        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(app.getString(R.string.__t_application_alert_update_title), ((TextView) dialog.findViewById(R.id.text_view_title)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failingServerShowsTheNetworkError() {
        // With the server stopped, the start-up requests cannot connect.
        rule.server.stop();

        launch();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.text_view_message);
        // Checked with contains rather than equals, since the message can hold more than the
        // network error text.
        assertTrue(message.getText().toString().contains(app.getString(R.string.error_network_connection)));
    }
}
