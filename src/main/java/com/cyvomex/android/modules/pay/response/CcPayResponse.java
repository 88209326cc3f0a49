/*
 * Carries the single "url" value that Gson reads from a response; with no setter, only
 * deserialization fills it.
 */
package com.cyvomex.android.modules.pay.response;

import com.google.gson.annotations.SerializedName;

public class CcPayResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
