package com.stripe.android;

/**
 * Switches the Stripe stand-in to paid for one test: a card source is then made and a confirmed
 * payment succeeds. Only tests use it; call {@link #off()} when the test ends.
 */
public final class StripePaid {
    private StripePaid() {
    }

    public static void on() {
        Stripe.paymentHook = () -> true;
    }

    public static void off() {
        Stripe.paymentHook = null;
    }
}
