// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): a new payment method.
package com.stripe.android.model;

/**
 * A card the CardInputWidget accepted. The stand-in sends it nowhere, so it keeps none of its
 * details.
 */
public class PaymentMethodCreateParams {
}
