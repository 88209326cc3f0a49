package com.cyvomex.android.modules.pay.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.lantelor.wyvisionhelper.app.AppBaseApplication;

/**
 * Picks the typeface for the card preview texts. The app ships no font files, so every index gives
 * the app's regular typeface, or Typeface.DEFAULT while that is not set.
 */
public class FontTypeChange {

    public FontTypeChange(Context context) {
    }

    /**
     * Never returns null.
     */
    public Typeface get_fontface(int index) {
        Typeface typeface = AppBaseApplication.fontRidleyGroteskRegularTypeface;
        return typeface != null ? typeface : Typeface.DEFAULT;
    }
}
