/*
 * Builds the parameter map for an account-creation call. A Builder collects a Context and five
 * strings in any order, and build() passes the Builder to the private constructor, which copies
 * each value. getRequestMap() then puts the values under their wire keys and returns the map held
 * by AppBaseRequest. Any Builder value left unset reaches the constructor as null.
 */
package com.cyvomex.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class CreateAccountRequest extends AppBaseRequest {

    private String username;
    private String password;
    private String repassword;
    private String device_name;
    private String inviteCode;

    /**
     * The constructor is private, so Builder.build() is the only way to get an instance. The
     * context assigned here is the field inherited from AppBaseRequest.
     */
    private CreateAccountRequest(Builder builder) {
        context = builder.context;
        username = builder.username;
        password = builder.password;
        repassword = builder.repassword;
        device_name = builder.device_name;
        inviteCode = builder.inviteCode;
    }


    /**
     * Each call puts all five entries and then returns the superclass map. Four keys match their
     * field names; inviteCode is the one exception.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("username", username);
        putRequestMap("password", password);
        putRequestMap("repassword", repassword);
        putRequestMap("device_name", device_name);
        // The wire key differs from the field name: inviteCode is sent as "invite_code".
        putRequestMap("invite_code", inviteCode);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String username;
        private String password;
        private String repassword;
        private String device_name;
        private String inviteCode;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The parameter is named invite_code, but it is stored in the inviteCode field that the
         * constructor copies.
         */
        public Builder inviteCode(String invite_code) {
            this.inviteCode = invite_code;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder repassword(String repassword) {
            this.repassword = repassword;
            return this;
        }

        public Builder device_name(String device_name) {
            this.device_name = device_name;
            return this;
        }

        public CreateAccountRequest build() {
            return new CreateAccountRequest(this);
        }

    }
}
