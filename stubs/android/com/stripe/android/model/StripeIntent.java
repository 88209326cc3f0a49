// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): an intent and its status.
package com.stripe.android.model;

/**
 * An intent with a status.
 */
public interface StripeIntent {
    Status getStatus();

    /** The statuses the app tells apart. */
    enum Status {
        RequiresPaymentMethod,
        Succeeded
    }
}
