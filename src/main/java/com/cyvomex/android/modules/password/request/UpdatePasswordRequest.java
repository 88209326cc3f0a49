/*
 * Holds the fields of a password reset that names the account by phone and phone code instead of a
 * login token, and turns them into the request map. Values go through the nested Builder and the
 * private constructor, and getRequestMap writes phone, phone_code, password and repassword into
 * the inherited map each time it runs.
 */
package com.cyvomex.android.modules.password.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class UpdatePasswordRequest extends AppBaseRequest {
    private String password;
    private String phone;
    private String phoneCode;
    private String repassword;

    private UpdatePasswordRequest(Builder builder) {
        context = builder.context;
        phone = builder.phone;
        phoneCode = builder.phoneCode;
        password = builder.password;
        repassword = builder.repassword;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("phone", phone);
        // The Java field phoneCode is sent under the snake_case key phone_code, unlike the other
        // keys, which match their field names.
        putRequestMap("phone_code", phoneCode);
        putRequestMap("password", password);
        putRequestMap("repassword", repassword);
        return super.getRequestMap();
    }

    public static final class Builder {
        private String password;
        private String phone;
        private String phoneCode;
        private String repassword;
        private Context context;

        public Builder() {
        }

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder phone(String val) {
            phone = val;
            return this;
        }

        public Builder phoneCode(String val) {
            phoneCode = val;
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
         * Creates the request as set, with no validation of the phone, the code or the password
         * pair.
         */
        public UpdatePasswordRequest build() {
            return new UpdatePasswordRequest(this);
        }
    }
}
