// Stand-in for the Stripe Android SDK: the test hook of the stand-in (no counterpart in the SDK).
package com.stripe.android;

/**
 * Decides whether the stand-in {@link Stripe} answers paid. Package-private: its only
 * implementation lives among the tests, which install it in {@code Stripe.paymentHook}.
 */
interface PaymentHook {
    boolean paid();
}
