/*
 * Robolectric tests of a country's node list and of connecting from it, run against the test
 * server with a backend VPN service set up before each test. Most tests sign a user in through
 * SignedIn.user, start the main screen, open a country through VpnScreens, and tap a node row or
 * the quick-connect button. They then check the status text, any dialog, and the server's peer
 * table and node history. The CMCC case also fakes a mobile SIM and a mobile network, starts the
 * local proxy service by hand, and checks the proxy's static fields. tearDown drains the looper
 * and destroys both services.
 */
package com.cyvomex.android.modules.main.fragment;

import static com.cyvomex.android.modules.main.VpnScreens.dialogMessage;
import static com.cyvomex.android.modules.main.VpnScreens.names;
import static com.cyvomex.android.modules.main.VpnScreens.openCountry;
import static com.cyvomex.android.modules.main.VpnScreens.rows;
import static com.cyvomex.android.modules.main.VpnScreens.startMain;
import static com.cyvomex.android.modules.main.VpnScreens.status;
import static com.cyvomex.android.modules.main.VpnScreens.tap;
import static com.cyvomex.android.modules.main.VpnScreens.tapDialogButton;
import static com.cyvomex.android.modules.main.VpnScreens.tapRow;
import static com.cyvomex.android.modules.main.VpnScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.ShadowVpnServiceBuilder;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.member.activity.MemberActivity;
import com.cyvomex.server.Session;
import com.cyvomex.ss.core.LocalVpnService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowVpnService;

import java.util.List;

