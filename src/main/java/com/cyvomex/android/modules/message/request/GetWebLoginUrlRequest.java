/*
 * Request for the web login URL that carries only a context, which the Builder copies into the
 * base request's context field when build is called.
 */
package com.cyvomex.android.modules.message.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetWebLoginUrlRequest extends AppBaseRequest {

    private GetWebLoginUrlRequest(Builder builder) {
        this.context = builder.context;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // Puts no keys of its own, so the map holds only what the base class adds.
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public GetWebLoginUrlRequest build() {
            return new GetWebLoginUrlRequest(this);
        }
    }
}
