/*
 * Binds a phone number through the two-step SMS flow, with the number on one page and the code on
 * the next. One test starts from the menu's phone row, and the other from BindActivity opened
 * directly after sign-in. The correct code is taken from the codes the test server recorded. A
 * correct code updates the server's user, the menu row and the stored mobile number. A wrong one
 * shows an error and leaves the number empty on the server.
 */
package com.cyvomex.android.modules.bind.fragment;

import static com.cyvomex.android.AccountScreens.dialogMessage;
import static com.cyvomex.android.AccountScreens.find;
import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.settle;
import static com.cyvomex.android.AccountScreens.signInAs;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.tapDialog;
import static com.cyvomex.android.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.bind.activity.BindActivity;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.server.ServerState;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bind a phone by SMS code: from the menu's phone row, and a wrong code on the screen the main
 * screen opens after sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterCodeFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void phoneIsBoundFromTheMenu() {
        ServerState state = rule.server.state();
        User user = state.createUser("alice", "secret1");
        signInAs("alice", "secret1");
        SettingActivity menu = openMenu();
        // Opens the number page from the menu's phone row.
        tap(menu, R.id.relative_layout_phone_number);

        type(menu, R.id.edit_text_view_phone, "2015550123");
        tap(menu, R.id.button_confirm);
        // The code page appears only after the server accepts the number and records a code, so
        // the next line can read it.
        ServerRule.await(() -> menu.getCurrentFragment() instanceof EnterCodeFragment);
        // The code the server recorded for +1, this number and the "bind" purpose.
        type(menu, R.id.edit_text_view_code, state.smsCodes.lastCode("+1", "2015550123", "bind"));
        tap(menu, R.id.button_confirm);
        ServerRule.await(() -> dialogMessage() != null);
        // Dismissing the success dialog with its first button returns to the menu.
        tapDialog(R.id.text_view_button_one);

        assertTrue(menu.getCurrentFragment() instanceof MenuFragment);
        assertEquals("2015550123", ((TextView) find(menu, R.id.text_view_phone_number)).getText().toString());
        assertEquals("+1", user.mobileCode);
        assertEquals("2015550123", user.mobile);
        assertEquals("2015550123", new BaseManager<>(menu).getUserMobile());
    }

    @Test
    public void wrongSmsCodeIsShown() {
        ServerState state = rule.server.state();
        User user = state.createUser("alice", "secret1");
        signInAs("alice", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindActivity.class);
        // Opens the bind screen directly with an intent, the way the main screen opens it after
        // sign-in.
        BindActivity activity = Robolectric.buildActivity(BindActivity.class, intent).setup().get();
        // Lets pending main-looper work finish before typing into the screen.
        settle();

        type(activity, R.id.edit_text_view_phone, "2015550123");
        tap(activity, R.id.button_confirm);
        ServerRule.await(() -> activity.getCurrentFragment() instanceof EnterCodeFragment);
        String sent = state.smsCodes.lastCode("+1", "2015550123", "bind");
        // Picks a code that is certain to be wrong: 654321 if the server sent 123456, otherwise
        // 123456.
        type(activity, R.id.edit_text_view_code, sent.equals("123456") ? "654321" : "123456");
        tap(activity, R.id.button_confirm);
        ServerRule.await(() -> dialogMessage() != null);

        assertEquals("The verification code is wrong.", dialogMessage());
        // After a wrong code the server's user still has an empty mobile number.
        assertEquals("", user.mobile);
    }
}
