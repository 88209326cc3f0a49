package com.cyvomex.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The captcha code the sign-in and register screens check the typed code against.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeUtilsTest {

    @Test
    public void eachBitmapHasNewCodeOfFourOrMoreLettersOrDigits() {
        CodeUtils codeUtils = CodeUtils.getInstance();
        String previous = null;
        for (int i = 0; i < 20; i++) {
            assertNotNull(codeUtils.createBitmap());
            String code = codeUtils.getCode();
            assertTrue(code, code.matches("[A-Za-z0-9]{4,}"));
            assertNotEquals(previous, code);
            assertEquals(code, CodeUtils.getInstance().getCode());
            previous = code;
        }
    }
}
