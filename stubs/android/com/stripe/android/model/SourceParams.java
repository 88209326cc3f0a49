// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): the parameters of a new source.
package com.stripe.android.model;

/**
 * What Stripe.createSource is asked to make; the stand-in needs nothing from it.
 */
public class SourceParams {
    public static SourceParams createCardParams(Card card) {
        return new SourceParams();
    }
}
