/*
 * Carries eight string values and a Context for a feedback request. Callers fill a Builder, call
 * build, and then read getRequestMap. getRequestMap puts each value under a fixed key through the
 * inherited putRequestMap and returns the superclass map. No setters exist, so the values are
 * fixed once the builder has built the request.
 */
package com.cyvomex.android.modules.feedback.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class FeedbackRequest extends AppBaseRequest {

    private String token;
    private String country;
    private String node;
    private String internet;
    private String system;
    private String content;
    private String email;
    private String username;

    /**
     * The constructor is private, so only Builder.build creates instances. It copies every builder
     * field, including the inherited context field.
     */
    private FeedbackRequest(Builder builder) {
        this.context = builder.context;

        this.token = builder.token;
        this.country = builder.country;
        this.node = builder.node;
        this.internet = builder.internet;
        this.system = builder.system;
        this.content = builder.content;
        this.email = builder.email;
        this.username = builder.username;
    }

    /**
     * Puts token, country, email, username, node, internet, system and content under keys of the
     * same names, in that order. It then returns whatever map the superclass holds. A value never
     * set on the builder is passed as null. Each call puts all eight keys again.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", this.token);
        putRequestMap("country", this.country);
        putRequestMap("email", this.email);
        putRequestMap("username", this.username);
        putRequestMap("node", this.node);
        putRequestMap("internet", this.internet);
        putRequestMap("system", this.system);
        putRequestMap("content", this.content);
        return super.getRequestMap();
    }

    /**
     * Each setter stores its argument and returns the same builder, so calls chain. build can run
     * more than once, and each run makes a new request from the builder's current values.
     */
    public static final class Builder {

        private Context context;
        private String username;
        private String email;
        private String token;
        private String country;
        private String node;
        private String internet;
        private String system;
        private String content;

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder username(String val) {
            username = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        public Builder country(String val) {
            country = val;
            return this;
        }

        public Builder node(String val) {
            node = val;
            return this;
        }

        public Builder internet(String val) {
            internet = val;
            return this;
        }

        public Builder system(String val) {
            system = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public FeedbackRequest build() {
            return new FeedbackRequest(this);
        }
    }
}
