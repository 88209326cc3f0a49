/*
 * Carries a token for a service call. Builder.context and Builder.token fill the builder, build()
 * passes it to the private constructor, and getRequestMap puts in the token before returning the
 * base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class DefaultServiceRequest extends AppBaseRequest{

    private String token;

    private DefaultServiceRequest(final Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The token is added each time getRequestMap runs, not in the constructor, so the value
        // sent is whatever the builder held at build().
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

        public DefaultServiceRequest build() {
            return new DefaultServiceRequest(this);
        }
    }
}
