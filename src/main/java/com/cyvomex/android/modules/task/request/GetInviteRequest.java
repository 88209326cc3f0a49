/*
 * Wraps a token for a request. Set it with a Context on the nested Builder and call build();
 * getRequestMap() then writes it under "token" into the inherited map and returns that map.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetInviteRequest extends AppBaseRequest{

    private String token;

    private GetInviteRequest(Builder builder)
    {
        context = builder.context;
        token = builder.token;
    }

    /**
     * Nothing is checked before the put, so an unset token is passed on as null.
     */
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
        public GetInviteRequest build() {
            return new GetInviteRequest(this);
        }
    }
}
