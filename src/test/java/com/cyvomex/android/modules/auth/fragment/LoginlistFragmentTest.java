/*
 * Checks the menu's device list for a signed-in user. The tablet has a session on the server
 * before the sign-in, so the list shows two devices: this one, marked as current, and the tablet.
 * Signing the tablet out from its row, and confirming, leaves only this device's session, the one
 * the app holds.
 */
package com.cyvomex.android.modules.auth.fragment;

import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.row;
import static com.cyvomex.android.AccountScreens.signInAs;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.tapDialog;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.server.ServerState;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu's device list: this device marked as the current one, another one signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginlistFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void anotherDeviceIsSignedOutFromTheMenu() {
        ServerState state = rule.server.state();
        User user = state.createUser("alice", "secret1");
        // Issued before this device signs in, so it appears as a second row.
        state.issueSession(user, "imei-of-the-tablet").deviceName = "Tablet:T1";
        signInAs("alice", "secret1");
        SettingActivity menu = openMenu();

        tap(menu, R.id.relative_layout_device_login);
        ServerRule.await(() -> row(menu, "Tablet:T1") != null);
        // This device's row is named the way Robolectric reports the device it runs on. Its logout
        // slot shows the current-device label in place of a sign-out action.
        TextView own = row(menu, "robolectric:robolectric").findViewById(R.id.text_view_logout);
        assertEquals(menu.getString(R.string.__t_device_current_user), own.getText().toString());

        row(menu, "Tablet:T1").findViewById(R.id.text_view_logout).performClick();
        tapDialog(R.id.text_view_button_two);
        ServerRule.await(() -> row(menu, "Tablet:T1") == null);

        assertEquals(1, state.sessionsOf(user).size());
        // The session left on the server is the one whose token the app stored.
        assertEquals(new BaseManager<>(menu).getLoginToken(), state.sessionsOf(user).get(0).token);
    }
}
