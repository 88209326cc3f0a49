/*
 * Request object carrying only a token. The nested Builder gathers context and token, build()
 * passes itself to the private constructor, and getRequestMap() adds the token to the inherited
 * map before returning it.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class AgentLimitRequest extends AppBaseRequest{

    private String token;

    /**
     * Private, so instances come only from Builder.build(); a token never set on the Builder
     * arrives here as null.
     */
    private AgentLimitRequest(Builder builder)
    {
        context = builder.context;
        token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        return super.getRequestMap();
    }

    public static final class Builder{

        private Context context;
        private String token;

        public Builder()
        {

        }

        public Builder context(Context val) {
            context = val;
            return this;
        }
        public Builder token(String val) {
            token = val;
            return this;
        }

        public AgentLimitRequest build() {
            return new AgentLimitRequest(this);
        }
    }
}
