/*
 * Fetches the menu for a token. The Builder supplies a context and a token, the private
 * constructor copies both, and getRequestMap adds the token before returning the base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 获取菜单
 */
public class MenuRequest extends AppBaseRequest{

    private String token;

    private MenuRequest(final Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The token is the only entry this class adds, and nothing checks that it was set.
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

        public MenuRequest build() {
            return new MenuRequest(this);
        }
    }

}
