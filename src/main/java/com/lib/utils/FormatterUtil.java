package com.lib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class FormatterUtil {

    private FormatterUtil() {
        // Not used.
    }

    /**
     * Formats a number with thousands grouped by commas and at most two decimals (half-up), using
     * US symbols: "12345" gives "12,345", "10.0" gives "10", "62.5" gives "62.5". A lone comma
     * followed by one or two digits ("62,5") is read as a decimal separator. Never throws.
     *
     * @param value the number as text
     * @return the formatted number; "0" for null, the input unchanged if it cannot be parsed
     */
    public static String getDecimalFormatWithCommas(final String value) {
        if (value == null) {
            return "0";
        }
        final BigDecimal number = toBigDecimal(value);
        if (number == null) {
            return value;
        }
        final DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        final String result = format.format(number);
        // Small negative values round to "-0"; show them as "0".
        return "-0".equals(result) ? "0" : result;
    }

    /**
     * Formats an int as plain digits with no grouping: 1234 gives "1234".
     *
     * @param value the number
     * @return the digits, with a leading "-" for negative values
     */
    public static String getDecimalFormatWithoutCommas(final int value) {
        return Integer.toString(value);
    }

    /**
     * Parses a number to a double. Never throws.
     *
     * @param value the number as text; grouping commas are allowed
     * @return the value, or 0 for null, empty or non-numeric input
     */
    public static double getValueWithDouble(final String value) {
        final BigDecimal number = value == null ? null : toBigDecimal(value);
        return number == null ? 0 : number.doubleValue();
    }

    /** Reads plain, grouped ("12,345") or comma-decimal ("62,5") text; null when unparsable. */
    private static BigDecimal toBigDecimal(final String value) {
        String text = value.trim();
        if (text.isEmpty()) {
            return null;
        }
        if (text.indexOf('.') < 0 && text.matches("[+-]?\\d+,\\d{1,2}")) {
            text = text.replace(',', '.');
        } else {
            text = text.replace(",", "");
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
