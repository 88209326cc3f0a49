/*
 * Builds the parameters for submitting a payment with billing details: token, pid, source, type
 * and coupon, then email, name and address, plus a fixed system value. Values flow from the
 * Builder's setters through build() into the private constructor, which copies all eight.
 * getRequestMap writes them as entries before returning the inherited map. Its keys are a superset
 * of those sent by SubmitPaymentAlipayWechatRequest.
 */
package com.cyvomex.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class SubmitPaymentRequest extends AppBaseRequest {


    private String token;
    private String pid;
    private String source;
    private String type;
    private String coupon;


    /**
     * These three billing fields are set only by their own builder setters, independent of the
     * payment fields above; leaving any of them unset keeps it null.
     */
    private String email;
    private String name;
    private String address;

    private SubmitPaymentRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        pid = builder.pid;
        source = builder.source;
        type = builder.type;
        coupon = builder.coupon;

        email = builder.email;
        name = builder.name;
        address = builder.address;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        putRequestMap("pid", pid);
        putRequestMap("source", source);
        putRequestMap("type", type);
        putRequestMap("coupon", coupon);


        // Billing entries are added after the payment entries, and none is checked for empty or
        // null before it is put.
        putRequestMap("email", email);
        putRequestMap("name", name);
        putRequestMap("address", address);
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


        private String email;
        private String name;
        private String address;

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

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder address(String val) {
            address = val;
            return this;
        }


        /**
         * The builder keeps its values after build(), so calling it again after changing setters
         * yields a separate request.
         */
        public SubmitPaymentRequest build() {
            return new SubmitPaymentRequest(this);
        }
    }
}
