package com.lantelor.wyvisionhelper.app;

import android.app.Application;
import android.graphics.Typeface;

import com.google.gson.Gson;

/**
 * Sets the shared Gson and typeface before any screen reads them.
 */
public class AppBaseApplication extends Application {
    public static Gson gson;
    public static Typeface fontRidleyGroteskRegularTypeface;

    @Override
    public void onCreate() {
        super.onCreate();
        gson = new Gson();
        fontRidleyGroteskRegularTypeface = Typeface.DEFAULT;
    }
}
