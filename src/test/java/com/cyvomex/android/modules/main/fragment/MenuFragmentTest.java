/*
 * Robolectric tests of the settings menu, run against the test server. One test seeds account
 * fields on the server user and waits for the menu to show them. Another turns the language picker
 * dialog's wheel, waits for the activity to be rebuilt, and checks the stored code, the locale,
 * the labels and a server reply. A third installs only a browser and checks the address of each
 * outside link's VIEW intent. The helpers read view text, format server times, capture started
 * intents, and search a dialog's view tree by type or text.
 */
package com.cyvomex.android.modules.main.fragment;

import static com.cyvomex.android.AccountScreens.dialogMessage;
import static com.cyvomex.android.AccountScreens.find;
import static com.cyvomex.android.AccountScreens.nextStarted;
import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.server.Session;
import com.cyvomex.server.User;
import com.lib.utils.DateUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Date;

/**
 * The settings menu: the account as the server knows it, the language picker, the outside links.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    /**
     * Seconds in a day; account times are counted in seconds.
     */
    private static final long DAY = 86400;

    @Rule
    public ServerRule rule = new ServerRule();

    private static String text(SettingActivity menu, int id) {
        return ((TextView) find(menu, id)).getText().toString();
    }

    /**
     * Server times are strings of seconds. Multiplying by 1000 gives the millisecond Date that
     * DateUtil formats, so "86400" becomes Date(86400000). The screen must show the same formatted
     * string.
     */
    private static String date(String seconds) {
        return DateUtil.getDateStringServer(new Date(Long.parseLong(seconds) * 1000L));
    }

    @Test
    public void menuShowsTheAccountFromTheServer() {
        Session session = SignedIn.user(rule, "alice", 30 * DAY, 2 * DAY, 1);
        User user = session.user;
        // The edits hold the state object's monitor, so they are ordered with other code that
        // synchronizes on the same object.
        synchronized (rule.server.state()) {
            user.gameValidateTime = SignedIn.inSeconds(5 * DAY);
            user.mobileCode = "+1";
            user.mobile = "2015550123";
            user.email = "alice@example.com";
        }
        SettingActivity menu = openMenu();
        // Waits until the account data has reached the screen before the other fields are
        // compared.
        ServerRule.await(() -> "2015550123".equals(text(menu, R.id.text_view_phone_number)));

        assertEquals("alice", text(menu, R.id.text_view_name));
        assertEquals("+1", text(menu, R.id.text_view_phone_number_code));
        assertEquals("alice@example.com", text(menu, R.id.text_view_email));
        assertEquals(date(user.validateTime), text(menu, R.id.text_view_expire_date));
        assertEquals(date(user.gameValidateTime), text(menu, R.id.text_view_game_expire_date));
        assertEquals(date(user.freeValidateTime), text(menu, R.id.text_view_free_expire_date));
        assertEquals("Version 2.45.1 (81)", text(menu, R.id.text_view_version));
    }

    @Test
    public void languagePickedInTheMenuIsStoredAndSentAsTheLangHeader() {
        SignedIn.user(rule, "alice", 0, 0, 0);
        // Starting from English makes the later switch to "fa" a real change.
        new BaseManager<>(RuntimeEnvironment.getApplication()).setLanguageCode("en");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        // The controller is kept rather than the activity. After the language change,
        // controller.get() returns a new instance, which the await below detects.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        // The condition holds at once, so this call only serves whatever await does before it
        // checks.
        ServerRule.await(() -> true);

        SettingActivity before = controller.get();
        tap(before, R.id.relative_layout_language);
        // Index 2 on the wheel is the entry that stores "fa", as the assertions below show.
        pick(2, before.getString(R.string.__t_global_text_done));
        // The screen is built again in the new language.
        ServerRule.await(() -> controller.get() != before);

        // The code is stored, applied to the rebuilt activity's locale, and shown as the
        // language's own name.
        assertEquals("fa", new BaseManager<>(RuntimeEnvironment.getApplication()).getLanguageCode());
        assertEquals("fa", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("فارسی", text(controller.get(), R.id.text_view_language));
        // The layout's own labels change with it.
        assertEquals("به ما امتیاز دهید", text(controller.get(), R.id.text_view_store_rating));
        // The next call carries the new language: the server answers in Persian.
        tap(controller.get(), R.id.relative_layout_redeem);
        type(controller.get(), R.id.et_content, "NO-SUCH-CODE");
        tap(controller.get(), R.id.button_redeem);
        ServerRule.await(() -> dialogMessage() != null);
        assertEquals("این کد معتبر نیست.", dialogMessage());
    }

    @Test
    public void outsideLinksOpenInTheBrowserWhenTheirAppsAreMissing() {
        // Only a browser is installed: the app-pinned intents find nothing and fall back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        // A VIEW + DEFAULT filter for http and https is enough for plain web addresses to resolve
        // to the fake browser.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        SettingActivity menu = openMenu();

        // Each social, chat and store link comes out as a web address; the store link uses the
        // app's own package name.
        assertEquals("https://www.facebook.com/ExampleVpn-000000000000000", opened(menu, R.id.image_view_facebook));
        assertEquals("https://www.instagram.com/examplevpn", opened(menu, R.id.image_view_ig));
        assertEquals("https://examplevpn.tumblr.com/", opened(menu, R.id.image_view_tumblr));
        assertEquals("https://twitter.com/examplevpn", opened(menu, R.id.image_view_twitter));
        assertEquals("https://www.youtube.com/channel/UC0000000000000000000000", opened(menu, R.id.image_view_youtube));
        assertEquals("https://t.me/joinchat/EXAMPLE_INVITE_CH", opened(menu, R.id.relative_layout_telegram_ch));
        assertEquals("https://t.me/joinchat/EXAMPLE_INVITE_EN", opened(menu, R.id.relative_layout_telegram_en));
        assertEquals("http://play.google.com/store/apps/details?id=" + menu.getPackageName(),
                opened(menu, R.id.text_view_store_rating));
    }

    /** Taps the view and returns the address of the VIEW intent it started. */
    private static String opened(SettingActivity menu, int id) {
        // nextStarted gives the intent the tap started. A null package means the intent is not
        // pinned to an app, which is the browser fallback.
        tap(menu, id);
        Intent intent = nextStarted(menu);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertNull(intent.getPackage());
        return intent.getDataString();
    }

    /** Turns the picker dialog's wheel to that index and taps its submit text. */
    private static void pick(int index, String submit) {
        // The picker is the latest dialog shown. Its wheel is found by type and its button by
        // text, by walking the decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        findOf(root, NumberPicker.class).setValue(index);
        findText(root, submit).performClick();
        ServerRule.await(() -> true);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V findOf(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = findOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View root, String text) {
        // contentEquals compares characters with any CharSequence, so styled text still matches.
        // Otherwise the search order and the null result match findOf.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
