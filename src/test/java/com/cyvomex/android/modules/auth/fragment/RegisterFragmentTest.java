/*
 * Drives the register form, reached from the sign-in page, against the test server. A successful
 * registration with another user's share code signs the new user in, opens the main screen and
 * stores the token and the user's own invite code. On the server it links the new user to the
 * inviter. A confirmation that differs from the password only in letter case is refused on the
 * page before any user is created.
 */
package com.cyvomex.android.modules.auth.fragment;

import static com.cyvomex.android.AccountScreens.find;
import static com.cyvomex.android.AccountScreens.openSignIn;
import static com.cyvomex.android.AccountScreens.row;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.util.CodeUtils;
import com.cyvomex.server.ServerState;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Register from the sign-in page's register row, with an invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void registerWithInviteCodeSignsInAndLinksTheInviter() {
        ServerState state = rule.server.state();
        User inviter = state.createUser("bob", "secret1");
        AuthActivity activity = openSignIn();
        tap(activity, R.id.relative_layout_register);

        type(activity, R.id.edit_text_view_sign_username, "carol");
        type(activity, R.id.edit_text_view_sign_password, "secret3");
        type(activity, R.id.edit_text_view_sign_confirm_password, "secret3");
        // The inviter's share code is what the form takes as the invite code.
        type(activity, R.id.edit_text_view_invite_code, inviter.shareCode);
        // Types the code CodeUtils has just generated, so the form's own code check passes.
        type(activity, R.id.edit_text_view_code, CodeUtils.getInstance().getCode());
        tap(activity, R.id.button_register);
        BaseManager<?> prefs = new BaseManager<>(activity);
        // Registration ends with the stored login flag turning true, so the test waits on it.
        ServerRule.await(prefs::isUserLogin);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        User carol = state.findUser("carol");
        // The server records which user invited the new one.
        assertEquals(inviter.id, carol.invitedBy);
        assertEquals(state.sessionsOf(carol).get(0).token, prefs.getLoginToken());
        // Stores the new user's own share code, not the inviter's.
        assertEquals(carol.shareCode, prefs.getUserInviteCode());
    }

    @Test
    public void confirmationThatDiffersInCaseIsRefused() {
        AuthActivity activity = openSignIn();
        tap(activity, R.id.relative_layout_register);

        type(activity, R.id.edit_text_view_sign_username, "dave");
        type(activity, R.id.edit_text_view_sign_password, "secret4");
        // Differs from the password only in letter case, so the check compares case-sensitively.
        type(activity, R.id.edit_text_view_sign_confirm_password, "Secret4");
        type(activity, R.id.edit_text_view_code, CodeUtils.getInstance().getCode());
        tap(activity, R.id.button_register);

        // The mismatch message is shown inside the error layout of the confirm-password field, and
        // not somewhere else on the page.
        assertEquals(find(activity, R.id.error_label_layout_sign_confirm_password),
                row(activity, activity.getString(R.string.__t_auth_password_no_match)));
        // No user is created, so the refusal happened before any request reached the server.
        assertNull(rule.server.state().findUser("dave"));
    }
}
