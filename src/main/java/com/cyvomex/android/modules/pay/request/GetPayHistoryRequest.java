/*
 * Builds the parameters for fetching payment history, sending token, status and page as strings. A
 * Builder collects them, and build() copies them through the private constructor. getRequestMap
 * adds the three entries, calls putRequestPublicKey, and returns the inherited map.
 */
package com.cyvomex.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetPayHistoryRequest extends AppBaseRequest {


    private String token;// 用户登陆状态token
    private String status;
    /**
     * page is held as a String, so a numeric page must be converted by the caller before it is
     * passed to page() on the builder.
     */
    private String page;

    private GetPayHistoryRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        status = builder.status;
        page = builder.page;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        putRequestMap("status", status);
        putRequestMap("page", page);


        putRequestPublicKey();
        return super.getRequestMap();
    }


    public static final class Builder {
        private Context context;
        private String token;
        private String status;
        private String page;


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

        public Builder status(String val) {
            status = val;
            return this;
        }
        /**
         * If this setter is never called, page stays null and is passed to putRequestMap
         * unchanged.
         */
        public Builder page(String val) {
            page = val;
            return this;
        }


        public GetPayHistoryRequest build() {
            return new GetPayHistoryRequest(this);
        }
    }
}
