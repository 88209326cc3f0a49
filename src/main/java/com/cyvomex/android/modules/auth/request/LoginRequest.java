/*
 * Builds the parameter map for a login call from a username, a password and a device name. The
 * Builder gathers the values, and build() passes it to the private constructor, which copies each
 * value and the Context. getRequestMap() writes them under keys equal to the field names, then
 * returns the base map.
 */
package com.cyvomex.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class LoginRequest extends AppBaseRequest {

    private String username;
    private String password;
    private String device_name;

    private LoginRequest(Builder builder) {
        context = builder.context;
        username = builder.username;
        password = builder.password;
        device_name = builder.device_name;
    }


    /**
     * Every call puts the three values again and then returns the map held by AppBaseRequest.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("username", username);
        putRequestMap("password", password);
        putRequestMap("device_name", device_name);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String username;
        private String password;
        private String device_name;

        public Builder context(Context context) {
            this.context = context;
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

        public Builder device_name(String device_name) {
            this.device_name = device_name;
            return this;
        }

        /**
         * Each call returns a new LoginRequest that takes the Builder's current values.
         */
        public LoginRequest build() {
            return new LoginRequest(this);
        }

    }

}
