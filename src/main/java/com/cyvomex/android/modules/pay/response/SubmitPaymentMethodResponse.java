/*
 * Extends RefreshTokenResponse with three strings read by Gson: one stored under the "qr_code_url"
 * key, one under "dsecure" and one under "client_secret".
 */
package com.cyvomex.android.modules.pay.response;

import com.cyvomex.android.modules.main.response.RefreshTokenResponse;
import com.google.gson.annotations.SerializedName;

public class SubmitPaymentMethodResponse extends RefreshTokenResponse {

    @SerializedName("qr_code_url")
    private String id;

    @SerializedName("dsecure")
    private String dsecure;

    public String getDsecure() {
        return dsecure;
    }

    @SerializedName("client_secret")
    private String clientSecret;


    public String getClientSecret() {
        return clientSecret;
    }


    /**
     * Overrides the parent's getId, so callers get the value Gson stored from the "qr_code_url"
     * key rather than whatever the parent holds.
     */
    @Override
    public String getId() {
        return id;
    }

}
