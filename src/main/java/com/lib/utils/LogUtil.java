package com.lib.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
        // Not used.
    }

    /**
     * Writes an info line to logcat. Never throws; a null tag or message is logged as "null".
     *
     * @param tag the log tag
     * @param msg the message
     */
    public static void logInfo(final String tag, final String msg) {
        try {
            Log.i(String.valueOf(tag), String.valueOf(msg));
        } catch (RuntimeException ignored) {
            // Logging must never break the caller.
        }
    }

    /**
     * Writes an error line to logcat. Never throws; a null tag or message is logged as "null".
     *
     * @param tag the log tag
     * @param msg the message
     */
    public static void logError(final String tag, final String msg) {
        try {
            Log.e(String.valueOf(tag), String.valueOf(msg));
        } catch (RuntimeException ignored) {
            // Logging must never break the caller.
        }
    }
}
