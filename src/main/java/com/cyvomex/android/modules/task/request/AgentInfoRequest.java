/*
 * Packs a session token into a request parameter map. A caller fills the nested Builder with a
 * Context and a token and calls build(). A later getRequestMap() call writes the token under
 * "token" and returns the map kept by AppBaseRequest.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class AgentInfoRequest extends AppBaseRequest {
    private String token;

    private AgentInfoRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
    }

    /**
     * The entry is written before the base class's map is returned, so the caller gets a map that
     * holds it.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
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
        public AgentInfoRequest build() {
            return new AgentInfoRequest(this);
        }
    }
}
