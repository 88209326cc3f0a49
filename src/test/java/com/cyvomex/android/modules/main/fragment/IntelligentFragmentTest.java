/*
 * Robolectric tests drive the per-app tunnel screen against the test server. setUp registers two
 * fake launcher apps and a backend VPN service. Each test opens IntelligentActivity, reads its
 * rows through apps(), unticks or saves, and then reads what BaseManager stored through saved().
 * One test follows a saved exclusion into the tunnel config built at the next connect. Another
 * test swaps in a fragment that reports the tunnel as up and checks that the list is locked.
 * tearDown drains the main looper before it destroys the service and resets the static proxy flag,
 * so no state carries into the next test.
 */
package com.cyvomex.android.modules.main.fragment;

import static com.cyvomex.android.AccountScreens.dialogMessage;
import static com.cyvomex.android.AccountScreens.find;
import static com.cyvomex.android.AccountScreens.settle;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.modules.main.VpnScreens.startMain;
import static com.cyvomex.android.modules.main.VpnScreens.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvomex.android.AccountScreens;
import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.ShadowVpnServiceBuilder;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.VpnScreens;
import com.cyvomex.android.modules.main.activity.IntelligentActivity;
import com.cyvomex.android.modules.main.activity.MainActivity;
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
import org.robolectric.shadows.ShadowVpnService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The per-app tunnel, "intelligent mode": the launcher apps, ticked when they go through
 * the tunnel; the unticked ones are saved and kept out of the tunnel from the next connect on;
 * while the VPN is up nothing can be changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class IntelligentFragmentTest {
    /**
     * Passed to SignedIn.user to create a signed-in account, and its static await is used to wait
     * for asynchronous screen results.
     */
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Created before each test and destroyed after it, so no service instance outlives its test.
     */
    private GoBackend.VpnService vpnService;

    /**
     * The screen's VPN check reads the device's network interfaces for an up tun0, which a device
     * has while a tunnel is up and the test host never has: this one sees it up.
     */
    public static class TunnelUpFragment extends IntelligentFragment {
        /**
         * Returning true sends the fragment down its tunnel-up path without any real network
         * interface.
         */
        @Override
        public boolean vpnIsConnect() {
            return true;
        }
    }

    @Before
    public void setUp() {
        // With a null prepare result, the shadowed VpnService.prepare reports the VPN permission
        // as already granted, so connecting needs no consent screen.
        ShadowVpnService.setPrepareResult(null);
        vpnService = Robolectric.setupService(GoBackend.VpnService.class);
        // Both entries answer the MAIN/LAUNCHER query; the tests expect exactly these two labels
        // in the list.
        addLauncherApp("com.example.mail", "Mail");
        addLauncherApp("com.example.browser", "Browser");
    }

    @After
    public void tearDown() {
        // Pending main-looper tasks run first, while the service and the listener still exist for
        // any callbacks the test posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the listener keeps later connectivity events from reaching this test's screens.
        Application.getInstance().setConnectivityListener(null);
        vpnService.onDestroy();
        // IsRunning is a static field, so it must be reset by hand or the next test would start
        // with it still set.
        LocalVpnService.IsRunning = false;
    }

    /**
     * The activity info and the application info both carry the package name, and the label is set
     * as nonLocalizedLabel so loadLabel returns it without a resource lookup. The entry is
     * registered for the MAIN + LAUNCHER intent.
     */
    private static void addLauncherApp(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    /** The screen the main screen's intelligent button opens, with its list loaded. */
    private static IntelligentActivity openIntelligent() {
        // Opens the screen with a plain explicit intent, for tests that don't start from the main
        // screen's button.
        return openIntelligent(new Intent(RuntimeEnvironment.getApplication(), IntelligentActivity.class));
    }

    /**
     * The list may still be empty when setup returns, so this waits until apps() finds at least
     * one bound row.
     */
    private static IntelligentActivity openIntelligent(Intent intent) {
        AccountScreens.openClickGate();
        IntelligentActivity activity = Robolectric.buildActivity(IntelligentActivity.class, intent).setup().get();
        ServerRule.await(() -> !apps(activity).isEmpty());
        return activity;
    }

    /** Each listed app's label and its checkbox, in the list's order. */
    private static Map<String, CheckBox> apps(IntelligentActivity activity) {
        // Measuring and laying out by hand makes the RecyclerView bind its rows as children. The
        // width is exactly 1080 and the height at most 5000, which leaves room for both test rows.
        RecyclerView list = (RecyclerView) find(activity, R.id.recycler_app_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // A LinkedHashMap keeps insertion order, so the key set is the on-screen order that the
        // sort check compares.
        Map<String, CheckBox> apps = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children without the label view are skipped, so only app rows enter the map.
            if (row.findViewById(R.id.text_view_app) != null) {
                apps.put(((TextView) row.findViewById(R.id.text_view_app)).getText().toString(),
                        row.findViewById(R.id.checkbox));
            }
        }
        return apps;
    }

    /**
     * Reads the stored unselected package list through a fresh BaseManager. It is null while
     * nothing has been saved, as the locked-screen test asserts.
     */
    private static List<String> saved() {
        return new BaseManager<>(RuntimeEnvironment.getApplication()).getUnSelectedApp();
    }

    @Test
    public void untickedAppsAreSavedAndShownUntickedAgain() {
        IntelligentActivity activity = openIntelligent();
        // Sorted by label; the app itself is not listed; with nothing saved every app is ticked.
        assertEquals(List.of("Browser", "Mail"), List.copyOf(apps(activity).keySet()));
        assertTrue(apps(activity).get("Browser").isChecked() && apps(activity).get("Mail").isChecked());

        // Unticking Mail and then saving. settle lets the click's work finish before the save text
        // is tapped.
        apps(activity).get("Mail").performClick();
        settle();
        tap(activity, R.id.text_view_storage);
        assertEquals("Settings saved.", dialogMessage());
        // Only the unticked package is stored; ticked apps are not listed.
        assertEquals(List.of("com.example.mail"), saved());

        // A second screen reads the ticks back from storage, not from the first screen's state.
        IntelligentActivity again = openIntelligent();
        assertFalse(apps(again).get("Mail").isChecked());
        assertTrue(apps(again).get("Browser").isChecked());
    }

    @Test
    public void untickedAppIsLeftOutOfTheTunnelAtTheNextConnect() {
        // 30 * 86400 is thirty days in seconds.
        SignedIn.user(rule, "splitter", 30 * 86400, 0, 0);
        MainActivity activity = startMain();
        VpnScreens.tap(activity.findViewById(R.id.button_intelligent_model));
        // The intent the button started is read back and used to build the screen, so the real
        // launch path is covered.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntelligentActivity.class.getName(), opened.getComponent().getClassName());
        IntelligentActivity intelligent = openIntelligent(opened);
        apps(intelligent).get("Browser").performClick();
        settle();
        tap(intelligent, R.id.text_view_storage);
        assertEquals(List.of("com.example.browser"), saved());

        // After connecting, this waits for the status text to name the node before it reads the
        // tunnel config.
        VpnScreens.tap(activity.findViewById(R.id.button_choose_one_vpn));
        ServerRule.await(() -> status(activity).equals("VPN is on Tokyo 1"));
        // The excluded set of the live tunnel's interface holds exactly the package unticked and
        // saved above.
        assertEquals(Set.of("com.example.browser"), ((GoBackend) Application.getBackend()).getCurrentTunnel()
                .getConfig().getInterface().getExcludedApplications());
    }

    @Test
    public void nothingChangesWhileTheVpnIsUp() {
        IntelligentActivity activity = openIntelligent();
        // The subclass makes the screen act as if a tunnel were up.
        activity.switchFragment(new TunnelUpFragment());
        settle();
        // Waits for the new fragment to bind both rows again before it checks them.
        ServerRule.await(() -> apps(activity).size() == 2);
        assertEquals("Choose the apps that go through " + activity.getString(R.string.__t_appname) + ".", dialogMessage());
        // The checkbox is disabled, so a tap could not change the tick.
        assertFalse(apps(activity).get("Mail").isEnabled());

        // A save while locked stores nothing, so saved() still returns null.
        tap(activity, R.id.text_view_storage);
        assertNull(saved());
    }
}
