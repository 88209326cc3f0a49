/*
 * Signs out of the account. The Builder takes a context and the token, build() passes them to the
 * private constructor, and getRequestMap adds the token to the base map before returning it.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 退出账号
 */
public class LogoutRequest extends AppBaseRequest{

    private String token;


    private LogoutRequest(final Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The token is the only value sent for the logout. A token that was never set on the
        // builder is passed on as null.
        putRequestMap("token",this.token);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        private String token;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public LogoutRequest build() {
            return new LogoutRequest(this);
        }
    }
}
