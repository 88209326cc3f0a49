package com.cyvomex.android.modules.message.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * Paged request for the system message list. The caller keeps the page as an int, so the builder
 * takes an int and stores it as a string, which is how the paged siblings send it.
 */
public class MessageRequest extends AppBaseRequest {

    private String token;
    private String page;

    private MessageRequest(Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
        this.page = builder.page;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        putRequestMap("page", page);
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

        public Builder token(String val) {
            token = val;
            return this;
        }

        public Builder page(int val) {
            page = String.valueOf(val);
            return this;
        }

        /**
         * Setters may be called in any order. A token or page not set is copied as null.
         */
        public MessageRequest build() {
            return new MessageRequest(this);
        }
    }
}