/**
 * A country's nodes and connecting from a node row: switching nodes, a node above the
 * user's level, a busy node, a free node, and the China Mobile node through the local proxy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class NationalChildVPNFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private GoBackend.VpnService vpnService;
    /**
     * Set only by the CMCC test, which builds the proxy service itself; it stays null otherwise,
     * hence the check in tearDown.
     */
    private ServiceController<LocalVpnService> proxyService;

    @Before
    public void setUp() {
        ShadowVpnService.setPrepareResult(null);
        vpnService = Robolectric.setupService(GoBackend.VpnService.class);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        // The service goes with the test; the screen is not told (it would call a stopped server).
        Application.getInstance().setConnectivityListener(null);
        // Destroying the service ends this test's backend before the next test sets up its own.
        vpnService.onDestroy();
        if (proxyService != null) {
            proxyService.destroy();
        }
        // IsRunning is static and the CMCC test leaves it true, so it is reset here.
        LocalVpnService.IsRunning = false;
    }

    /**
     * Linear search on the name label. A missing row throws an AssertionError carrying the name,
     * not a null pointer later.
     */
    private static View row(NationalChildVPNFragment fragment, String name) {
        for (View row : rows(fragment)) {
            if (text(row, R.id.text_view_vpn_name).equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void countryShowsItsNodesWithTheLoadTheServerHasNow() {
        MainActivity activity = startMain();
        // The load is set on the server before the country opens. The await below allows for the
        // row to show "77%" only after its data arrives.
        rule.server.state().vpn.setBusy("jp-tokyo-2", 77);
        NationalChildVPNFragment japan = openCountry(activity, "Japan");
        assertEquals(List.of("Tokyo 1", "Tokyo 2", "Osaka VIP"), names(japan));
        ServerRule.await(() -> text(row(japan, "Tokyo 2"), R.id.text_view_num).equals("77%"));
        // A node above the user's level is greyed; each row gets its ping.
        TextView osaka = row(japan, "Osaka VIP").findViewById(R.id.text_view_vpn_name);
        // The VIP node above the user's level is drawn in the app's gray.
        assertEquals(ContextCompat.getColor(activity, R.color.color_app_gray), osaka.getCurrentTextColor());
        ServerRule.await(() -> text(row(japan, "Tokyo 1"), R.id.text_view_vpn_ping).endsWith("ms"));
    }

    @Test
    public void nodeRowConnectsAndAnotherRowSwitchesToItsNode() {
        // 30 * 86400 is thirty days in seconds.
        Session session = SignedIn.user(rule, "paid", 30 * 86400, 0, 0);
        MainActivity activity = startMain();
        NationalChildVPNFragment japan = openCountry(activity, "Japan");
        tapRow(japan, "Tokyo 2");
        ServerRule.await(() -> status(activity).equals("VPN is on Tokyo 2"));
        // The server's peer for this session's token is on the node that was tapped.
        assertEquals("jp-tokyo-2", rule.server.state().vpn.peer(session.token).node.key);

        // The tunnel goes down, then up on the new node; the server keeps one peer for the device.
        tapRow(japan, "Tokyo 1");
        ServerRule.await(() -> status(activity).equals("VPN is on Tokyo 1"));
        assertEquals("jp-tokyo-1", rule.server.state().vpn.peer(session.token).node.key);
        // Switching replaced the peer rather than adding one, while history records both nodes the
        // user connected to.
        assertEquals(1, rule.server.state().vpn.peers().size());
        assertEquals(List.of("jp-tokyo-1", "jp-tokyo-2"), rule.server.state().vpn.history(session.user));
    }

    @Test
    public void nodeAboveTheUsersLevelShowsTheVipDialog() {
        SignedIn.user(rule, "level0", 30 * 86400, 0, 0);
        MainActivity activity = startMain();
        tapRow(openCountry(activity, "Japan"), "Osaka VIP");
        // No await: the dialog is already showing right after the tap, and the empty peer table
        // shows no peer was created.
        assertEquals("This server is for members of a higher level.", dialogMessage());
        tapDialogButton("View membership");
        // The dialog's button starts the membership screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(rule.server.state().vpn.peers().isEmpty());
    }

    @Test
    public void serverRefusesANodeAboveTheLevelItKnows() {
        // The app still holds level 2; the server has the user at level 0.
        Session session = SignedIn.user(rule, "demoted", 30 * 86400, 0, 2);
        // Written under the state's monitor, ordered with other code that synchronizes on it.
        synchronized (rule.server.state()) {
            session.user.vLevel = "0";
        }
        MainActivity activity = startMain();
        tapRow(openCountry(activity, "Japan"), "Osaka VIP");
        // Here the refusal comes from the server, so the message is awaited, and the tunnel stays
        // off with no peer.
        ServerRule.await(() -> dialogMessage().equals("This node is for members of level 2 and above."));
        assertEquals("VPN is off", status(activity));
        assertTrue(rule.server.state().vpn.peers().isEmpty());
    }

    @Test
    public void freeTimeDoesNotOpenAPaidNodeOnTheServer() {
        // An account with only free time tapping a paid node.
        SignedIn.user(rule, "freeonly", 0, 3600, 0);
        MainActivity activity = startMain();
        tapRow(openCountry(activity, "Japan"), "Tokyo 1");
        ServerRule.await(() -> dialogMessage().startsWith("Your membership has expired"));
        assertEquals("VPN is off", status(activity));
        assertTrue(rule.server.state().vpn.peers().isEmpty());
    }

    @Test
    public void busyNodeOffersTheBypass() {
        Session session = SignedIn.user(rule, "busy", 30 * 86400, 0, 0);
        MainActivity activity = startMain();
        tapRow(openCountry(activity, "Germany"), "Frankfurt");
        // The busy warning leaves the VPN off until the user chooses to continue, and continuing
        // then connects to Frankfurt.
        ServerRule.await(() -> dialogMessage().startsWith("This node is busy right now."));
        assertEquals("VPN is off", status(activity));
        tapDialogButton("Continue connecting");
        ServerRule.await(() -> status(activity).equals("VPN is on Frankfurt"));
        assertEquals("de-frankfurt-1", rule.server.state().vpn.peer(session.token).node.key);
    }

    @Test
    public void freeTimeConnectsAFreeNodeAfterTheLoadWarning() {
        Session session = SignedIn.user(rule, "free", 0, 3600, 0);
        MainActivity activity = startMain();
        tapRow(openCountry(activity, "Free"), "Free 2");
        // The free-node warning is already showing right after the tap; connecting waits for the
        // user to continue.
        assertEquals("This is a free server with limited time.", dialogMessage());
        tapDialogButton("Continue connecting");
        ServerRule.await(() -> status(activity).equals("VPN is on Free 2"));
        assertEquals("free-2", rule.server.state().vpn.peer(session.token).node.key);
    }

    @Test
    public void chinaMobileNodeGoesThroughTheLocalProxy() {
        Session session = SignedIn.user(rule, "cmcc", 30 * 86400, 0, 0);
        Context app = RuntimeEnvironment.getApplication();
        // An active SIM subscription with MCC 460 is registered before the main screen starts.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setMcc("460").buildSubscriptionInfo());
        MainActivity activity = startMain();
        // The mobile network is reported as connected, alongside the SIM above.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // A main screen closed before, as a reload closes it, is no longer told the proxy's state.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        // The closed activity is driven through pause, stop and destroy before the connect, so the
        // later check shows it was not updated.
        closed.pause().stop().destroy();

        tapRow(openCountry(activity, "China Mobile"), "CMCC 1");
        // Robolectric creates no service on its own: start the one the screen asked for.
        Intent[] start = new Intent[1];
        ServerRule.await(() -> (start[0] = startedService(LocalVpnService.class)) != null);
        // startCommand(0, 1) passes no flags and start id 1, running the service as if the system
        // had started it.
        proxyService = Robolectric.buildService(LocalVpnService.class, start[0]).create().startCommand(0, 1);
        ServerRule.await(() -> status(activity).equals("VPN is on CMCC 1"));
        // The static proxy address the service holds is the CMCC node's proxyUrl from the server.
        assertEquals(rule.server.state().vpn.node("cmcc-1").proxyUrl, LocalVpnService.ProxyUrl);
        assertTrue(LocalVpnService.IsRunning);
        assertFalse(closed.get().isCMCCConnected());
        assertEquals("cmcc-1", rule.server.state().vpn.peer(session.token).node.key);

        // Disconnect stops the proxy and tells the server.
        tap(activity.getCurrentFragment().getView().findViewById(R.id.button_connect));
        ServerRule.await(() -> status(activity).equals("VPN is off"));
        assertFalse(LocalVpnService.IsRunning);
        // The server-side peer removal gets its own await, after the local status shows off.
        ServerRule.await(() -> rule.server.state().vpn.peer(session.token) == null);
    }

    @Test
    public void quickConnectTakesANodeWithinTheUsersLevel() {
        Session session = SignedIn.user(rule, "quick", 30 * 86400, 0, 0);
        MainActivity activity = startMain();
        NationalChildVPNFragment japan = openCountry(activity, "Japan");
        TextView button = japan.getView().findViewById(R.id.button_connect);
        // The country page's button reads "Quick connect" before any connection.
        assertEquals("Quick connect", button.getText().toString());
        tap(button);
        ServerRule.await(() -> status(activity).startsWith("VPN is on Tokyo"));
        // The node quick connect picked is at level 0, the level of this account.
        assertEquals(0, rule.server.state().vpn.peer(session.token).node.level());
    }

    @Test
    public void quickConnectTakesTheOnlyNodeWithinTheUsersLevel() {
        Session session = SignedIn.user(rule, "single", 30 * 86400, 0, 0);
        MainActivity activity = startMain();
        tap(openCountry(activity, "United States").getView().findViewById(R.id.button_connect));
        // In this country, quick connect lands on Los Angeles, whose key is checked below.
        ServerRule.await(() -> status(activity).equals("VPN is on Los Angeles"));
        assertEquals("us-la-1", rule.server.state().vpn.peer(session.token).node.key);
    }

    /**
     * Each getNextStartedService call removes one intent from the queue, so non-matching intents
     * are discarded. Returns the first intent for the class, or null if there is none yet, which
     * the caller's await then retries.
     */
    private static Intent startedService(Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }
}
