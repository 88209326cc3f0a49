/*
 * Checks card numbers and expiry dates held as strings. getCardType picks a brand constant from
 * the leading digits, and isValid combines that brand with an allowed length. isValidDate parses
 * an MM/YY string and accepts it when its month is not before the current month.
 */
package com.cyvomex.android.modules.pay.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;

public class CreditCardUtils {
    public static final int NONE = 0;
    public static final int VISA = 1;
    public static final int MASTERCARD = 2;
    public static final int DISCOVER = 3;
    public static final int AMEX = 4;

    public final static String AMEX_PREFIX = "34,37,";
    public final static String DISCOVER_PREFIX = "6011";
    public final static String MASTERCARD_PREFIX = "51,52,53,54,55,";
    public final static String VISA_PREFIX = "4";

    /**
     * Needs at least two characters, and four when the number is neither Visa nor Mastercard;
     * isValid only calls it on strings of four or more.
     */
    public static int getCardType(String card){
        String number = card.substring(0,1);
        if(number.equals(VISA_PREFIX)) return VISA;
        // The appended comma makes the match exact: "53" becomes "53,", which occurs in the list,
        // so only the prefixes 51 through 55 match.
        if(MASTERCARD_PREFIX.contains(card.substring(0,2) + ",")) return MASTERCARD;
        number = card.substring(0,4);
        if(number.equals(DISCOVER_PREFIX)) return DISCOVER;
        return NONE;
    }

    public static boolean isValid(String card){
        boolean ret = false;
        // Strings shorter than four characters stay false without ever reaching getCardType.
        if (!TextUtils.isEmpty(card) && card.length() >= 4) {
            // Example: a 16-digit number starting with 4 is valid, while a 15-digit one is not.
            // The Mastercard and Discover checks below accept only 16 digits.
            ret = getCardType(card) == VISA && (card.length() == 13 || card.length() == 16);
            if(getCardType(card) == MASTERCARD && card.length() == 16) ret = true;
            if(getCardType(card) == DISCOVER && card.length() == 16) ret = true;
        }

        return ret;
    }

    public static boolean isValidDate(String date) {
        // Expects exactly five characters in MM/YY form; the character at index 2 is skipped, not
        // checked.
        if (!TextUtils.isEmpty(date) && date.length() == 5) {
            String mm = date.substring(0, 2);
            String yy = date.substring(3, 5);
            try {
                int month = Integer.parseInt(mm) - 1;
                int year = Integer.parseInt(yy);
                Calendar calendarNow = Calendar.getInstance();
                // Both calendars are pinned to the first of the month with the same clock fields,
                // so that the comparison turns on month and year.
                calendarNow.set(Calendar.DATE, 1);
                calendarNow.set(Calendar.HOUR, 12);
                calendarNow.set(Calendar.MINUTE, 0);
                calendarNow.set(Calendar.SECOND, 0);
                calendarNow.set(Calendar.MILLISECOND, 0);
                Calendar calendarInput = Calendar.getInstance();
                calendarInput.set(Calendar.DATE, 1);
                calendarInput.set(Calendar.HOUR, 12);
                calendarInput.set(Calendar.MINUTE, 0);
                calendarInput.set(Calendar.SECOND, 0);
                calendarInput.set(Calendar.MILLISECOND, 0);
                // A month of "00" or above "12" gives an index outside 0 to 11 and fails. The
                // two-digit year is read as 2000 plus its value.
                if (month > -1 && month < 12 && year > -1) {
                    calendarInput.set(Calendar.MONTH, month);
                    calendarInput.set(Calendar.YEAR, 2000 + year);
                    Log.d("Util", "isValidDate: "+ calendarNow.compareTo(calendarInput));
                    // Example: "05/27" sets the input to May 2027, and it passes whenever the
                    // current month is May 2027 or earlier, so a card is still valid during its
                    // expiry month.
                    return calendarNow.compareTo(calendarInput) <= 0;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
