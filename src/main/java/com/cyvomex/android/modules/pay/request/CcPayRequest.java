/*
 * Builds the parameters for a card payment call from a token, pid and channel gathered by a
 * Builder. build() passes the builder to the private constructor. getRequestMap adds the three
 * values as entries, calls putRequestPublicKey, and returns the inherited map.
 */
package com.cyvomex.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 信用卡支付请求
 */
public class CcPayRequest extends AppBaseRequest {


    private String token;
    private String  pid;
    private String  channel;


    private CcPayRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        pid = builder.pid;
        channel = builder.channel;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        putRequestMap("pid", pid);
        putRequestMap("channel", channel);


        // This runs after the field entries and before the inherited getRequestMap, so whatever it
        // adds sits alongside them. This request adds no system entry.
        putRequestPublicKey();
        return super.getRequestMap();
    }


    public static final class Builder {
        private Context context;
        private String token;
        private String  pid;
        private String  channel;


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

        public Builder pid(String val) {
            pid = val;
            return this;
        }
        public Builder channel(String val) {
            channel = val;
            return this;
        }


        public CcPayRequest build() {
            return new CcPayRequest(this);
        }
    }
}
