/*
 * Checks that the privacy policy link in the settings menu loads a page from the test server with
 * the app's chosen language in its query, and that the server serves that language's content. The
 * language is stored through BaseManager before the menu opens. The test then waits for the
 * WebView fragment and for its last loaded URL, and finally fetches that URL itself over HTTP.
 */
package com.cyvomex.android.modules.help.fragment;

import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The legal pages from the menu: the page address comes from the server's help domain and carries
 * the app's language; the server serves the page in that language.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewBaseFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Reads the whole response body as UTF-8 and closes the stream even when reading fails; an
     * IOException reaches the test and fails it.
     */
    private static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void privacyPolicyOpensInTheAppLanguage() throws IOException {
        // Set before openMenu so the fragment builds its address from it; the code "tw" is
        // expected to show up as lang=zh-tw in the URL below.
        new BaseManager<>(RuntimeEnvironment.getApplication()).setLanguageCode("tw");
        SettingActivity menu = openMenu();
        tap(menu, R.id.text_view_privacy_policy);
        ServerRule.await(() -> menu.getCurrentFragment() instanceof WebViewBaseFragment);
        WebView page = menu.getCurrentFragment().getView().findViewById(R.id.web_view_help_content);
        ServerRule.await(() -> shadowOf(page).getLastLoadedUrl() != null);

        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(rule.server.baseUrl() + "/law/private.html?lang=zh-tw", url);
        assertTrue(get(url).contains("<h1>隱私政策</h1>"));
    }
}
