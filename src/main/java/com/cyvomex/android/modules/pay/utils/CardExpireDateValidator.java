package com.cyvomex.android.modules.pay.utils;

import java.util.Calendar;

/**
 * Checks a card expiry month and two-digit year against the current month. The current month
 * still counts as valid.
 */
public class CardExpireDateValidator {
    private final Calendar now;

    public CardExpireDateValidator(Calendar now) {
        this.now = now;
    }

    /**
     * True when month is 1 to 12 and 2000 + year, month is not before the month of now.
     * Non-numeric input gives false.
     *
     * @param month "MM"
     * @param year "YY"
     */
    public boolean isValid(String month, String year) {
        int m;
        int y;
        try {
            m = Integer.parseInt(month);
            y = Integer.parseInt(year);
        } catch (NumberFormatException e) {
            return false;
        }
        if (m < 1 || m > 12 || y < 0) {
            return false;
        }
        // Months counted from year 0, so year and month compare in one number.
        int expiry = (2000 + y) * 12 + (m - 1);
        int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        return expiry >= current;
    }
}
