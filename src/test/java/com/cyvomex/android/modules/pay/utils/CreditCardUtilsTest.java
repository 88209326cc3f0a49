/*
 * Exercises CreditCardUtils' static helpers: the card type read from the leading digits, the
 * number lengths each type accepts, and the MM/YY expiry check. The expiry test reads the real
 * clock and formats the current month and the month before through mmYy, so it holds on whatever
 * day it runs.
 */
package com.cyvomex.android.modules.pay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

/**
 * Card type by prefix, number length per type, and the MM/YY expiry check.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardUtilsTest {

    @Test
    public void cardTypeFollowsThePrefix() {
        assertEquals(CreditCardUtils.VISA, CreditCardUtils.getCardType("4111"));
        assertEquals(CreditCardUtils.MASTERCARD, CreditCardUtils.getCardType("5500"));
        assertEquals(CreditCardUtils.DISCOVER, CreditCardUtils.getCardType("6011"));
        // Prefixes outside the three recognised types give NONE.
        assertEquals(CreditCardUtils.NONE, CreditCardUtils.getCardType("5600"));
        assertEquals(CreditCardUtils.NONE, CreditCardUtils.getCardType("3400"));
    }

    @Test
    public void visaTakes13Or16DigitsOthersOnly16() {
        assertTrue(CreditCardUtils.isValid("4111111111111"));
        assertTrue(CreditCardUtils.isValid("4111111111111111"));
        // 14 digits sits between the two Visa lengths of 13 and 16, so it fails.
        assertFalse(CreditCardUtils.isValid("41111111111111"));
        assertTrue(CreditCardUtils.isValid("5500000000000004"));
        assertFalse(CreditCardUtils.isValid("5500000000004"));
        assertTrue(CreditCardUtils.isValid("6011000000000004"));
        // An unrecognised prefix fails even with 16 digits.
        assertFalse(CreditCardUtils.isValid("3400000000000009"));
        assertFalse(CreditCardUtils.isValid("411"));
    }

    @Test
    public void expiryDateIsValidFromTheCurrentMonthOn() {
        Calendar now = Calendar.getInstance();
        assertTrue(CreditCardUtils.isValidDate(mmYy(now)));
        // The clone leaves now untouched, and add rolls back across a year, so January 2031
        // becomes "12/30".
        Calendar past = (Calendar) now.clone();
        past.add(Calendar.MONTH, -1);
        assertFalse(CreditCardUtils.isValidDate(mmYy(past)));
        assertFalse(CreditCardUtils.isValidDate("13/99"));
        // A one-digit month is refused even though it names a real month.
        assertFalse(CreditCardUtils.isValidDate("1/99"));
    }

    private static String mmYy(Calendar calendar) {
        // MONTH is zero-based, hence the +1; March 2031 formats as "03/31".
        return String.format(Locale.US, "%02d/%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR) % 100);
    }
}
