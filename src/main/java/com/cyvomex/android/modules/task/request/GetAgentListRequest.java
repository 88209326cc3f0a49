/*
 * Describes a paged list request. The Builder takes a page, a token and a Context in any order,
 * build() copies them into the request, and getRequestMap() adds "token" and "page" to the map
 * held by AppBaseRequest and returns it.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetAgentListRequest extends AppBaseRequest{

    /**
     * The page is kept as a String and passed to the map unchanged, with no parsing or range
     * check.
     */
    private String page;
    private String token;

    private GetAgentListRequest(Builder builder)
    {
        context = builder.context;
        page = builder.page;
        token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("page",page);
        return super.getRequestMap();
    }

    public static final class Builder{
        private String page;
        private Context context;
        private String token;


        public Builder()
        {

        }

        public Builder page(String val) {
            page = val;
            return this;
        }
        public Builder token(String val) {
            token = val;
            return this;
        }
        public Builder context(Context val)
        {
            context = val;
            return this;
        }
        public GetAgentListRequest build() {
            return new GetAgentListRequest(this);
        }
    }
}
