/*
 * Builds the request that asks for an SMS code, carrying a token, user name, phone number, phone
 * code and type. Callers chain the nested Builder's setters, each returning the same builder, then
 * call build, which hands the builder to the private constructor to copy its values. getRequestMap
 * then turns those values into the parameter map kept by AppBaseRequest. Only phone, phoneCode and
 * type can be read back through getters.
 */
package com.cyvomex.android.modules.bind.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class SendSMSCodeRequest extends AppBaseRequest {
    private String loginToken;
    private String username;
    private String phone;
    private String phoneCode;
    private String type;

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getType() {
        return type;
    }

    /**
     * Reachable only through Builder.build, and any value the caller never set stays null. context
     * is not declared in this class, so this fills the field inherited from AppBaseRequest.
     */
    private SendSMSCodeRequest(Builder builder) {
        this.context = builder.context;
        this.username = builder.username;
        // The builder's logtinToken value lands in loginToken, which getRequestMap sends under the
        // key token.
        this.loginToken = builder.logtinToken;
        this.phone = builder.phone;
        this.phoneCode = builder.phoneCode;
        this.type = builder.type;
    }

    public static final class Builder {
        private Context context;
        private String logtinToken;
        private String phone;
        private String phoneCode;
        private String type;
        private String username;


        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder username(String user) {
            this.username = user;
            return this;
        }

        public Builder logtinToken(String logtinToken) {
            this.logtinToken = logtinToken;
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

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public SendSMSCodeRequest build() {
            return new SendSMSCodeRequest(this);
        }
    }


    @Override
    public Map<String, Object> getRequestMap() {
        // Each value goes in under its key through the inherited putRequestMap, with loginToken as
        // token and phoneCode as phone_code. The puts come before super.getRequestMap is called.
        putRequestMap("token", loginToken);
        putRequestMap("phone", phone);
        putRequestMap("phone_code", phoneCode);
        putRequestMap("username", username);
        putRequestMap("type", type);

        return super.getRequestMap();
    }
}
