/*
 * Builds the parameter map for a request that sends token, pid, stripeToken and email plus a fixed
 * system value. A Builder gathers the values, and build() hands the builder to the private
 * constructor, which copies each one once. getRequestMap adds them as entries and then defers to
 * the inherited map.
 */
package com.cyvomex.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class CardsubscriptionRequest extends AppBaseRequest {


    private String token;
    private String pid;
    private String stripeToken;
    /**
     * This field is final, unlike its sibling fields, so it is fixed at construction. The other
     * fields are not reassigned after construction either.
     */
    private final String email;


    private CardsubscriptionRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        pid = builder.pid;
        stripeToken = builder.stripeToken;
        email = builder.email;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        // The system entry is the Integer 1 on every call, not a value taken from the builder.
        putRequestMap("system", 1);
        putRequestMap("pid", pid);
        putRequestMap("stripeToken", stripeToken);
        putRequestMap("email", email);
        return super.getRequestMap();
    }


    public static final class Builder {
        private Context context;
        private String token;
        private String pid;
        private String stripeToken;
        private String email;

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

        public Builder stripeToken(String val) {
            stripeToken = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }


        public CardsubscriptionRequest build() {
            return new CardsubscriptionRequest(this);
        }
    }
}
