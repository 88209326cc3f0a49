/*
 * Request carrying just a token. The nested Builder collects a Context and the token, build()
 * hands both to the private constructor, and getRequestMap() stores the token under "token" before
 * returning the base class's map.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetCalendarRequest extends AppBaseRequest{
    private String token;

    /**
     * The context goes into the field inherited from AppBaseRequest, the token into this class's
     * own field.
     */
    private GetCalendarRequest(Builder builder)
    {
        context = builder.context;
        token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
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
        public GetCalendarRequest build() {
            return new GetCalendarRequest(this);
        }
    }
}
