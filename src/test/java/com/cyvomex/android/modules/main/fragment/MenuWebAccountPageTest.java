/*
 * Two tests cover the menu's subscribe row. When the server user's googleReview is "1", the menu
 * stores it as the to-web flag, and a tap starts a VIEW of the server's web/account page with a
 * key query. Without the flag, a tap starts nothing.
 */
package com.cyvomex.android.modules.main.fragment;

import static com.cyvomex.android.AccountScreens.nextStarted;
import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The web account page (refunds, subscriptions) from the menu: in this build the subscribe row
 * opens it when the server's google_review flag is "1", and does nothing otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuWebAccountPageTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void subscribeRowOpensTheWebAccountPageWhenTheServerSaysSo() {
        User user = SignedIn.user(rule, "alice", 0, 0, 0).user;
        // The field is written under the state's monitor, ordered with other code that
        // synchronizes on it.
        synchronized (rule.server.state()) {
            user.googleReview = "1";
        }
        SettingActivity menu = openMenu();
        // Waits until the menu's server data has stored the flag locally, so the tap below does
        // not find it unset.
        ServerRule.await(() -> "1".equals(new BaseManager<>(menu).getIsToWeb()));

        tap(menu, R.id.linear_layout_subscript);
        // peekNextStartedActivity does not consume the intent, so nextStarted below still gets it.
        ServerRule.await(() -> shadowOf(menu).peekNextStartedActivity() != null);

        assertTrue(nextStarted(menu).getDataString().startsWith(rule.server.baseUrl() + "web/account?key="));
    }

    @Test
    public void subscribeRowDoesNothingOtherwise() {
        SignedIn.user(rule, "alice", 0, 0, 0);
        SettingActivity menu = openMenu();

        tap(menu, R.id.linear_layout_subscript);

        // No wait is needed: without the flag the tap starts no intent at all.
        assertNull(nextStarted(menu));
    }
}
