/*
 * Runs the two ways of setting a new password through the screens and checks the result with the
 * server's own password check. The forgotten path picks the phone's country, types the number,
 * reads the SMS code the server recorded for that phone and purpose, sets a new password and
 * expects the sign-in page back. The changed path signs in, opens the menu's change-password form
 * and expects the menu back with a success dialog.
 */
package com.cyvomex.android.modules.password.fragment;

import static com.cyvomex.android.AccountScreens.dialogMessage;
import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.openSignIn;
import static com.cyvomex.android.AccountScreens.pickCountry;
import static com.cyvomex.android.AccountScreens.signInAs;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.auth.fragment.LoginMainFragment;
import com.cyvomex.android.modules.bind.fragment.EnterCodeFragment;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.server.ServerState;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new password: forgotten (from the sign-in page, by SMS code to a phone whose country is picked
 * in the country code picker) and changed (from the menu).
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangePasswordFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ServerState state = rule.server.state();
        User user = state.createUser("alice", "secret1");
        // The phone on the user record has to match what is typed; the country picked at 289
        // supplies the +86 code.
        user.mobileCode = "+86";
        user.mobile = "13800138000";
        AuthActivity activity = openSignIn();
        tap(activity, R.id.relative_layout_forget_password);

        pickCountry(activity, "China");
        type(activity, R.id.edit_text_view_phone, "13800138000");
        tap(activity, R.id.button_confirm);
        ServerRule.await(() -> activity.getCurrentFragment() instanceof EnterCodeFragment);
        // Reads the code the server issued for this phone and the purpose "forget", as the user
        // would from the SMS.
        type(activity, R.id.edit_text_view_code, state.smsCodes.lastCode("+86", "13800138000", "forget"));
        tap(activity, R.id.button_confirm);
        ServerRule.await(() -> activity.getCurrentFragment() instanceof ExchangePasswordFragment);
        type(activity, R.id.edit_text_view_new_password, "secret9");
        type(activity, R.id.edit_text_view_confirm_password, "secret9");
        tap(activity, R.id.button_change_password);
        // Returning to LoginMainFragment is the screen's sign of success; the server checks
        // follow.
        ServerRule.await(() -> activity.getCurrentFragment() instanceof LoginMainFragment);

        // Both checks matter: the new password must work and the old one must stop working.
        assertTrue(state.checkPassword(user, "secret9"));
        assertFalse(state.checkPassword(user, "secret1"));
    }

    @Test
    public void passwordIsChangedFromTheMenu() {
        ServerState state = rule.server.state();
        User user = state.createUser("alice", "secret1");
        // Signs in through the screens, so the menu acts for this user's session.
        signInAs("alice", "secret1");
        SettingActivity menu = openMenu();
        tap(menu, R.id.text_view_change_password);

        type(menu, R.id.edit_text_view_old_password, "secret1");
        type(menu, R.id.edit_text_view_new_password, "secret2");
        type(menu, R.id.edit_text_view_confirm_password, "secret2");
        tap(menu, R.id.button_change_password);
        ServerRule.await(() -> menu.getCurrentFragment() instanceof MenuFragment);

        // Compared with the app's own string resource, so the check follows whatever text that
        // resource holds.
        assertEquals(menu.getString(R.string.__t_change_password_changesuccess), dialogMessage());
        assertTrue(state.checkPassword(user, "secret2"));
    }
}
