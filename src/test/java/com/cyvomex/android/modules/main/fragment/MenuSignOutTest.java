/*
 * One Robolectric test creates a user on the test server, signs in, opens the menu, taps the
 * log-status text and confirms with the dialog's second button. It then waits for the local login
 * flag to clear. Last, it checks that the sign-in activity was started, that the server holds no
 * session for the user, and that the menu is finishing.
 */
package com.cyvomex.android.modules.main.fragment;

import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.signInAs;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.server.ServerState;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign out from the menu's log-status text.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuSignOutTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void signOutEndsTheSessionAndOpensTheSignInPage() {
        ServerState state = rule.server.state();
        User user = state.createUser("alice", "secret1");
        signInAs("alice", "secret1");
        SettingActivity menu = openMenu();
        // The await polls this BaseManager, so it reads the stored login state that sign-out
        // clears.
        BaseManager<?> prefs = new BaseManager<>(menu);

        tap(menu, R.id.text_view_log_status);
        tapDialog(R.id.text_view_button_two);
        ServerRule.await(() -> !prefs.isUserLogin());

        // getNextStartedActivity consumes the intent the menu started on sign-out.
        assertEquals(AuthActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(state.sessionsOf(user).isEmpty());
        assertTrue(menu.isFinishing());
    }
}
