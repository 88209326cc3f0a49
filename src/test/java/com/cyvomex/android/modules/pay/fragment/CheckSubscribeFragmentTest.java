/*
 * Before each test, puts one card subscription on the server for a signed-in user and opens the
 * menu's subscription screen. The tests wait for the row found by the masked card number, then
 * check which fragment is shown and that the row's button starts a web page on the server's
 * account path.
 */
package com.cyvomex.android.modules.pay.fragment;

import static com.cyvomex.android.AccountScreens.nextStarted;
import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.row;
import static com.cyvomex.android.AccountScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.server.PayState;
import com.cyvomex.server.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu's subscription row: the user's card subscriptions as the server holds them, and cancel,
 * which opens the web account page.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckSubscribeFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private SettingActivity menu;

    @Before
    public void openTheSubscriptions() {
        User user = SignedIn.user(rule, "alice", 0, 0, 0).user;
        PayState pay = rule.server.state().pay;
        // Built from a package the server knows; cardNo is also the text the tests find the row
        // by.
        PayState.Subscription subscription = new PayState.Subscription(pay.pkg("2"));
        subscription.cardNo = "**** 4242";
        subscription.cardBrand = "Visa";
        pay.addSubscription(user, subscription);
        menu = openMenu();
        tap(menu, R.id.relative_layout_sub);
    }

    @Test
    public void theUsersSubscriptionIsListed() {
        // Rows come from a server request, so the test polls for the masked number.
        ServerRule.await(() -> row(menu, "**** 4242") != null);

        assertEquals(CheckSubscribeFragment.class, menu.getCurrentFragment().getClass());
    }

    @Test
    public void cancelOpensTheWebAccountPage() {
        ServerRule.await(() -> row(menu, "**** 4242") != null);

        // The row's button_buy view is the one the test treats as cancel on this screen.
        row(menu, "**** 4242").findViewById(R.id.button_buy).performClick();
        ServerRule.await(() -> shadowOf(menu).peekNextStartedActivity() != null);

        // Only the prefix is checked; the key after it is not fixed by the test.
        assertTrue(nextStarted(menu).getDataString().startsWith(rule.server.baseUrl() + "web/account?key="));
    }
}
