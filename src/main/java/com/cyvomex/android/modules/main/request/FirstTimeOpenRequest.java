/*
 * Reports the first launch of the app. The Builder supplies a context and a channel, and
 * getRequestMap sends that channel plus a fixed "system" value before returning the base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 首次启动 APP
 */
public class FirstTimeOpenRequest extends AppBaseRequest{

    private String channel;

    private FirstTimeOpenRequest(final Builder builder) {
        this.context = builder.context;
        this.channel = builder.channel;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("channel",this.channel);
        // "system" is the constant integer 1, not a builder field, so every instance sends the
        // same value.
        putRequestMap("system",1);
        // putRequestPublicKey runs after this class's own entries, as in GetAppVersionRequest and
        // ImageStatusRequest. The other requests here do not call it.
        putRequestPublicKey();
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String channel;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public FirstTimeOpenRequest build() {
            return new FirstTimeOpenRequest(this);
        }
    }
}
