/*
 * Carries a support message and a login token to the request layer, and is built through the
 * nested Builder. getRequestMap adds both values under the keys token and code, then returns the
 * base class's map.
 */
package com.cyvomex.android.modules.support.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class ContactSupportRequest extends AppBaseRequest {
    private String token;
    private String code;
    /**
     * Private, so instances come only from Builder.build; builder values that were never set stay
     * null.
     */
    private ContactSupportRequest(Builder builder) {
        context = builder.context;
        token=builder.token;
        code=builder.code;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        putRequestMap("code", code);
        return super.getRequestMap();
    }
    public static final class Builder {
        private Context context;
        private String token;
        private String code;
        public Builder() {
        }

        public Builder context(Context val) {
            context = val;
            return this;
        }
        public Builder token(String val) {
            token = val;
            return this;
        }  public Builder code(String val) {
            code = val;
            return this;
        }
        /**
         * No value is checked here, so a missing token or code passes through as null.
         */
        public ContactSupportRequest build() {
            return new ContactSupportRequest(this);
        }


    }
}
