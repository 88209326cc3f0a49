/*
 * Request with a single "token" parameter, built through the nested Builder. The private
 * constructor copies the Builder's context and token, and getRequestMap() adds the token before
 * returning the map from AppBaseRequest.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetStatusRequest extends AppBaseRequest {
    private String token;

    private GetStatusRequest(Builder builder)
    {
        context = builder.context;
        token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        return super.getRequestMap();
    }

    /**
     * Each Builder setter returns the Builder itself, so calls can be chained and ended with
     * build().
     */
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
        public GetStatusRequest build() {
            return new GetStatusRequest(this);
        }
    }
}
