package com.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
        // Not used.
    }

    /**
     * Formats a date and time as "yyyy-MM-dd HH:mm" in the default locale and time zone.
     *
     * @param date the date
     * @return the formatted text, or "" for null
     */
    public static String getDateStringServer(final Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * Formats a date as "yyyy-MM-dd" in the default locale and time zone.
     *
     * @param date the date
     * @return the formatted text, or "" for null
     */
    public static String getDateStringShortDate(final Date date) {
        return format(date, "yyyy-MM-dd");
    }

    private static String format(final Date date, final String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter per call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
