/*
 * Builds parameters with a token, a channel and a fixed system value. A Builder collects the
 * context, channel and token, and build() hands them to the private constructor. getRequestMap
 * then writes the three entries and returns the inherited map.
 */
package com.cyvomex.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class PaymenttypeRequest extends AppBaseRequest {


    private String channel;
    private String token;


    private PaymenttypeRequest(Builder builder) {
        context = builder.context;
        channel = builder.channel;
        token = builder.token;

    }

    @Override
    public Map<String, Object> getRequestMap() {

        putRequestMap("token", token);
        putRequestMap("channel", channel);
        // The system entry is the constant Integer 1 rather than a builder value, and no
        // putRequestPublicKey call follows.
        putRequestMap("system", 1);

        return super.getRequestMap();
    }


    public static final class Builder {
        private Context context;
        private String channel;
        private String token;


        public Builder() {
        }

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder channel(String val) {
            channel = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }


        public PaymenttypeRequest build() {
            return new PaymenttypeRequest(this);
        }
    }
}
