/*
 * Carries a refresh token for the token-refresh call. The Builder takes a context and the refresh
 * token, and getRequestMap sends it under "refresh_token" before returning the base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 刷新Token
 *
 */
public class RefreshTokenRequest extends AppBaseRequest{

    private String refreshToken;

    private RefreshTokenRequest(final Builder builder) {
        this.context = builder.context;
        this.refreshToken = builder.refreshToken;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The field is named refreshToken but the key is the literal "refresh_token", so renaming
        // one does not rename the other. No access token is sent.
        putRequestMap("refresh_token",refreshToken);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        private String refreshToken;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder refreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        public RefreshTokenRequest build() {
            return new RefreshTokenRequest(this);
        }
    }
}
