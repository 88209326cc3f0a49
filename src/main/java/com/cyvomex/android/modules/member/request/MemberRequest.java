/*
 * Builds the member request. A Builder collects a context and a token, and build() hands them to
 * the private constructor. getRequestMap() then adds the token under "token" before returning the
 * base class map.
 */
package com.cyvomex.android.modules.member.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class MemberRequest extends AppBaseRequest {

    private String token;

    private MemberRequest(Builder builder) {
        super();
        context = builder.context;
        token = builder.token;
    }

    /**
     * The token is put each time the map is asked for, so the value stored at build time is the
     * one sent.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        return super.getRequestMap();
    }

    public final static class Builder {

        private Context context;
        private String token;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public MemberRequest build() {
            return new MemberRequest(this);
        }
    }
}
