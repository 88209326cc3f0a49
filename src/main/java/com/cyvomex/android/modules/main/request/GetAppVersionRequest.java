/*
 * Asks for the current app version for a channel. The Builder collects a context and a channel,
 * and getRequestMap adds the channel and then the public-key entry before returning the base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 获取App当前版本
 */
public class GetAppVersionRequest extends AppBaseRequest{


    private String channel;

    private GetAppVersionRequest(final Builder builder) {
        this.context = builder.context;
        this.channel = builder.channel;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("channel",this.channel);
        // The public-key step follows the channel entry, as in FirstTimeOpenRequest and
        // ImageStatusRequest. Unlike FirstTimeOpenRequest, no "system" value is sent.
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

        public GetAppVersionRequest build() {
            return new GetAppVersionRequest(this);
        }
    }

}
