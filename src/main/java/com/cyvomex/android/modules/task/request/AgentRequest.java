/*
 * Holds a token for a request and exposes it through getRequestMap(), which stores it under
 * "token" and returns the base class's map; instances are made only through the nested Builder.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class AgentRequest extends AppBaseRequest{

    private String token;

    private AgentRequest(Builder builder)
    {
        context = builder.context;
        token = builder.token;
    }

    /**
     * The context set on the Builder is not added here; only the token becomes a map entry.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);

        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;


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
        public AgentRequest build() {
            return new AgentRequest(this);
        }
    }

}
