// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): a card.
package com.stripe.android.model;

/**
 * The card a source is made from. The stand-in sends it nowhere, so it keeps none of its details.
 */
public class Card {
    public static Card create(String number, Integer expMonth, Integer expYear, String cvc) {
        return new Card();
    }
}
