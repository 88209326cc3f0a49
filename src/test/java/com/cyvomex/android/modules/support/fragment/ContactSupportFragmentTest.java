/*
 * Signs a user in against ServerRule's server, opens the menu, types a message on the contact form
 * and submits it. It then checks the success dialog and the single support letter the server
 * recorded for that account.
 */
package com.cyvomex.android.modules.support.fragment;

import static com.cyvomex.android.AccountScreens.dialogMessage;
import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.type;
import static org.junit.Assert.assertEquals;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.server.ContentState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Contact support from the menu: the typed message reaches the server with the account.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSupportFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void messageReachesSupport() {
        SignedIn.user(rule, "alice", 0, 0, 0);
        SettingActivity menu = openMenu();
        tap(menu, R.id.relative_layout_customer_service);
        type(menu, R.id.edit_text_content, "I cannot connect since this morning.");
        tap(menu, R.id.button_contact);
        // The return to MenuFragment shows that the server's reply has arrived.
        ServerRule.await(() -> menu.getCurrentFragment() instanceof MenuFragment);

        assertEquals(menu.getString(R.string.__t_contact_support_success), dialogMessage());
        // Exactly one letter, so one submit sends one request.
        assertEquals(1, rule.server.state().content.support().size());
        ContentState.Letter letter = rule.server.state().content.support().get(0);
        assertEquals("alice", letter.username);
        // The typed message is stored under the letter's "code" field.
        assertEquals("I cannot connect since this morning.", letter.fields.get("code"));
    }
}
