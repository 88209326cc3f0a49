package com.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class SettingsUtil {

    private static final String PREFS_NAME = "device";
    private static final String KEY_ID = "id";

    private SettingsUtil() {
        // Not used.
    }

    /**
     * Returns a stable id for this device: Settings.Secure.ANDROID_ID, or, when that is null or
     * empty, a random UUID created once and kept in SharedPreferences ("device", key "id").
     * The phone IMEI is never read.
     *
     * @param context any context
     * @return the id; never null ("" only when the context is null)
     */
    public static synchronized String getDeviceImei(final Context context) {
        if (context == null) {
            return "";
        }
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
