/*
 * Builds a paged request of two string entries. The Builder stores token, page and a Context,
 * build() copies them into the private constructor, and getRequestMap() puts "token" then "page"
 * into the inherited map and returns it.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetWithdrawListRequest extends AppBaseRequest{

    private String token;
    private String page;

    private GetWithdrawListRequest(Builder builder)
    {
        context = builder.context;
        token = builder.token;
        page = builder.page;
    }

    /**
     * The page goes in as the String the caller gave, with no conversion or bound check.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("page",page);

        return super.getRequestMap();
    }

    public static final class Builder{
        private String token;
        private String page;
        private Context context;

        public Builder()
        {

        }
        public Builder token(String val) {
            token = val;
            return this;
        }
        public Builder page(String val) {
            page = val;
            return this;
        }
        public Builder context(Context val) {
            context = val;
            return this;
        }
        public GetWithdrawListRequest build() {
            return new GetWithdrawListRequest(this);
        }
    }
}
