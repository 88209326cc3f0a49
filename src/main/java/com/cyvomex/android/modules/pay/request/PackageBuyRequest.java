/*
 * Builds parameters holding a token and a fixed system value through a Builder whose build()
 * passes itself to the private constructor. getRequestMap adds the entries and returns the
 * inherited map.
 */
package com.cyvomex.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class PackageBuyRequest extends AppBaseRequest {


    private String token;

    private PackageBuyRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        // The system entry is always the Integer 1, independent of the builder, and no
        // putRequestPublicKey call is made here.
        putRequestMap("system", 1);
        return super.getRequestMap();
    }


    public static final class Builder {
        private Context context;
        private String token;

        public Builder() {
        }

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        public PackageBuyRequest build() {
            return new PackageBuyRequest(this);
        }
    }
}
