/*
 * Sends a token and an nid for a busy update. The Builder gathers both along with a context,
 * build() passes them to the private constructor, and getRequestMap writes "token" then "nid" into
 * the base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class UpdateBusyRequest extends AppBaseRequest{

    private String token;
    private String nid;

    private UpdateBusyRequest(final Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
        // Both values come straight from the builder. nid is a String here, as in
        // GetAllNationalChildVPNRequest, and neither value is checked for null or emptiness.
        this.nid = builder.nid;
    }

    @Override
    public Map<String,Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("nid",nid);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;

        private String token;
        private String nid;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder nid(String nid) {
            this.nid = nid;
            return this;
        }

        public UpdateBusyRequest build() {
            return new UpdateBusyRequest(this);
        }
    }
}
