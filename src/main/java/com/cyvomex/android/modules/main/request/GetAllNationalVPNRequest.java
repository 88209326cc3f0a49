/*
 * Requests the VPN list for every country. The Builder carries a context and a token into the
 * private constructor, and getRequestMap adds the token as its only entry before returning the
 * base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 获取全部国家的VPN
 */
public class GetAllNationalVPNRequest extends AppBaseRequest {

    private String token;

    private GetAllNationalVPNRequest(final Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The token is the only parameter. If the builder never received one, null is passed on.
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

        public GetAllNationalVPNRequest build() {
            return new GetAllNationalVPNRequest(this);
        }
    }
}
