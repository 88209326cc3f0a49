/*
 * Drives the sign-in page through the AccountScreens helpers against the test server and checks
 * results in two places: the app's stored preferences and the server's sessions. One test follows
 * a successful sign-in and one a wrong password. Another goes through the device-limit detour,
 * signing out another device from the list and then signing in again. The last takes the guest
 * skip. Each test waits on the stored login flag or on a dialog, because sign-in replies arrive
 * asynchronously.
 */
package com.cyvomex.android.modules.auth.fragment;

import static com.cyvomex.android.AccountScreens.dialogMessage;
import static com.cyvomex.android.AccountScreens.openSignIn;
import static com.cyvomex.android.AccountScreens.row;
import static com.cyvomex.android.AccountScreens.signIn;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.server.ServerState;
import com.cyvomex.server.Session;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign in from the sign-in page, the guest skip, and the errors the page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMainFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Reads the same preference store the sign-in page writes to.
     */
    private final BaseManager<?> prefs = new BaseManager<>(RuntimeEnvironment.getApplication());

    @Test
    public void signInOpensMainScreenAndStoresTheSession() {
        ServerState state = rule.server.state();
        User user = state.createUser("alice", "secret1");
        AuthActivity activity = openSignIn();

        signIn(activity, "alice", "secret1");
        // The stored login flag turns true only once the sign-in reply has been handled, so it
        // marks the point to assert.
        ServerRule.await(prefs::isUserLogin);

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The only session this user has is the one the sign-in just created.
        Session session = state.sessionsOf(user).get(0);
        assertEquals(session.token, prefs.getLoginToken());
        assertEquals(session.refreshToken, prefs.getRefreshToken());
        assertEquals("alice", prefs.getUserName());
    }

    @Test
    public void wrongPasswordIsShown() {
        rule.server.state().createUser("alice", "secret1");
        AuthActivity activity = openSignIn();

        signIn(activity, "alice", "secret2");
        ServerRule.await(() -> dialogMessage() != null);

        assertEquals("The password is wrong.", dialogMessage());
        // A refused sign-in leaves the login flag false.
        assertFalse(prefs.isUserLogin());
    }

    @Test
    public void deviceLimitOpensTheDeviceListWhereAnotherDeviceIsSignedOut() {
        ServerState state = rule.server.state();
        // With a limit of 1 and the tablet's session issued beforehand, this device's sign-in goes
        // over the limit.
        state.deviceLimit = 1;
        User user = state.createUser("alice", "secret1");
        state.issueSession(user, "imei-of-the-tablet").deviceName = "Tablet:T1";
        AuthActivity activity = openSignIn();

        signIn(activity, "alice", "secret1");
        ServerRule.await(() -> dialogMessage() != null);
        assertTrue(dialogMessage().contains("too many devices"));
        // The dialog's first button leads to the device list instead of closing the page.
        tapDialog(R.id.text_view_button_one);
        ServerRule.await(() -> row(activity, "Tablet:T1") != null);
        assertTrue(activity.getCurrentFragment() instanceof LoginlistFragment);

        row(activity, "Tablet:T1").findViewById(R.id.text_view_logout).performClick();
        // The confirmation dialog's second button carries out the sign-out.
        tapDialog(R.id.text_view_button_two);
        ServerRule.await(() -> state.sessionsOf(user).isEmpty());
        // Waits for the server to drop the session and also for the list to remove the row,
        // because these happen one after the other.
        ServerRule.await(() -> row(activity, "Tablet:T1") == null);

        // Goes back to the sign-in page so the same form can be submitted again.
        activity.onBackPressed();
        signIn(activity, "alice", "secret1");
        ServerRule.await(prefs::isUserLogin);
        // The tablet's session is gone, so the new sign-in stays within the limit of 1 and leaves
        // exactly one session.
        assertEquals(1, state.sessionsOf(user).size());
    }

    @Test
    public void skipOpensMainScreenAsGuest() {
        AuthActivity activity = openSignIn();

        // The skip row opens the main screen without any server call and sets only the skip flag.
        tap(activity, R.id.relative_layout_shopping);

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(prefs.isSkipAuthPage());
        assertFalse(prefs.isUserLogin());
    }

    private static Intent nextStarted(AuthActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
