/*
 * Builds the parameters for submitting a payment from token, pid, source, type and coupon plus a
 * fixed system value. A Builder records each value, and build() passes the builder to the private
 * constructor, which copies them. getRequestMap writes the five builder values and the system
 * entry, then returns the inherited map. It sends the same keys as SubmitPaymentRequest, without
 * email, name and address.
 */
package com.cyvomex.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class SubmitPaymentAlipayWechatRequest extends AppBaseRequest {


    private String token;
    private String pid;


    private String source;
    private String type;
    private String coupon;

    private SubmitPaymentAlipayWechatRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        pid = builder.pid;
        source = builder.source;
        type = builder.type;
        coupon = builder.coupon;

    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        putRequestMap("pid", pid);
        putRequestMap("source", source);
        putRequestMap("type", type);
        // Coupon is put on every call; if coupon() was never called on the builder, the value
        // passed here is null.
        putRequestMap("coupon", coupon);
        // The system entry is added last here but is still the Integer 1, and no
        // putRequestPublicKey call is made.
        putRequestMap("system", 1);

        return super.getRequestMap();
    }


    public static final class Builder {
        private Context context;
        private String token;
        private String pid;
        private String source;
        private String type;
        private String coupon;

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

        public Builder source(String val) {
            source = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder coupon(String val) {
            coupon = val;
            return this;
        }


        public SubmitPaymentAlipayWechatRequest build() {
            return new SubmitPaymentAlipayWechatRequest(this);
        }
    }
}
