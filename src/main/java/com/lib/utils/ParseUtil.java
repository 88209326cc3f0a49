package com.lib.utils;

public final class ParseUtil {

    private ParseUtil() {
        // Not used.
    }

    /**
     * Parses a double. Never throws.
     *
     * @param value the text, surrounding spaces ignored
     * @return the parsed value, or 0 for null, empty, non-numeric, NaN or infinite input
     */
    public static double parseDouble(final String value) {
        if (value == null) {
            return 0;
        }
        try {
            final double result = Double.parseDouble(value.trim());
            return Double.isNaN(result) || Double.isInfinite(result) ? 0 : result;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses a float. Never throws.
     *
     * @param value the text, surrounding spaces ignored
     * @return the parsed value, or 0 for null, empty, non-numeric, NaN or infinite input
     */
    public static float parseFloat(final String value) {
        if (value == null) {
            return 0;
        }
        try {
            final float result = Float.parseFloat(value.trim());
            return Float.isNaN(result) || Float.isInfinite(result) ? 0 : result;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses a decimal int, so "07" gives 7. Never throws.
     *
     * @param value the text, surrounding spaces ignored
     * @return the parsed value, or 0 for null, empty, non-integer or out-of-range input
     */
    public static int parseInt(final String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses a decimal long. Never throws.
     *
     * @param value the text, surrounding spaces ignored
     * @return the parsed value, or 0 for null, empty, non-integer or out-of-range input
     */
    public static long parseLong(final String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
