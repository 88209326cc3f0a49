/*
 * Requests use of a free connection on one node. The Builder collects a context and a node,
 * build() passes them to the private constructor, and getRequestMap adds "node" to the base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 使用友情连接
 */
public class FreeConnectRequest extends AppBaseRequest{

    private String node;

    private FreeConnectRequest(final Builder builder) {
        this.context = builder.context;
        this.node = builder.node;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The node is the only value sent, with no token or user id. A node that was never set on
        // the builder goes to putRequestMap as null.
        putRequestMap("node",this.node);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String node;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder node(String node) {
            this.node = node;
            return this;
        }

        public FreeConnectRequest build() {
            return new FreeConnectRequest(this);
        }
    }

}
