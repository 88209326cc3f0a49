/*
 * Drives the redeem screen from the menu against the server in ServerRule. Each test seeds a
 * voucher into the server state first, then checks the dialog the app shows and the user record
 * the server holds. redeem is the shared step: open the row, type the code, submit, and wait for a
 * dialog.
 */
package com.cyvomex.android.modules.redeem.fragment;

import static com.cyvomex.android.AccountScreens.dialogMessage;
import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.tapDialog;
import static com.cyvomex.android.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Redeem codes from the menu: a voucher the operator issued grants its paid time once; a code used
 * already is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemFragmentTest {
    /**
     * Thirty days in seconds: 30 × 86400 = 2,592,000.
     */
    private static final long DAYS_30 = 30 * 86400;

    @Rule
    public ServerRule rule = new ServerRule();

    private static void redeem(SettingActivity menu, String code) {
        tap(menu, R.id.relative_layout_redeem);
        type(menu, R.id.et_content, code);
        tap(menu, R.id.button_redeem);
        // Waiting for any dialog covers both the success reply and a refusal.
        ServerRule.await(() -> dialogMessage() != null);
    }

    @Test
    public void voucherGrantsItsPaidTime() {
        User user = SignedIn.user(rule, "alice", 0, 0, 0).user;
        // The voucher is stored in upper case, and the test below types it in lower case and still
        // expects success.
        rule.server.state().vouchers.add("GIFT-30", DAYS_30);
        SettingActivity menu = openMenu();
        // Seconds, the same unit the range check below compares validateTime in.
        long before = System.currentTimeMillis() / 1000;
        redeem(menu, "gift-30");

        assertEquals(menu.getString(R.string.__t_redeem_success), dialogMessage());
        assertTrue(menu.getCurrentFragment() instanceof MenuFragment);
        long paidUntil = Long.parseLong(user.validateTime);
        // Allows up to 60 seconds between the before reading and the moment the server grants the
        // time.
        assertTrue(paidUntil >= before + DAYS_30 && paidUntil <= before + DAYS_30 + 60);
        // Checks that the app also stored the new paid-until time locally and treats it as valid.
        BaseManager<?> app = new BaseManager<>(RuntimeEnvironment.getApplication());
        assertEquals(user.validateTime, app.getValidate());
        assertTrue(app.getValidateWithChecking());
    }

    @Test
    public void usedCodeIsShownAsAnError() {
        User user = SignedIn.user(rule, "alice", 0, 0, 0).user;
        rule.server.state().vouchers.add("GIFT-30", DAYS_30);
        SettingActivity menu = openMenu();
        redeem(menu, "GIFT-30");
        // Closes the success dialog, so the next dialogMessage reads the second reply.
        tapDialog(R.id.text_view_button_one);
        // Captured after the first redeem, so the refusal can be shown to leave it unchanged.
        String paidUntil = user.validateTime;

        redeem(menu, "GIFT-30");
        assertEquals("This redeem code has already been used.", dialogMessage());
        // On refusal the redeem form stays on screen and the app does not return to the menu.
        assertTrue(menu.getCurrentFragment() instanceof RedeemFragment);
        assertEquals(paidUntil, user.validateTime);
    }
}
