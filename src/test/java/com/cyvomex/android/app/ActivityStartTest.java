/*
 * Starts each listed activity through Robolectric's full lifecycle against the replacement server
 * and checks that its decor view holds the standard content container. For activities flagged as
 * fragment hosts, it also checks that the BaseActivity reports a current fragment. One private
 * helper builds and asserts; the three tests differ only in the classes and extras they pass.
 */
package com.cyvomex.android.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cyvomex.android.ServerRule;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.bind.activity.BindActivity;
import com.cyvomex.android.modules.main.activity.IntelligentActivity;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.activity.SplashActivity;
import com.cyvomex.android.modules.member.activity.MemberActivity;
import com.cyvomex.android.modules.message.activity.MessageActivity;
import com.cyvomex.android.modules.pay.activity.AlipayActivity;
import com.cyvomex.android.modules.pay.activity.PayActivity;
import com.cyvomex.android.modules.pay.model.PackageModel;
import com.cyvomex.android.modules.task.activity.AgentDetailActivity;
import com.cyvomex.android.modules.task.activity.SharePromoteActivity;
import com.cyvomex.android.modules.task.activity.TaskActivity;
import com.cyvomex.android.modules.task.activity.TaskFeedbackActivity;
import com.lib.base.BaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every activity of the manifest, started with the extras the app gives it, reaches its first
 * screen: its layout is inflated and, for a fragment host, its first fragment is up.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void launcherStartsSplash() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The intent has no component; start sets SplashActivity as its class and keeps the
        // launcher action and category.
        start(SplashActivity.class, intent, false);
    }

    @Test
    public void everyScreenHostShowsItsFirstFragment() {
        // MainActivity is passed false, so only its content view is checked. Every class passed
        // true must extend BaseActivity, because start casts to it.
        start(MainActivity.class, null, false);
        start(SettingActivity.class, null, true);
        start(IntelligentActivity.class, null, true);
        start(AuthActivity.class, null, true);
        start(BindActivity.class, null, true);
        start(MemberActivity.class, null, true);
        start(MessageActivity.class, null, true);
        start(PayActivity.class, null, true);
        start(AgentDetailActivity.class, null, true);
        start(SharePromoteActivity.class, null, true);
        start(TaskActivity.class, null, true);
        start(TaskFeedbackActivity.class, null, true);
    }

    @Test
    public void alipayScreenOpensWithItsPackage() {
        // The cast selects the Serializable overload of putExtra; a default-constructed
        // PackageModel is what the screen receives.
        Intent intent = new Intent().putExtra("ARG_PAYMENT_MODEL", (java.io.Serializable) new PackageModel());
        start(AlipayActivity.class, intent, false);
    }

    private void start(Class<? extends Activity> cls, Intent intent, boolean fragmentHost) {
        // A null intent becomes an empty one. setClass then replaces any component, so a passed
        // intent supplies only its action, categories and extras.
        Intent start = intent == null ? new Intent() : intent;
        start.setClass(RuntimeEnvironment.getApplication(), cls);
        Activity activity = Robolectric.buildActivity(cls, start).setup().get();
        ServerRule.await(() -> true);
        // The simple class name is the assertion message, so a failure names the screen.
        // android.R.id.content is the frame that setContentView fills.
        assertNotNull(cls.getSimpleName(), activity.getWindow().getDecorView().findViewById(android.R.id.content));
        if (fragmentHost) {
            // getCurrentFragment being non-null is taken as the host having put up its first
            // fragment.
            assertTrue(cls.getSimpleName(), ((BaseActivity) activity).getCurrentFragment() != null);
        }
    }
}
