/*
 * Asks for one page of child entries under a given nid. The Builder gathers token, nid and page as
 * strings, build() copies them, and getRequestMap writes nid, page and token into the base map
 * before returning it.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetAllNationalChildVPNRequest extends AppBaseRequest{
    private String token;
    private String nid;
    private String page;

    private GetAllNationalChildVPNRequest(final Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
        this.nid = builder.nid;
        // page is kept as a String, so a caller passes, for example, "2" rather than the integer
        // 2. No range or format is checked here.
        this.page = builder.page;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The Builder setters may be called in any order. build() reads all three fields at once,
        // and this method always adds them as nid, page, token.
        putRequestMap("nid",this.nid);
        putRequestMap("page",this.page);
        putRequestMap("token",this.token);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String token;
        private String nid;
        private String page;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder page(String page) {
            this.page = page;
            return this;
        }

        public Builder nid(String nid) {
            this.nid = nid;
            return this;
        }

        public GetAllNationalChildVPNRequest build() {
            return new GetAllNationalChildVPNRequest(this);
        }
    }
}
