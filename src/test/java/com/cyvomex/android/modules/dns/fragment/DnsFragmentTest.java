package com.cyvomex.android.modules.dns.fragment;

import static com.cyvomex.android.AccountScreens.dialogMessage;
import static com.cyvomex.android.AccountScreens.find;
import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.type;
import static com.cyvomex.android.modules.main.VpnScreens.startMain;
import static com.cyvomex.android.modules.main.VpnScreens.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.VpnServiceRule;
import com.cyvomex.android.ShadowVpnServiceBuilder;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.VpnScreens;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The DNS setting, reached from the menu's DNS row: automatic (8.8.8.8) or a typed
 * server, which the tunnel uses from the next connect on; an empty entry is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class DnsFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Provides the VPN service environment the connect in the second test needs.
     */
    @Rule
    public VpnServiceRule vpn = new VpnServiceRule();

    private static SettingActivity openDns() {
        SettingActivity menu = openMenu();
        tap(menu, R.id.relative_layout_dns_set);
        return menu;
    }

    /**
     * Reads the stored DNS value through a fresh manager, so each check sees what was saved and
     * not what an open page holds.
     */
    private static String dns() {
        return new BaseManager<>(RuntimeEnvironment.getApplication()).getDnsPort();
    }

    @Test
    public void typedServerIsSavedAndAnEmptyOneRefused() {
        SettingActivity menu = openDns();
        tap(menu, R.id.relative_layout_manual);
        // The error line under the server field is hidden until a save is refused.
        assertEquals(View.INVISIBLE, find(menu, R.id.linear_server).findViewById(R.id.text_view_error_dns).getVisibility());
        // Blank spaces count as an empty entry: saving shows the error and the stored value stays
        // 8.8.8.8.
        type(menu, R.id.edit_text_server, "  ");
        tap(menu, R.id.text_view_storage);
        assertEquals("Enter a DNS server address.", ((TextView) find(menu, R.id.text_view_error_dns)).getText().toString());
        assertEquals("8.8.8.8", dns());

        type(menu, R.id.edit_text_server, "1.1.1.1");
        tap(menu, R.id.text_view_storage);
        assertEquals("Settings saved.", dialogMessage());
        assertEquals("1.1.1.1", dns());

        // Reopened, the screen shows the manual choice and its server; automatic goes back to 8.8.8.8.
        menu = openDns();
        assertEquals(View.VISIBLE, find(menu, R.id.image_view_manual).getVisibility());
        assertEquals("1.1.1.1", ((TextView) find(menu, R.id.edit_text_server)).getText().toString());
        tap(menu, R.id.relative_layout_automatic);
        tap(menu, R.id.text_view_storage);
        assertEquals("8.8.8.8", dns());
    }

    @Test
    public void typedServerIsTheTunnelsDnsAtTheNextConnect() {
        // The test needs a signed-in user with a session so the connection can be made.
        SignedIn.user(rule, "resolver", 30 * 86400, 0, 0);
        SettingActivity menu = openDns();
        tap(menu, R.id.relative_layout_manual);
        type(menu, R.id.edit_text_server, "9.9.9.9");
        // Saved before the main screen starts, so the next connect is the one that should pick it
        // up.
        tap(menu, R.id.text_view_storage);

        MainActivity activity = startMain();
        VpnScreens.tap(activity.findViewById(R.id.button_choose_one_vpn));
        // Waits for the status text naming the node, which appears once the tunnel is up.
        ServerRule.await(() -> status(activity).equals("VPN is on Tokyo 1"));
        List<String> servers = new ArrayList<>();
        // Collects the DNS servers of the tunnel GoBackend is running, as text addresses.
        for (InetAddress address : ((GoBackend) Application.getBackend()).getCurrentTunnel()
                .getConfig().getInterface().getDnsServers()) {
            servers.add(address.getHostAddress());
        }
        assertEquals(List.of("9.9.9.9"), servers);
        // The config excludes no applications.
        assertTrue(((GoBackend) Application.getBackend()).getCurrentTunnel().getConfig().getInterface()
                .getExcludedApplications().isEmpty());
    }
}
