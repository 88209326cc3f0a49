/*
 * Opens the agent programme from MainActivity's task button and checks its screens against the
 * test server's state. Each test signs a user in, registers a friend invited by that user, and
 * places an order for the friend directly in the server state. It then reads the invite count and
 * commission from the agent dashboard. Whether any commission shows depends on the billingPaid
 * flag, which is set before the screen loads.
 */
package com.cyvomex.android.modules.task.fragment;

import static com.cyvomex.android.modules.task.TaskScreens.rowText;
import static com.cyvomex.android.modules.task.TaskScreens.tap;
import static com.cyvomex.android.modules.task.TaskScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.VpnServiceRule;
import com.cyvomex.android.ShadowVpnServiceBuilder;

import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.fragment.MainFragment;
import com.cyvomex.android.modules.task.TaskScreens;
import com.cyvomex.android.modules.task.activity.AgentDetailActivity;
import com.cyvomex.server.PayState;
import com.cyvomex.server.ServerState;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The agent programme, opened from the main screen's task button: signing up as an agent, the
 * agent's dashboard (invite code, invites, commission) and the invited friends' purchases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class AgentDetailFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public VpnServiceRule vpn = new VpnServiceRule();

    private static AgentDetailActivity openAgentProgramme() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The task button is tapped only once MainFragment is the current fragment.
        ServerRule.await(() -> main.getCurrentFragment() instanceof MainFragment);
        TaskScreens.tap(main, R.id.but_task);
        // open throws an AssertionError if the tap started anything other than
        // AgentDetailActivity.
        return (AgentDetailActivity) TaskScreens.open(main, AgentDetailActivity.class);
    }

    @Test
    public void aUserSignsUpAndSeesInvitesCommissionAndPurchases() {
        User user = TaskScreens.signIn(rule, "olga");
        User friend = TaskScreens.invitedBy(rule, user, "pete");
        // Only a test may have billing pay: the friend buys a year (79.99), the agent earns 20 %.
        ServerState state = rule.server.state();
        // The server state is changed under its own lock, as TaskScreens.invitedBy does.
        synchronized (state) {
            state.pay.billingPaid = true;
            // The order is placed straight on the server, bypassing the app's purchase screens.
            state.pay.order(friend, state.pay.pkg("4"), "card");
        }
        AgentDetailActivity agent = openAgentProgramme();
        // A user who is not yet an agent first sees FreeToAgentFragment.
        assertTrue(agent.getCurrentFragment() instanceof FreeToAgentFragment);

        // Applying makes the server set user.agent to "1" and the app store the free-forever flag,
        // as the asserts below check.
        tap(agent, R.id.linear_apply);

        assertTrue(agent.getCurrentFragment() instanceof AgentDetailFragment);
        assertEquals("1", user.agent);
        assertTrue(new BaseManager<>(RuntimeEnvironment.getApplication()).IsfreeForever());
        assertEquals(user.shareCode, text(agent, R.id.tv_invitecode));
        assertEquals("1", text(agent, R.id.tv_invnum));
        // 20 % of 79.99 is 15.998, displayed as "USD 16"; the total and the balance match here.
        assertEquals("USD 16", text(agent, R.id.tv_money));
        assertEquals("USD 16", text(agent, R.id.tv_balancemoney));

        tap(agent, R.id.tv_agentinfo);

        assertTrue(agent.getCurrentFragment() instanceof AgentListFragment);
        assertEquals("1", text(agent, R.id.text_view_total_agent));
        // The friend's row shows what that friend paid.
        assertEquals("79.99", rowText(agent, "pete", R.id.text_view_come_from));
    }

    @Test
    public void withBillingUnpaidTheCommissionIsZero() {
        User user = TaskScreens.signIn(rule, "quinn");
        User friend = TaskScreens.invitedBy(rule, user, "rita");
        ServerState state = rule.server.state();
        synchronized (state) {
            state.pay.order(friend, state.pay.pkg("4"), "card");
            // The user is already an agent, so the dashboard opens directly without
            // FreeToAgentFragment.
            user.agent = "1";
        }
        // The local free-forever flag is set to match the agent status stored on the server.
        new BaseManager<>(RuntimeEnvironment.getApplication()).setIsfreeForever(true);
        AgentDetailActivity agent = openAgentProgramme();

        assertTrue(agent.getCurrentFragment() instanceof AgentDetailFragment);
        // Without billingPaid the order stays UNPAID, so the invite is counted but the commission
        // reads 0.
        assertEquals(PayState.UNPAID, state.pay.ordersOf(friend, PayState.UNPAID).get(0).status);
        assertEquals("1", text(agent, R.id.tv_invnum));
        assertEquals("USD 0", text(agent, R.id.tv_money));
        assertEquals("USD 0", text(agent, R.id.tv_balancemoney));
    }
}
