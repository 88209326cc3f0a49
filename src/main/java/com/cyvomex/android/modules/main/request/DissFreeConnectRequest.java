/*
 * Builds the parameters for ending use of a free connection. The Builder collects a user id and a
 * node, the private constructor copies them, and getRequestMap writes them as "user_id" and "node"
 * before returning the base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 取消使用友情连接
 */
public class DissFreeConnectRequest extends AppBaseRequest{

    private String user_id;

    private String node;

    /**
     * No token is sent, so the user is identified only by user_id. Neither value is checked, and
     * an unset builder field is passed on as null.
     */
    private DissFreeConnectRequest(final Builder builder) {
        this.context = builder.context;
        this.user_id = builder.user_id;
        this.node = builder.node;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("user_id",this.user_id);
        putRequestMap("node",this.node);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String user_id;
        private String node;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder node(String node) {
            this.node = node;
            return this;
        }

        public DissFreeConnectRequest build() {
            return new DissFreeConnectRequest(this);
        }
    }

}
