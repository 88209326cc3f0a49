/*
 * Checks that opening a push notification starts a view of the web address the app stored while
 * starting up. The test signs a user in through the preferences and launches the splash screen,
 * which contacts the test server before moving on to the main screen. It then sends the push
 * library's message broadcast for an opened notification and reads the activity the app starts in
 * response. The splash step has to finish first, because the address it stores is what the final
 * assertion expects.
 */
package com.cyvomex.android.jiguang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.activity.SplashActivity;
import com.cyvomex.server.Session;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tapped push notification opens the web page the server gave at start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openedPushOpensTheStoredWebPage() {
        // A real user and session on the test server let the splash screen's server calls succeed
        // with these tokens.
        User user = rule.server.state().createUser("alice", "secret1");
        Session session = rule.server.state().issueSession(user, "device");
        // Built on the application context, so the values it writes are the ones the splash screen
        // reads.
        BaseManager<?> manager = new BaseManager<>(app);
        manager.setLoginToken(session.token);
        manager.setRefreshToken(session.refreshToken);
        manager.setIsUserLogin(true);
        manager.setSkipAuthPage(true);
        // Granted so the splash screen's start-up path is not held back by the phone-state
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The token refresh at start-up stores the web page address.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand out the intent it polled, because a lambda
        // cannot assign a local variable. Robolectric's getNextStartedActivity removes the intent
        // it returns, so it is kept here rather than read again.
        ServerRule.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        // The broadcast is addressed by category to this app's package. It carries the
        // opened-notification callback name, message id m1, notification id 7, a title, text and
        // empty JSON extras.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app.getPackageName())
                .putExtra("callback", "onNotifyMessageOpened")
                .putExtra("msgId", "m1")
                .putExtra("notificationId", 7)
                .putExtra("notificationTitle", "News")
                .putExtra("notificationContent", "Open the page")
                .putExtra("notificationExtras", "{}"));
        // Robolectric queues the broadcast on the main looper, and idling the looper runs the
        // receiver before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Read from the application's shadow, since the start comes from the broadcast and not
        // from the splash activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected address is the test server's base URL with "web" appended, as the server
        // gave it at start-up.
        assertEquals(rule.server.baseUrl() + "web", opened.getDataString());
    }
}
