/*
 * Drives the member levels screen against the test server held by ServerRule. Each test sets up a
 * signed-in user, changes server-side state under the lock on the state object, builds
 * MemberActivity with Robolectric, and then polls the shown views with ServerRule.await until the
 * server's reply has reached them. The first test checks that a paid-until time set on the server
 * after sign-in shows as the expiry date and is also stored by BaseManager. The second checks
 * level labels and badges after purchases, then follows the raised level through the menu's reload
 * to a VPN connection on a named node.
 */
package com.cyvomex.android.modules.member.fragment;

import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.modules.main.VpnScreens.openCountry;
import static com.cyvomex.android.modules.main.VpnScreens.startMain;
import static com.cyvomex.android.modules.main.VpnScreens.status;
import static com.cyvomex.android.modules.main.VpnScreens.tapRow;
import static com.cyvomex.android.modules.main.VpnScreens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.ShadowVpnServiceBuilder;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.VpnServiceRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.member.activity.MemberActivity;
import com.cyvomex.server.Session;
import com.lib.utils.DateUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

/** The member levels screen as the VIP dialog and the announcements open it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class MemberFragmentTest {
    /**
     * Supplies rule.server, whose state the tests edit directly and whose replies the screens
     * load.
     */
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Used by the second test, which turns the VPN on from the main screen.
     */
    @Rule
    public VpnServiceRule vpn = new VpnServiceRule();

    @Test
    public void memberScreenShowsTheLevelsAndThePaidTimeTheServerHas() {
        // The returned session's user is the server's own record, so the edit below changes what
        // the server answers with.
        Session session = SignedIn.user(rule, "member", 86400, 0, 1);
        // Paid time granted on the server after the sign-in: the screen brings it to the app.
        String paidUntil = SignedIn.inSeconds(40 * 86400);
        // The write is done under the state object's lock, so it does not interleave with server
        // code that locks the same object.
        synchronized (rule.server.state()) {
            session.user.validateTime = paidUntil;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class);
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
        // The expected label is built from the same instant with DateUtil.getDateStringServer, so
        // the comparison is on formatted text rather than on the raw seconds.
        String expected = DateUtil.getDateStringServer(new Date(Long.parseLong(paidUntil) * 1000));
        View screen = activity.getCurrentFragment().getView();
        // The label is filled only after the fragment's request returns; a plain assert right
        // after setup() would race that reply.
        ServerRule.await(() -> text(screen, R.id.text_view_expire_date).equals(expected));
        // Shows the screen also wrote the new time into local storage, not only into the view.
        assertEquals(paidUntil, new BaseManager<>(activity).getValidate());
        // Nothing bought yet: every level is still to reach.
        assertEquals("Top up now", text(screen, R.id.but_silvermember));
        assertEquals("Top up USD 1,500 to reach this level", text(screen, R.id.tv_get_normal2));
    }

    @Test
    public void purchasesPastTheSilverThresholdShowItReachedAndOpenALevelOneNode() {
        // No paid time and no level at the start, so any level shown later comes from the two
        // orders below.
        Session session = SignedIn.user(rule, "buyer", 0, 0, 0);
        // The billing stand-in switched to paid by the test: two yearly packages are bought.
        synchronized (rule.server.state()) {
            // With billingPaid set, the orders below count as paid and add to the user's purchase
            // total.
            rule.server.state().pay.billingPaid = true;
            // The same package is ordered twice; only the sum of both is asserted against the
            // silver threshold.
            rule.server.state().pay.order(session.user, rule.server.state().pay.pkg("4"), "card");
            rule.server.state().pay.order(session.user, rule.server.state().pay.pkg("4"), "card");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class);
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
        View screen = activity.getCurrentFragment().getView();
        // Waits for the silver button to switch; the senior one still reading "Top up now" shows
        // the total lies between the two thresholds.
        ServerRule.await(() -> text(screen, R.id.but_silvermember).equals("Reached"));
        assertEquals("Top up now", text(screen, R.id.but_senior));
        // The badge is on the highest level reached only.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.image_silvermember).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.image_seniormember).getVisibility());
        // The server raised the level with the total; the menu's reload brings it to the app.
        assertEquals("1", session.user.vLevel);
        // Opening the menu makes the app reload the user, which is how BaseManager gets the new
        // level; without it the await below would time out.
        openMenu();
        ServerRule.await(() -> new BaseManager<>(activity).getUserMemberVip() == 1);
        MainActivity main = startMain();
        tapRow(openCountry(main, "United States"), "New York");
        ServerRule.await(() -> status(main).equals("VPN is on New York"));
        // The server's record of this token's peer names the node it assigned, which the test name
        // ties to level one.
        assertEquals("us-ny-1", rule.server.state().vpn.peer(session.token).node.key);
    }
}
