// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): the result callback.
package com.stripe.android;

/**
 * Receives the result of a Stripe call, once, on the main thread.
 */
public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
