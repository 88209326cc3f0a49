/*
 * Runs the main activity against the test server with the VPN service shadowed. It covers the
 * country list, the big connect button behind each of its gates, the announcements at start and
 * the system's VPN consent. Tests sign in through SignedIn when a user is needed, start the main
 * screen with VpnScreens.startMain and tap by view id. They then read the status bar, the app's
 * current GoBackend tunnel and the server's VpnState peers to check that both ends agree. Waits go
 * through ServerRule.await because connects and server replies finish outside the test's own
 * calls.
 */
package com.cyvomex.android.modules.main.activity;

import static com.cyvomex.android.modules.main.VpnScreens.dialogMessage;
import static com.cyvomex.android.modules.main.VpnScreens.names;
import static com.cyvomex.android.modules.main.VpnScreens.openCountry;
import static com.cyvomex.android.modules.main.VpnScreens.startMain;
import static com.cyvomex.android.modules.main.VpnScreens.status;
import static com.cyvomex.android.modules.main.VpnScreens.tap;
import static com.cyvomex.android.modules.main.VpnScreens.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.VpnServiceRule;
import com.cyvomex.android.ShadowVpnServiceBuilder;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.member.activity.MemberActivity;
import com.cyvomex.android.modules.pay.activity.PayActivity;
import com.cyvomex.server.Session;
import com.cyvomex.server.VpnState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.util.List;

/**
 * The main screen against the replacement server: the countries, the big button's connect
 * and disconnect through the tunnel engine, the announcements at start, and the gates in
 * front of a connect (guest, no paid time, the server's own check).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class MainActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public VpnServiceRule vpn = new VpnServiceRule();

    /**
     * The tunnel held by the application's backend, cast to GoBackend; null means no tunnel is up,
     * which the disconnect and refusal tests assert.
     */
    private static Tunnel tunnel() {
        return ((GoBackend) Application.getBackend()).getCurrentTunnel();
    }

    @Test
    public void countriesShowInTheListAndOnTheMap() {
        MainActivity activity = startMain();
        // Order matters: names are read from the laid-out rows from top to bottom.
        assertEquals(List.of("Free", "Japan", "United States", "Germany", "Singapore", "China Mobile"),
                names(activity.getCurrentFragment()));
        // A row opens its country through the map's pin.
        assertEquals("Japan", openCountry(activity, "Japan").getNationalVPNModel().getNationName());
    }

    @Test
    public void bigButtonConnectsToTheDefaultNodeAndAgainDisconnects() {
        // 30 * 86400 is thirty days counted in seconds, the value the paid users get here; the
        // nopaid user has 0 in this place.
        Session session = SignedIn.user(rule, "paid", 30 * 86400, 0, 0);
        MainActivity activity = startMain();

        tap(activity.findViewById(R.id.button_choose_one_vpn));
        // With no node picked, the big button connects to Tokyo 1, whose key jp-tokyo-1 the server
        // then records for this token.
        ServerRule.await(() -> status(activity).equals("VPN is on Tokyo 1"));
        VpnState.Peer peer = rule.server.state().vpn.peer(session.token);
        assertEquals("jp-tokyo-1", peer.node.key);
        // The tunnel's first interface address must match, as text, the address the server gave
        // this peer.
        assertEquals(peer.address, tunnel().getConfig().getInterface().getAddresses().iterator().next().toString());
        assertEquals("127.0.0.1:51811", tunnel().getConfig().getPeers().get(0).getEndpointHost() + ":"
                + tunnel().getConfig().getPeers().get(0).getEndpointPort());
        // Kept so its state can still be checked after tunnel() has returned null.
        Tunnel up = tunnel();

        // Connected, the screen shows the node's country, whose button now disconnects.
        View button = activity.getCurrentFragment().getView().findViewById(R.id.button_connect);
        assertEquals("Disconnect", ((TextView) button).getText().toString());
        tap(button);
        ServerRule.await(() -> status(activity).equals("VPN is off"));
        assertNull(tunnel());
        assertEquals(Tunnel.State.DOWN, up.getState());
        // Awaited separately from the status, as the server's removal of the peer can land after
        // the screen changes.
        ServerRule.await(() -> rule.server.state().vpn.peer(session.token) == null);
    }

    @Test
    public void guestIsSentToSignIn() {
        // No SignedIn call, so the user is a guest and the tap opens AuthActivity instead of
        // connecting.
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.button_choose_one_vpn));
        assertEquals(AuthActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWithoutPaidTimeIsSentToThePayScreen() {
        // Zero in the place the paid users fill with thirty days: the tap must open PayActivity
        // and leave the server with no peers.
        SignedIn.user(rule, "nopaid", 0, 3600, 0);
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.button_choose_one_vpn));
        assertEquals(PayActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rule.server.state().vpn.peers().isEmpty());
    }

    @Test
    public void serverRefusesAConnectWhenThePaidTimeIsGoneThere() {
        Session session = SignedIn.user(rule, "lapsed", 30 * 86400, 0, 0);
        // Changed under the server state's lock, after signing in as paid, so the app's own gate
        // passes and only the server's answer can refuse the connect.
        synchronized (rule.server.state()) {
            session.user.validateTime = "0";
        }
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.button_choose_one_vpn));
        // The refusal arrives as a dialog, and only the start of its message is compared.
        ServerRule.await(() -> dialogMessage().startsWith("Your membership has expired"));
        assertNull(tunnel());
        assertEquals("VPN is off", status(activity));
    }

    @Test
    public void announcementsShowOneAfterAnother() {
        // Cleared first so only the two announcements added below are queued.
        rule.server.state().vpn.clearAnnouncements();
        rule.server.state().vpn.addAnnouncement(new VpnState.Announcement("1", "Maintenance", "Tokyo 2 restarts at noon.", ""));
        rule.server.state().vpn.addAnnouncement(new VpnState.Announcement("2", "New nodes", "Two nodes opened in Singapore.", ""));
        startMain();
        ServerRule.await(() -> dialogMessage().equals("Tokyo 2 restarts at noon."));
        // Dismissing the first dialog brings up the second, in the order they were added.
        tapDialogButton("OK");
        ServerRule.await(() -> dialogMessage().equals("Two nodes opened in Singapore."));
    }

    @Test
    public void memberAnnouncementOpensTheMemberScreen() {
        SignedIn.user(rule, "reader", 30 * 86400, 0, 0);
        rule.server.state().vpn.clearAnnouncements();
        // An announcement whose content is an image address on the test server; tapping that image
        // is expected to open MemberActivity.
        rule.server.state().vpn.addAnnouncement(new VpnState.Announcement("6", "", rule.server.baseUrl() + "member.png", ""));
        startMain();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.image_view));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstConnectAsksForTheSystemsVpnConsent() {
        SignedIn.user(rule, "newcomer", 30 * 86400, 0, 0);
        Intent consent = new Intent("android.net.vpn.action.CONFIRM");
        // A non-null prepare result means the system still wants consent, so the connect must
        // first start that intent for a result.
        ShadowVpnService.setPrepareResult(consent);
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.button_choose_one_vpn));
        ServerRule.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(consent.getAction(), asked.getAction());
        // No tunnel exists until the consent is answered.
        assertNull(tunnel());

        // Cleared before answering so the next prepare call reports consent as already given.
        ShadowVpnService.setPrepareResult(null);
        // Delivering RESULT_OK to the activity resumes the connect, which ends on the default
        // Tokyo 1.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        ServerRule.await(() -> status(activity).equals("VPN is on Tokyo 1"));
    }
}
