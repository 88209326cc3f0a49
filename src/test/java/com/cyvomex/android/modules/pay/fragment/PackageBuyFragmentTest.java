/*
 * Signs a user in, opens the package list through PayScreens, and checks that a row exists for
 * each of the server's four package names and that buying one switches to PayFragment with four
 * payment methods listed.
 */
package com.cyvomex.android.modules.pay.fragment;

import static com.cyvomex.android.AccountScreens.row;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyvomex.android.PayScreens;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.modules.pay.activity.PayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The package list (the buy gates' PayActivity) and its buy button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = PayScreens.TALL)
public class PackageBuyFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void theServersPackagesAreListed() {
        SignedIn.user(rule, "alice", 0, 0, 0);

        PayActivity activity = PayScreens.openPackages();

        for (String name : new String[] {"1 day", "1 month", "3 months", "1 year"}) {
            // The name is the assertion message, so a failure says which package row is missing.
            assertNotNull(name, row(activity, name));
        }
    }

    @Test
    public void buyOpensThePaymentScreenWithTheServersMethods() {
        SignedIn.user(rule, "alice", 0, 0, 0);
        PayActivity activity = PayScreens.openPackages();

        PayScreens.buy(activity, "3 months");

        // No await precedes this check, so the switch to PayFragment must already have happened
        // when buy returns.
        assertTrue(activity.getCurrentFragment() instanceof PayFragment);
        for (String method : new String[] {"Credit card", "Alipay", "WeChat Pay", "USDT"}) {
            assertNotNull(method, PayScreens.method(activity, method));
        }
    }
}
