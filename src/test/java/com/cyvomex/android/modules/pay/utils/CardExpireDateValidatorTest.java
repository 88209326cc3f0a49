/*
 * Checks CardExpireDateValidator against a calendar pinned to 15 June 2030, so each month and
 * two-digit year pair is judged against that fixed date and not the real clock. All tests share
 * one validator built from that date.
 */
package com.cyvomex.android.modules.pay.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * Expiry month and two-digit year against a fixed "now" of June 2030.
 */
@RunWith(RobolectricTestRunner.class)
public class CardExpireDateValidatorTest {
    private final CardExpireDateValidator validator = new CardExpireDateValidator(june2030());

    @Test
    public void pastMonthIsInvalid() {
        // "05"/"30" is May 2030, one month before the pinned date; "12"/"29" is a whole year back.
        assertFalse(validator.isValid("05", "30"));
        assertFalse(validator.isValid("12", "29"));
    }

    @Test
    public void monthOutside01To12IsInvalid() {
        assertFalse(validator.isValid("00", "31"));
        assertFalse(validator.isValid("13", "31"));
    }

    @Test
    public void currentOrFutureMonthIsValid() {
        // June of the pinned year passes, so the current month itself still counts as valid.
        assertTrue(validator.isValid("06", "30"));
        assertTrue(validator.isValid("01", "31"));
    }

    @Test
    public void nonNumericInputIsInvalid() {
        assertFalse(validator.isValid("ab", "31"));
    }

    private static Calendar june2030() {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so the calendar holds only the date set below and no time
        // taken from the real clock.
        calendar.clear();
        calendar.set(2030, Calendar.JUNE, 15);
        return calendar;
    }
}
