/*
 * Exercises the history list after two connects made through the Japan country screen, with the
 * tunnel service shadowed by VpnServiceRule and ShadowVpnServiceBuilder. The test connects Tokyo 2
 * and then Tokyo 1, goes back to the main fragment and opens history. It then uses the heart on
 * one row and taps the same row, checking the screen, the server's favourites set and its per-user
 * history in turn. Each step waits through ServerRule.await because the app's requests finish
 * asynchronously.
 */
package com.cyvomex.android.modules.history.fragment;

import static com.cyvomex.android.modules.main.VpnScreens.names;
import static com.cyvomex.android.modules.main.VpnScreens.openCountry;
import static com.cyvomex.android.modules.main.VpnScreens.rows;
import static com.cyvomex.android.modules.main.VpnScreens.startMain;
import static com.cyvomex.android.modules.main.VpnScreens.status;
import static com.cyvomex.android.modules.main.VpnScreens.tap;
import static com.cyvomex.android.modules.main.VpnScreens.tapRow;
import static com.cyvomex.android.modules.main.VpnScreens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.VpnServiceRule;
import com.cyvomex.android.ShadowVpnServiceBuilder;
import com.cyvomex.android.SignedIn;

import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.fragment.MainFragment;
import com.cyvomex.android.modules.main.fragment.NationalChildVPNFragment;
import com.cyvomex.server.Session;
import com.cyvomex.server.VpnState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import java.util.List;
import java.util.Set;

/**
 * History: the server records each connect; the list shows the nodes latest first, its
 * heart toggles a favourite and a row connects (taking the tunnel down first when one is up).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class HistoryListFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public VpnServiceRule vpn = new VpnServiceRule();

    /**
     * Matches rows on their name text; when none matches it throws an AssertionError carrying the
     * name, so a missing node fails the test instead of returning null.
     */
    private static View row(HistoryListFragment fragment, String name) {
        for (View row : rows(fragment)) {
            if (text(row, R.id.text_view_vpn_name).equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void historyShowsTheConnectsLatestFirstAndARowConnects() {
        // The session is kept for looking up this user's favourites and history, and this token's
        // current peer, on the server.
        Session session = SignedIn.user(rule, "traveller", 30 * 86400, 0, 0);
        MainActivity activity = startMain();
        NationalChildVPNFragment japan = openCountry(activity, "Japan");
        tapRow(japan, "Tokyo 2");
        ServerRule.await(() -> status(activity).equals("VPN is on Tokyo 2"));
        tapRow(japan, "Tokyo 1");
        // Going from Tokyo 2 to Tokyo 1 makes Tokyo 1 the latest connect, so the list is expected
        // to start with it.
        ServerRule.await(() -> status(activity).equals("VPN is on Tokyo 1"));

        activity.onBackPressed();
        ServerRule.await(() -> activity.getCurrentFragment() instanceof MainFragment);
        tap(activity.getCurrentFragment().getView().findViewById(R.id.relative_layout_history));
        // Both conditions are needed: the fragment can be current before its list has been filled
        // from the server.
        ServerRule.await(() -> activity.getCurrentFragment() instanceof HistoryListFragment
                && !rows(activity.getCurrentFragment()).isEmpty());
        HistoryListFragment history = (HistoryListFragment) activity.getCurrentFragment();
        assertEquals(List.of("Tokyo 1", "Tokyo 2"), names(history));

        // The heart makes a favourite of the row's node.
        tap(row(history, "Tokyo 2").findViewById(R.id.image_view_favorite));
        VpnState vpn = rule.server.state().vpn;
        ServerRule.await(() -> {
            synchronized (vpn) {
                // Set equality means Tokyo 2 must be the only favourite, not merely one of them.
                return vpn.favourites(session.user).equals(Set.of("jp-tokyo-2"));
            }
        });

        // The row switches the tunnel over to its node, which then heads the history.
        ServerRule.await(() -> row(history, "Tokyo 2").findViewById(R.id.image_view_favorite).getVisibility() == View.VISIBLE);
        // Tokyo 1 is still connected at this point, so this tap has to take the tunnel down and
        // bring it up on Tokyo 2.
        tapRow(history, "Tokyo 2");
        ServerRule.await(() -> status(activity).equals("VPN is on Tokyo 2"));
        assertEquals("jp-tokyo-2", vpn.peer(session.token).node.key);
        // Latest first, and still two keys: reconnecting to Tokyo 2 moves it ahead of Tokyo 1
        // instead of adding a third entry.
        assertEquals(List.of("jp-tokyo-2", "jp-tokyo-1"), vpn.history(session.user));
    }
}
