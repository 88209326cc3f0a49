/*
 * Request carrying a login token and a redeem code, built through its Builder, which also supplies
 * the context. getRequestMap puts both values under the keys "token" and "code", then returns the
 * parent's getRequestMap result.
 */
package com.cyvomex.android.modules.redeem.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class RedeemRequest extends AppBaseRequest {
    private String token;
    private String code;

    /**
     * Values are copied from the builder as they are, without checks.
     */
    private RedeemRequest(Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
        this.code = builder.code;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // Runs on every call, so each call puts both keys again before returning.
        putRequestMap("token", token);
        putRequestMap("code", code);
        return super.getRequestMap();
    }

    public static final class Builder {
        private String token;
        private String code;
        private Context context;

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

        public Builder code(String val) {
            code = val;
            return this;
        }

        public RedeemRequest build() {
            return new RedeemRequest(this);
        }
    }
}
