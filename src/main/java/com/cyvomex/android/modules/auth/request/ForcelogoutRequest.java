/*
 * Builds the parameter map for a forced-logout call from a username plus an imei and a device to
 * log out. The Builder gathers the values with a Context, and build() hands them to the private
 * constructor. getRequestMap() adds them under keys that match the field names, then returns the
 * AppBaseRequest map.
 */
package com.cyvomex.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class ForcelogoutRequest extends AppBaseRequest {

    private String username;
    private String logout_imei;
    private String logout_device;


    private ForcelogoutRequest(Builder builder) {
        context = builder.context;
        username = builder.username;
        logout_imei = builder.logout_imei;
        logout_device = builder.logout_device;
    }

    /**
     * Every call puts the three entries again and then returns the map held by AppBaseRequest.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("username", username);
        putRequestMap("logout_imei", logout_imei);
        putRequestMap("logout_device", logout_device);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String username;
        private String logout_imei;
        private String logout_device;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        /**
         * The value is stored as logout_imei and later sent under the key "logout_imei".
         */
        public Builder logout_imei(String imei) {
            this.logout_imei = imei;
            return this;
        }

        public Builder logout_device(String device) {
            this.logout_device = device;
            return this;
        }

        public ForcelogoutRequest build() {
            return new ForcelogoutRequest(this);
        }

    }

}
