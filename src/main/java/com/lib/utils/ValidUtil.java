package com.lib.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class ValidUtil {

    private ValidUtil() {
        // Not used.
    }

    /**
     * Tells whether a value is missing or empty.
     *
     * @param value any value; boxed primitives, models, views and listeners are never empty
     * @return true for null, a CharSequence of length 0 (not trimmed), an empty Collection or Map,
     *         or an array of length 0; false for everything else
     */
    public static boolean isEmpty(final Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        return false;
    }

    /**
     * Tells whether a string is made of ASCII letters and digits only.
     *
     * @param value the string to check
     * @return true when the string is non-empty and every character is A-Z, a-z or 0-9
     */
    public static boolean isAlphanumeric(final String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            final boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            final boolean digit = c >= '0' && c <= '9';
            if (!letter && !digit) {
                return false;
            }
        }
        return true;
    }
}
