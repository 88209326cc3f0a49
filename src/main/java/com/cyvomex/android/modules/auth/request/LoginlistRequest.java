/*
 * Builds the parameter map for a call that takes a username and a token. The Builder collects both
 * with a Context, and getRequestMap() adds them under the keys "username" and "token" before
 * returning the AppBaseRequest map.
 */
package com.cyvomex.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class LoginlistRequest extends AppBaseRequest {

    private String username;
    private String token;

    /**
     * The constructor is private, so instances come only from Builder.build(), which passes itself
     * so the three values are copied once.
     */
    private LoginlistRequest(Builder builder) {
        context = builder.context;
        username = builder.username;
        token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("username", username);
        putRequestMap("token", token);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String username;
        private String token;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public LoginlistRequest build() {
            return new LoginlistRequest(this);
        }
    }
}
