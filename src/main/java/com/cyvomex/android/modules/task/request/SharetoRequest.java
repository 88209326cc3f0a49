/*
 * Carries a token and a shareto value for a request. Both, plus a Context, are set on the nested
 * Builder and copied over by build(). getRequestMap() adds them under "token" and "shareto" before
 * returning the map kept by AppBaseRequest.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class SharetoRequest extends AppBaseRequest {

    private String token;
    private String shareto;

    /**
     * Reachable only through Builder.build(); any Builder field left unset is copied across as
     * null.
     */
    private SharetoRequest(Builder builder)
    {
        context = builder.context;
        token = builder.token;
        shareto = builder.shareto;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("shareto",shareto);

        return super.getRequestMap();
    }

    public static final class Builder{
        private Context context;
        private String token;
        private String shareto;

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
        public Builder shareto(String val) {
            shareto = val;
            return this;
        }

        public SharetoRequest build()
        {
            return new SharetoRequest(this);
        }
    }
}
