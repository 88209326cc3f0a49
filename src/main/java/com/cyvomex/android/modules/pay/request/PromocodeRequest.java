/*
 * Builds the parameters for checking a coupon against a pid, with a fixed system value and no
 * token. A Builder collects pid and coupon, and the private constructor copies them. getCoupon
 * exposes the coupon after the request is built.
 */
package com.cyvomex.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class PromocodeRequest extends AppBaseRequest {


    private String pid;


    private String coupon;
    /**
     * Returns the value copied from the builder at construction, or null if coupon() was never
     * called.
     */
    public String getCoupon() {
        return coupon;
    }
    private PromocodeRequest(Builder builder) {
        context = builder.context;
        pid = builder.pid;
        coupon = builder.coupon;

    }

    @Override
    public Map<String, Object> getRequestMap() {
        // No token entry is added, unlike every other request in this package.
        putRequestMap("pid", pid);
        putRequestMap("system", 1);
        putRequestMap("coupon", coupon);
        return super.getRequestMap();
    }


    public static final class Builder {
        private Context context;
        private String pid;
        private String coupon;

        public Builder() {
        }

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder pid(String val) {
            pid = val;
            return this;
        }

        public Builder coupon(String val) {
            coupon = val;
            return this;
        }

        public PromocodeRequest build() {
            return new PromocodeRequest(this);
        }
    }
}
