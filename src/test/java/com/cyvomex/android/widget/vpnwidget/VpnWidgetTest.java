package com.cyvomex.android.widget.vpnwidget;

import static com.cyvomex.android.modules.main.VpnScreens.startMain;
import static com.cyvomex.android.modules.main.VpnScreens.status;
import static com.cyvomex.android.modules.main.VpnScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.ShadowVpnServiceBuilder;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.activity.SplashActivity;
import com.cyvomex.ss.core.LocalVpnService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The home-screen widget: it shows whether the tunnel is up, and its click toggles the
 * last used tunnel through UpdateService (or opens the app when no tunnel was used yet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class VpnWidgetTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private GoBackend.VpnService vpnService;
    private ServiceController<UpdateService> updateService;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        ShadowVpnService.setPrepareResult(null);
        vpnService = Robolectric.setupService(GoBackend.VpnService.class);
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        Application.getInstance().setConnectivityListener(null);
        if (updateService != null) {
            updateService.destroy();
        }
        vpnService.onDestroy();
        LocalVpnService.IsRunning = false;
    }

    private String shown(int widget) {
        return ((TextView) widgets.getViewFor(widget).findViewById(R.id.text_view_widget_status)).getText().toString();
    }

    /** Robolectric creates no service on its own: creates the UpdateService the app started. */
    private void startUpdateService() {
        Intent intent;
        android.app.Application app = RuntimeEnvironment.getApplication();
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(UpdateService.class.getName())) {
                updateService = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
                return;
            }
        }
        throw new AssertionError("UpdateService was not started");
    }

    private static Tunnel tunnel() {
        return ((GoBackend) Application.getBackend()).getCurrentTunnel();
    }

    @Test
    public void widgetShowsTheStateAndItsClickTogglesTheLastTunnel() {
        SignedIn.user(rule, "widget", 30 * 86400, 0, 0);
        int widget = widgets.createWidget(VpnWidget.class, R.layout.vpn_widget);
        assertEquals("VPN is off", shown(widget));

        MainActivity activity = startMain();
        startUpdateService();
        tap(activity.findViewById(R.id.button_choose_one_vpn));
        ServerRule.await(() -> status(activity).equals("VPN is on Tokyo 1"));
        assertEquals("VPN is on Tokyo 1", shown(widget));
        Tunnel used = tunnel();

        tap(widgets.getViewFor(widget));
        ServerRule.await(() -> shown(widget).equals("VPN is off"));
        assertEquals(Tunnel.State.DOWN, used.getState());
        assertNull(tunnel());

        tap(widgets.getViewFor(widget));
        ServerRule.await(() -> shown(widget).equals("VPN is on Tokyo 1"));
        assertEquals(used, tunnel());
        assertEquals(Tunnel.State.UP, used.getState());
    }

    @Test
    public void clickBeforeAnyTunnelOpensTheApp() {
        int widget = widgets.createWidget(VpnWidget.class, R.layout.vpn_widget);
        widgets.getAppWidgetProviderFor(widget).onEnabled(RuntimeEnvironment.getApplication());
        startUpdateService();
        tap(widgets.getViewFor(widget));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertNull(tunnel());
    }
}
