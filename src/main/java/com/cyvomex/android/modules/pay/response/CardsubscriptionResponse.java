package com.cyvomex.android.modules.pay.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the card subscription request. The client secret is handed to the payment intent
 * confirmation; callers treat an empty value as a failure.
 */
public class CardsubscriptionResponse {

    @SerializedName("client_secret")
    private String clientSecret;

    public String getClientSecret() {
        return clientSecret;
    }
}
