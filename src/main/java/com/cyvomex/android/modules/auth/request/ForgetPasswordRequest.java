/*
 * Builds the parameter map for a password-reset call from a phone number, a phone code and a code.
 * The values are collected through the Builder, copied once by the private constructor, and put
 * into the AppBaseRequest map by getRequestMap().
 */
package com.cyvomex.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class ForgetPasswordRequest extends AppBaseRequest {

    private String logtinToken;
    private String phone;
    private String phoneCode;
    private String code;

    private ForgetPasswordRequest(Builder builder) {
        context = builder.context;
        logtinToken = builder.logtinToken;
        phone = builder.phone;
        phoneCode = builder.phoneCode;
        code = builder.code;
    }

    /**
     * Three entries are put on each call, and phoneCode goes out under the snake-case key
     * "phone_code". The method returns the superclass map after these puts.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("phone", phone);
        putRequestMap("phone_code", phoneCode);
        putRequestMap("code", code);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String logtinToken;
        private String phone;
        private String phoneCode;
        private String code;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder logtinToken(String token) {
            this.logtinToken = token;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * This value is sent under the key "phone_code" rather than its field name.
         */
        public Builder phoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        /**
         * A new request is created on each call, so a single Builder can produce several requests
         * that carry the values set so far.
         */
        public ForgetPasswordRequest build() {
            return new ForgetPasswordRequest(this);
        }

    }
}
