package com.cyvomex.android.modules.help.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the help domain request. The URL is a bare base URL with no trailing "/", so callers
 * add the separator themselves.
 */
public class GetHelpDomainResponse {

    /**
     * A single string here, unlike GetDomainListResponse, which maps the same key to an array.
     */
    @SerializedName("url")
    private String domainUrl;

    public String getDomainUrl() {
        return domainUrl;
    }
}
