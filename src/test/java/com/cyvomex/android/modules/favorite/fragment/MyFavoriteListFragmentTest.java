/*
 * Covers the favourites list and the heart icon that toggles a favourite on the server. Favourites
 * are read and seeded directly in the test server's VpnState, under a lock on that object, while
 * the app changes them through /vpn/like. The tests check the list the user sees, a connection
 * started from a row, removal from the list, adding and removing in a country's node list, and a
 * load past the last page. The helpers find rows by the node name they show.
 */
package com.cyvomex.android.modules.favorite.fragment;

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

import com.cyvomex.android.AccountScreens;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.VpnServiceRule;
import com.cyvomex.android.ShadowVpnServiceBuilder;
import com.cyvomex.android.SignedIn;

import com.cyvomex.android.modules.main.activity.MainActivity;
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
 * Favourites: the list the server keeps for the user, the heart that toggles a favourite
 * through /vpn/like (here and in a country's node list), and a row that connects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class MyFavoriteListFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Lets the row tap in the first test bring up a tunnel.
     */
    @Rule
    public VpnServiceRule vpn = new VpnServiceRule();

    /**
     * Locks VpnState as the server's own access does and returns a copy, so later comparisons do
     * not see the set change underneath them.
     */
    private Set<String> favourites(Session session) {
        VpnState vpn = rule.server.state().vpn;
        synchronized (vpn) {
            return Set.copyOf(vpn.favourites(session.user));
        }
    }

    /**
     * Seeds favourites straight into the server state so the list has content before the app asks
     * for it.
     */
    private void like(Session session, String... keys) {
        VpnState vpn = rule.server.state().vpn;
        synchronized (vpn) {
            vpn.favourites(session.user).addAll(List.of(keys));
        }
    }

    /** Taps the main screen's favourites row and waits for the list (or its empty page). */
    private static MyFavoriteListFragment openFavourites(MainActivity activity) {
        tap(activity.getCurrentFragment().getView().findViewById(R.id.relative_layout_favorite));
        // The list loads asynchronously, so the wait ends when either rows or the empty-list text
        // are on screen.
        ServerRule.await(() -> activity.getCurrentFragment() instanceof MyFavoriteListFragment
                && (!rows(activity.getCurrentFragment()).isEmpty()
                || AccountScreens.row(activity, activity.getString(R.string.__t_favorite_empty)) != null));
        return (MyFavoriteListFragment) activity.getCurrentFragment();
    }

    private static View row(androidx.fragment.app.Fragment fragment, String name) {
        for (View row : rows(fragment)) {
            if (text(row, R.id.text_view_vpn_name).equals(name)) {
                return row;
            }
        }
        // Fails with the name that was looked for, so a missing row shows which one.
        throw new AssertionError(name);
    }

    @Test
    public void favouritesShowTheUsersNodesAndARowConnects() {
        Session session = SignedIn.user(rule, "fan", 30 * 86400, 0, 0);
        like(session, "jp-tokyo-2", "us-ny-1");
        MainActivity activity = startMain();
        MyFavoriteListFragment favourites = openFavourites(activity);
        // The node keys show as their display names, Tokyo 2 and New York, in the order they were
        // liked.
        assertEquals(List.of("Tokyo 2", "New York"), names(favourites));

        tapRow(favourites, "Tokyo 2");
        ServerRule.await(() -> status(activity).equals("VPN is on Tokyo 2"));
        // The server's peer for this session is on the node that was tapped, not only the status
        // text.
        assertEquals("jp-tokyo-2", rule.server.state().vpn.peer(session.token).node.key);
    }

    @Test
    public void heartInTheListTakesTheFavouriteOut() {
        Session session = SignedIn.user(rule, "unfan", 30 * 86400, 0, 0);
        like(session, "sg-1");
        MainActivity activity = startMain();
        MyFavoriteListFragment favourites = openFavourites(activity);

        // The heart on a favourite's row removes it through /vpn/like.
        tap(row(favourites, "Singapore 1").findViewById(R.id.image_view_favorite));
        ServerRule.await(() -> favourites(session).isEmpty());
        // With the last favourite gone, the list shows its empty page.
        ServerRule.await(() -> AccountScreens.row(activity, activity.getString(R.string.__t_favorite_empty)) != null);
    }

    @Test
    public void heartInTheNodeListTogglesTwice() {
        Session session = SignedIn.user(rule, "twice", 30 * 86400, 0, 0);
        MainActivity activity = startMain();
        NationalChildVPNFragment japan = openCountry(activity, "Japan");

        // The first tap in Japan's node list adds Tokyo 1.
        tap(row(japan, "Tokyo 1").findViewById(R.id.image_view_favorite));
        ServerRule.await(() -> favourites(session).equals(Set.of("jp-tokyo-1")));
        // The heart is shown as visible once the add has been handled.
        ServerRule.await(() -> row(japan, "Tokyo 1").findViewById(R.id.image_view_favorite).getVisibility() == View.VISIBLE);

        // A second tap on the same heart removes the favourite again.
        tap(row(japan, "Tokyo 1").findViewById(R.id.image_view_favorite));
        ServerRule.await(() -> favourites(session).isEmpty());
    }

    @Test
    public void pageAfterTheLastIsEmptyAndTheListKeepsItsRows() {
        Session session = SignedIn.user(rule, "pager", 30 * 86400, 0, 0);
        // Two favourites fit on the first page, so the next page has nothing.
        like(session, "jp-tokyo-1", "de-frankfurt-1");
        MainActivity activity = startMain();
        MyFavoriteListFragment favourites = openFavourites(activity);

        // The next page (2) is past the last one: nothing is added.
        favourites.getAllFavoriteVPN(false);
        // Loading past the last page shows the last-page footer text.
        ServerRule.await(() -> AccountScreens.row(activity, activity.getString(R.string.widget_load_more_last)) != null);
        // The rows already shown stay unchanged when the extra page is empty.
        assertEquals(List.of("Tokyo 1", "Frankfurt"), names(favourites));
    }
}
