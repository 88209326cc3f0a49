package com.cyvomex.android.modules.message.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the web login URL request. The URL is opened in a browser as it is.
 */
public class GetWebLoginUrlResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
