/*
 * Queries image status for a channel. The Builder collects a context and a channel, and
 * getRequestMap adds the channel, then the public-key entry, then returns the base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class ImageStatusRequest  extends AppBaseRequest{

    private String channel;

    private ImageStatusRequest(final Builder builder) {
        this.context = builder.context;
        this.channel = builder.channel;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("channel",this.channel);
        // These are the same two steps, in the same order, that GetAppVersionRequest takes: the
        // channel first, then the public key.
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

        public ImageStatusRequest build() {
            return new ImageStatusRequest(this);
        }
    }
}
