package com.cyvomex.android.modules.other.fragment;

import static com.cyvomex.android.AccountScreens.nextStarted;
import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.modules.main.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The other apps: the menu's row lists the apps the server holds; a tap asks the server for the
 * app's download link and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherAppFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void appsAreListedAndATapOpensTheDownloadLink() {
        SettingActivity menu = openMenu();
        // The Play build hides the row; the other builds show it, and the tap is the same.
        menu.findViewById(R.id.relative_layout_other_app).performClick();
        ServerRule.await(() -> row(menu, "Safe Browser") != null);
        assertNotNull(row(menu, "Secure Notes"));

        row(menu, "Safe Browser").performClick();
        ServerRule.await(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent download = nextStarted(menu);
        assertEquals(1, rule.server.state().content.downloads("2"));
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(rule.server.baseUrl() + "download/browser.apk", download.getDataString());
    }
}
