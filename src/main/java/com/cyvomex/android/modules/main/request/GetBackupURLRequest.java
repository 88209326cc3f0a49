/*
 * Requests a backup URL. The Builder takes a context plus two free-form strings, param and user,
 * and the private constructor copies them. getRequestMap sends both under their own names before
 * returning the base map.
 */
package com.cyvomex.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 主要功能: 获取备用URL
 */
public class GetBackupURLRequest extends AppBaseRequest{

    private String param;
    private String user;

    private GetBackupURLRequest(final Builder builder) {
        this.context = builder.context;
        this.param = builder.param;
        this.user = builder.user;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // param and user are passed through unchanged. This class sends no token, only these two
        // values.
        putRequestMap("param",this.param);
        putRequestMap("user",this.user);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String param;
        private String user;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder param(String param) {
            this.param = param;
            return this;
        }

        public Builder user(String user) {
            this.user = user;
            return this;
        }

        public GetBackupURLRequest build() {
            return new GetBackupURLRequest(this);
        }
    }

}
