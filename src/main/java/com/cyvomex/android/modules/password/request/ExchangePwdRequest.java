/*
 * Holds the fields of a password change that proves the old password, and turns them into the
 * request map sent with the call. Values are set on the nested Builder, copied once by the private
 * constructor, and written under the keys token, oldpassword, password and repassword each time
 * getRequestMap runs.
 */
package com.cyvomex.android.modules.password.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class ExchangePwdRequest extends AppBaseRequest {
    private String oldpassword;
    private String password;
    private String repassword;
    private String token;

    /**
     * Private, so instances come only from Builder.build; context goes into the field inherited
     * from AppBaseRequest.
     */
    private ExchangePwdRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        oldpassword = builder.oldpassword;
        password = builder.password;
        repassword = builder.repassword;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The fields are added to the inherited map before the base map is returned, and a field
        // never set on the Builder is passed in as null.
        putRequestMap("token", token);
        putRequestMap("oldpassword", oldpassword);
        putRequestMap("password", password);
        putRequestMap("repassword", repassword);
        return super.getRequestMap();
    }

    public static final class Builder {
        private String oldpassword;
        private String password;
        private String repassword;
        private Context context;
        private String token;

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

        public Builder oldpassword(String val) {
            oldpassword = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder repassword(String val) {
            repassword = val;
            return this;
        }

        /**
         * Builds with no checks, so an unset field or a password that differs from repassword
         * reaches the request unchanged.
         */
        public ExchangePwdRequest build() {
            return new ExchangePwdRequest(this);
        }
    }
}
