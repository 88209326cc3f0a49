/*
 * Holds the token and page number for a history-list call. Instances are built only through the
 * Builder, and both values are added to the base request map when it is read.
 */
package com.cyvomex.android.modules.history.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetHistoryListRequest extends AppBaseRequest {
    private String token;
    private String page;

    /**
     * Copies the context into the inherited field, so the base request receives the Builder's
     * context.
     */
    private GetHistoryListRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        page = builder.page;
    }

    /**
     * Both values are put on every call. The page arrives as a string, for example "1".
     */
    @Override public Map<String, Object> getRequestMap() {
        putRequestMap("page", page);
        putRequestMap("token", token);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String page;

        public Builder() {}

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        public Builder page(String val) {
            page = val;
            return this;
        }

        public GetHistoryListRequest build() {
            return new GetHistoryListRequest(this);
        }
    }
}
