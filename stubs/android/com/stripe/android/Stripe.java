// Stand-in for the Stripe Android SDK (com.stripe:stripe-android, served by no registry here): the client.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;
import com.stripe.android.model.StripeIntent;

import java.util.UUID;

/**
 * Contacts no one and answers unpaid: a card source is declined and a confirmed payment intent
 * still requires a payment method. Callbacks run on the main thread. Only code among the tests
 * can make it answer paid, by setting {@link #paymentHook} from the package com.stripe.android.
 */
public class Stripe {
    /** Request code the confirmation result reaches the fragment with, as the SDK's. */
    static final int PAYMENT_REQUEST_CODE = 50000;
    static final String EXTRA_CLIENT_SECRET = "client_secret";

    /** Null in every run, which means unpaid; set only by code among the tests. */
    static volatile PaymentHook paymentHook;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Stripe(Context context, String publishableKey) {
    }

    /**
     * Declines the card (onError), or when paid answers a new card source (onSuccess) whose id
     * carries the card: "src_visa_4242_12_49_" and a unique part.
     */
    public void createSource(SourceParams params, final ApiResultCallback<Source> callback) {
        mainHandler.post(() -> {
            if (isPaid()) {
                callback.onSuccess(new Source("src_" + params.cardDetails() + "_" + UUID.randomUUID().toString().replace("-", ""), null));
            } else {
                callback.onError(new Exception("Your card was declined."));
            }
        });
    }

    /** Delivers the outcome to fragment.onActivityResult, to be read by onPaymentResult. */
    public void confirmPayment(final Fragment fragment, ConfirmPaymentIntentParams params) {
        final Intent data = new Intent().putExtra(EXTRA_CLIENT_SECRET, params.getClientSecret());
        mainHandler.post(() -> fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data));
    }

    /**
     * False unless this is a confirmation result. Otherwise answers a payment intent that requires
     * a payment method (declined), or one that succeeded when paid.
     */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) {
            return false;
        }
        StripeIntent.Status status = isPaid() ? StripeIntent.Status.Succeeded : StripeIntent.Status.RequiresPaymentMethod;
        callback.onSuccess(new PaymentIntentResult(new PaymentIntent(status)));
        return true;
    }

    private static boolean isPaid() {
        PaymentHook hook = paymentHook;
        return hook != null && hook.paid();
    }
}
