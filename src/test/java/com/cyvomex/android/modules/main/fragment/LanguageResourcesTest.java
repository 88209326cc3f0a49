/*
 * Checks that bare language codes given to Locale reach translated resources. ok() copies the
 * app's configuration, sets the locale from the code and reads the OK string through a context
 * built from it. The test passes when the text for each code differs from the English text.
 */
package com.cyvomex.android.modules.main.fragment;

import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.Configuration;

import com.cyvomex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * The language picker applies its codes as {@code new Locale(code)}; the codes "tw" and "fa" must
 * find their own resources.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageResourcesTest {

    private static String ok(String code) {
        Context app = RuntimeEnvironment.getApplication();
        // Working on a copy leaves the application's own configuration unchanged for other tests.
        Configuration conf = new Configuration(app.getResources().getConfiguration());
        conf.setLocale(new Locale(code));
        return app.createConfigurationContext(conf).getString(R.string.__t_global_text_ok);
    }

    @Test
    public void pickerCodesRelocaliseTheStrings() {
        String english = ok("en");
        assertNotEquals(english, ok("tw"));
        assertNotEquals(english, ok("fa"));
    }
}
