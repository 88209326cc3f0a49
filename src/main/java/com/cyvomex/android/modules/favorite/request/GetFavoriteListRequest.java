/*
 * Carries the token and page number for the favorites list call and puts both into the request
 * map. Instances are only made through the Builder, and any field not set there stays null.
 */
package com.cyvomex.android.modules.favorite.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetFavoriteListRequest extends AppBaseRequest {

    private String token;
    private String page;

    private GetFavoriteListRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        page = builder.page;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // page is a string, and the fragment passes String.valueOf(page), so page 2 is sent as
        // "2". Both keys are added before the base class returns its map.
        putRequestMap("page", page);
        putRequestMap("token", token);

        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String page;

        public Builder() {
        }

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder page(String val) {
            page = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        /**
         * No field is required, so build() works with any subset set.
         */
        public GetFavoriteListRequest build() {
            return new GetFavoriteListRequest(this);
        }
    }
}
