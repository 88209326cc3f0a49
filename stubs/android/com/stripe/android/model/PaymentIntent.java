// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): a payment intent.
package com.stripe.android.model;

/**
 * A payment intent, of which the app reads the status only.
 */
public class PaymentIntent implements StripeIntent {
    private final Status status;

    public PaymentIntent(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
