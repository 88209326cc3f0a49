/*
 * Carries the token and node key for a favorite update and puts both into the request map. It is
 * built only through its Builder, and fields left unset stay null.
 */
package com.cyvomex.android.modules.favorite.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class UpdateVpnFavoriteRequest extends AppBaseRequest {

    private String token;
    private String nodeKey;

    private UpdateVpnFavoriteRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        nodeKey = builder.nodeKey;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The node key is sent under the key "node", not "nodeKey". Both entries are added before
        // the base class returns its map.
        putRequestMap("node", nodeKey);
        putRequestMap("token", token);

        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String nodeKey;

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

        public Builder nodeKey(String val) {
            nodeKey = val;
            return this;
        }

        /**
         * Nothing is checked here, so a missing token or node key reaches the request map as null.
         */
        public UpdateVpnFavoriteRequest build() {
            return new UpdateVpnFavoriteRequest(this);
        }
    }
}
