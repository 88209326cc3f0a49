// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): the parameters of a new source.
package com.stripe.android.model;

/**
 * What Stripe.createSource is asked to make: a source of this card.
 */
public class SourceParams {
    private final Card card;

    private SourceParams(Card card) {
        this.card = card;
    }

    public static SourceParams createCardParams(Card card) {
        return new SourceParams(card);
    }

    /** The card's brand, last four digits and expiry, as the source id carries them. */
    public String cardDetails() {
        return card.details();
    }
}
