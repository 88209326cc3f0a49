/*
 * Builds the request that changes the bound phone, sending a token, phone number, phone code and
 * code. The nested Builder gathers values through chained setters, and build passes it to the
 * private constructor, which copies them. getRequestMap then puts them into the inherited request
 * map and returns that map. There are no getters, so the values are read back only through that
 * map.
 */
package com.cyvomex.android.modules.bind.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class UpdateBindPhoneRequest extends AppBaseRequest {
    private String token;
    private String phone;
    private String phoneCode;
    private String code;


    private UpdateBindPhoneRequest(Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
        this.phone = builder.phone;
        this.phoneCode = builder.phoneCode;
        this.code = builder.code;
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String phone;
        private String phoneCode;
        private String code;


        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder phoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public UpdateBindPhoneRequest build() {
            return new UpdateBindPhoneRequest(this);
        }
    }


    @Override
    public Map<String, Object> getRequestMap() {
        // Keys match the field names except phoneCode, which is sent as phone_code. Any value left
        // unset on the builder is passed on as null.
        putRequestMap("token", token);
        putRequestMap("phone", phone);
        putRequestMap("phone_code", phoneCode);
        putRequestMap("code", code);

        return super.getRequestMap();
    }
}
