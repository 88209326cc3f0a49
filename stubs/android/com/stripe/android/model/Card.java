// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): a card.
package com.stripe.android.model;

/**
 * The card a source is made from. The stand-in sends it nowhere; it keeps the number and expiry
 * for the source id, which carries the brand, the last four digits and the expiry.
 */
public class Card {
    private final String number;
    private final Integer expMonth;
    private final Integer expYear;

    private Card(String number, Integer expMonth, Integer expYear) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
    }

    public static Card create(String number, Integer expMonth, Integer expYear, String cvc) {
        return new Card(number, expMonth, expYear);
    }

    /** "visa_4242_12_49": brand, last four digits, expiry month and year. */
    String details() {
        String brand = number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "card";
        return String.format("%s_%s_%02d_%02d", brand, number.substring(number.length() - 4), expMonth, expYear);
    }
}
