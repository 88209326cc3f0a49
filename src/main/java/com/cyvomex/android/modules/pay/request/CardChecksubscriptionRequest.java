/*
 * Builds request parameters carrying a token and a fixed system value. Callers fill a Builder and
 * call build(), and the private constructor copies the builder's context and token into the
 * request. getRequestMap later turns the token into an entry.
 */
package com.cyvomex.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class CardChecksubscriptionRequest extends AppBaseRequest {


    private String token;

    private CardChecksubscriptionRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // A token left unset on the builder stays null here and is passed to putRequestMap
        // unchanged.
        putRequestMap("token", token);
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

        public CardChecksubscriptionRequest build() {
            return new CardChecksubscriptionRequest(this);
        }
    }
}
