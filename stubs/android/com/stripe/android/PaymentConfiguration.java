// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): the key configuration.
package com.stripe.android;

import android.content.Context;

/**
 * Takes the publishable key; the stand-in contacts no one, so it keeps nothing.
 */
public class PaymentConfiguration {
    public static void init(Context context, String publishableKey) {
    }
}
