/*
 * Request holding only a token. The nested Builder takes a Context and the token, build() passes
 * them through the private constructor, and getRequestMap() puts the token under "token" and
 * returns the map kept by AppBaseRequest.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class WithdrawInfoRequest extends AppBaseRequest {

    private String token;

    /**
     * The Builder's context lands in the inherited field; a Builder used without context(...)
     * leaves it null.
     */
    private WithdrawInfoRequest(Builder builder)
    {
        context = builder.context;
        token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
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
        public WithdrawInfoRequest build() {
            return new WithdrawInfoRequest(this);
        }
    }
}
