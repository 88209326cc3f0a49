/*
 * Builds the parameter map for a connect call. The Builder collects a context, token, node and
 * device identifier, and build() hands them to the private constructor. getRequestMap then adds
 * them to the base-class map and returns it.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 连接
 */
public class ConnectRequest extends AppBaseRequest{

    private String token;
    private String node;
    private String connect_imei;

    /**
     * Only the Builder can create instances. The context goes into the field inherited from
     * AppBaseRequest, and no value is checked, so any builder field that was never set arrives
     * here as null.
     */
    private ConnectRequest(final Builder builder) {
        this.context = builder.context;

        this.token = builder.token;
        this.node = builder.node;
        this.connect_imei = builder.connect_imei;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",this.token);
        putRequestMap("node",this.node);
        putRequestMap("connect_imei",this.connect_imei);

        // The connect_imei value is sent a second time under the key "imei", so both keys always
        // carry the same value.
        putRequestMap("imei",this.connect_imei);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        private String token;
        private String node;
        private String connect_imei;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder node(String node) {
            this.node = node;
            return this;
        }

        public Builder connect_imei(String connect_imei) {
            this.connect_imei = connect_imei;
            return this;
        }

        public ConnectRequest build() {
            return new ConnectRequest(this);
        }
    }

}
