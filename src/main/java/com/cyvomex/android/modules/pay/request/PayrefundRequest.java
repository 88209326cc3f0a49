/*
 * Builds the parameters for a refund call keyed by order. A Builder gathers token and order_id,
 * and the private constructor copies them. getRequestMap adds both entries, calls
 * putRequestPublicKey, and returns the inherited map.
 */
package com.cyvomex.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class PayrefundRequest extends AppBaseRequest {


    private String token;
    private String order_id;

    private PayrefundRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        this.order_id = builder.order_id;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        // The key string matches the field name order_id, which also keeps its underscore in the
        // builder setter.
        putRequestMap("order_id", order_id);

        putRequestPublicKey();
        return super.getRequestMap();
    }


    public static final class Builder {
        private Context context;
        private String token;
        private String order_id;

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

        public Builder order_id(String val) {
            order_id = val;
            return this;
        }


        /**
         * No field is checked here, so a request built without order_id carries null for it.
         */
        public PayrefundRequest build() {
            return new PayrefundRequest(this);
        }
    }
}
