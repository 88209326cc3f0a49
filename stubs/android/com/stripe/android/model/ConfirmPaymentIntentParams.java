// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): the parameters of a confirmation.
package com.stripe.android.model;

/**
 * Confirms the payment intent named by its client secret with the given card.
 */
public class ConfirmPaymentIntentParams {
    private final String clientSecret;

    private ConfirmPaymentIntentParams(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodCreateParams(PaymentMethodCreateParams params, String clientSecret) {
        return new ConfirmPaymentIntentParams(clientSecret);
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
