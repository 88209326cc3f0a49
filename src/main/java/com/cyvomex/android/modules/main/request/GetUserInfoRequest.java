/*
 * Fetches the user's information with a token. The Builder carries a context and a token into the
 * private constructor, and getRequestMap puts in the token before returning the base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 获取用户信息
 */
public class GetUserInfoRequest extends AppBaseRequest{

    private String token;

    private GetUserInfoRequest(final Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The token is read from the field when this method runs, so the value sent is the one the
        // builder held at build().
        putRequestMap("token",token);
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

        public GetUserInfoRequest build() {
            return new GetUserInfoRequest(this);
        }

    }

}
