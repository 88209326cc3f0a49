/*
 * Checks the order history reached by the package list's "My orders" button. One test pays for
 * three months with billing set paid, checks the granted days on the server and in local storage,
 * then reopens the package list and finds the order row. The other places an unpaid order directly
 * on the server and finds its row only after switching to the to-be-processed tab.
 */
package com.cyvomex.android.modules.pay.fragment;

import static com.cyvomex.android.AccountScreens.find;
import static com.cyvomex.android.AccountScreens.row;
import static com.cyvomex.android.AccountScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvomex.android.PayScreens;
import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.pay.activity.PayActivity;
import com.cyvomex.server.PayState;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The payment history ("My orders" on the package list): paid orders under "completed", orders
 * awaiting payment under "to be processed".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = PayScreens.TALL)
public class PayHistoryFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void withBillingSetPaidAPurchaseGrantsItsTimeAndIsListedAsCompleted() {
        User user = SignedIn.user(rule, "alice", 0, 0, 0).user;
        // Set before the purchase so the WeChat order is taken as paid when it is made.
        rule.server.state().pay.billingPaid = true;
        PayActivity activity = PayScreens.openPackages();
        PayScreens.buy(activity, "3 months");
        PayScreens.payWith(activity, "WeChat Pay");
        ServerRule.await(() -> activity.getCurrentFragment() instanceof WechatQrcodeFragment);

        // Three months come out as 90 days in paidDaysLeft.
        assertEquals(90, PayScreens.paidDaysLeft(user.validateTime));
        assertEquals(user.validateTime, new BaseManager<>(RuntimeEnvironment.getApplication()).getValidate());

        // A second package list is opened because the first one now shows the QR fragment.
        PayActivity again = PayScreens.openPackages();
        tap(again, R.id.button_myorder);
        ServerRule.await(() -> row(again, "3 months plan") != null);
    }

    @Test
    public void anUnpaidOrderIsListedAsToBeProcessedOnly() {
        User user = SignedIn.user(rule, "alice", 0, 0, 0).user;
        PayState pay = rule.server.state().pay;
        // The order is made under the state lock, as in the other tests that write server state
        // while the app may be reading it.
        synchronized (rule.server.state()) {
            pay.order(user, pay.pkg("2"), "wechat");
        }
        PayActivity activity = PayScreens.openPackages();

        tap(activity, R.id.button_myorder);
        // linear_layout_top appearing marks the history screen as loaded, so the null check that
        // follows is not made too early.
        ServerRule.await(() -> find(activity, R.id.linear_layout_top) != null);
        // The completed tab shows first, and the unpaid order must not be listed there.
        assertNull(row(activity, "1 month plan"));
        tap(activity, R.id.text_view_to_processed);
        ServerRule.await(() -> row(activity, "1 month plan") != null);
    }
}
