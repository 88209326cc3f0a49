// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): the confirmation result.
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

/**
 * The payment intent as it stands after a confirmation.
 */
public class PaymentIntentResult {
    private final PaymentIntent intent;

    public PaymentIntentResult(PaymentIntent intent) {
        this.intent = intent;
    }

    public PaymentIntent getIntent() {
        return intent;
    }
}
