package com.cyvomex.android.util;

import android.os.Build;

/**
 * Reads the device and system names sent with sign-in, registration and feedback.
 */
public final class SystemUtil {

    private SystemUtil() {
        // Not used.
    }

    /**
     * @return the device brand, e.g. "google"
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * @return the device model, e.g. "Pixel 7"
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * @return the Android release, e.g. "14"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
