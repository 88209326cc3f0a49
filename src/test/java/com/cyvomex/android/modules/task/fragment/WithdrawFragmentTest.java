package com.cyvomex.android.modules.task.fragment;

import static com.cyvomex.android.modules.task.TaskScreens.tap;
import static com.cyvomex.android.modules.task.TaskScreens.text;
import static com.cyvomex.android.modules.task.TaskScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.ShadowVpnServiceBuilder;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.fragment.MainFragment;
import com.cyvomex.android.modules.task.TaskScreens;
import com.cyvomex.android.modules.task.activity.AgentDetailActivity;
import com.cyvomex.server.MissionState;
import com.cyvomex.server.ServerState;
import com.cyvomex.server.User;
import com.cyvomex.ss.core.LocalVpnService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.math.BigDecimal;
import java.util.List;

/**
 * Withdrawing commission, from the agent screen (main screen's task button) through the withdraw
 * summary to the form: a request within the balance is recorded, one above it is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class WithdrawFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private GoBackend.VpnService vpnService;
    private User agentUser;

    @Before
    public void setUp() {
        ShadowVpnService.setPrepareResult(null);
        vpnService = Robolectric.setupService(GoBackend.VpnService.class);
        // An agent whose friend bought a year (79.99): 16.00 USD commission, 80.00 RMB to withdraw.
        agentUser = TaskScreens.signIn(rule, "sara");
        User friend = TaskScreens.invitedBy(rule, agentUser, "tom");
        ServerState state = rule.server.state();
        synchronized (state) {
            agentUser.agent = "1";
            // Only a test may have billing pay.
            state.pay.billingPaid = true;
            state.pay.order(friend, state.pay.pkg("4"), "card");
        }
        new BaseManager<>(RuntimeEnvironment.getApplication()).setIsfreeForever(true);
    }

    @After
    public void tearDown() {
        vpnService.onDestroy();
        LocalVpnService.IsRunning = false;
    }

    /** Main screen → task button → agent screen → withdraw summary → withdraw form (Alipay filled in). */
    private AgentDetailActivity openWithdrawForm(String amount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ServerRule.await(() -> main.getCurrentFragment() instanceof MainFragment);
        tap(main, R.id.but_task);
        AgentDetailActivity agent = (AgentDetailActivity) TaskScreens.open(main, AgentDetailActivity.class);
        tap(agent, R.id.tv_withdraw);
        assertTrue(agent.getCurrentFragment() instanceof WithdrawDetailFragment);
        assertEquals("USD 16", text(agent, R.id.text_view_current_commission));
        tap(agent, R.id.text_view_withdraw);
        assertTrue(agent.getCurrentFragment() instanceof WithdrawFragment);
        tap(agent, R.id.relative_layout_alipay);
        type(agent, R.id.edit_text_view_account, "sara@example.com");
        type(agent, R.id.edit_text_view_username, "Sara Lee");
        type(agent, R.id.edit_text_amount, amount);
        return agent;
    }

    @Test
    public void aWithdrawalWithinTheBalanceIsRecorded() {
        AgentDetailActivity agent = openWithdrawForm("60");

        tap(agent, R.id.text_withdraw);

        assertEquals("Your withdrawal request has been submitted.", TaskScreens.dialogMessage());
        List<MissionState.Withdrawal> asked = rule.server.state().missions.withdrawalsOf(agentUser);
        assertEquals(1, asked.size());
        assertEquals(new BigDecimal("60"), asked.get(0).amountRmb);
        assertEquals("1", asked.get(0).typeId);
        assertEquals("sara@example.com", asked.get(0).accountNo);
        assertEquals("Sara Lee", asked.get(0).accountName);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_button_one).performClick();
        assertTrue(agent.isFinishing());
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        AgentDetailActivity agent = openWithdrawForm("81");

        tap(agent, R.id.text_withdraw);
        assertEquals("Please enter a valid amount.", ShadowToast.getTextOfLatestToast());

        // The balance drops behind the open form (another device withdrew 30): the server refuses.
        synchronized (rule.server.state()) {
            rule.server.state().missions.withdraw(new MissionState.Withdrawal(agentUser, "3", new BigDecimal("30"), "1",
                    "", "", "", "TXaddress", "TRC20"));
        }
        type(agent, R.id.edit_text_amount, "60");
        tap(agent, R.id.text_withdraw);

        assertEquals("The amount is more than your balance.", TaskScreens.dialogMessage());
        assertEquals(1, rule.server.state().missions.withdrawalsOf(agentUser).size());
    }
}
