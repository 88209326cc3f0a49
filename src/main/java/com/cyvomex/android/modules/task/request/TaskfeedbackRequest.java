/*
 * Gathers a feedback submission into a request map. The nested Builder takes a Context, a token,
 * free text and four more string values, and build() copies all of them into the private
 * constructor. getRequestMap() writes six entries under keys matching the field names, then
 * returns the inherited map. No value is validated on the way, so whatever strings the caller sets
 * reach the map unchanged.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class TaskfeedbackRequest extends AppBaseRequest {
    /**
     * All six values are Strings; ui, overall, service and speed are stored as text rather than
     * numbers.
     */
    private String token;
    private String feedback;
    private String ui;
    private String overall;
    private String service;
    private String speed;

    private TaskfeedbackRequest(Builder builder)
    {
        context = builder.context;
        token = builder.token;
        feedback = builder.feedback;
        ui = builder.ui;
        overall = builder.overall;
        service = builder.service;
        speed = builder.speed;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("feedback",feedback);
        putRequestMap("ui",ui);
        putRequestMap("overall",overall);
        putRequestMap("service",service);
        putRequestMap("speed",speed);

        return super.getRequestMap();
    }

    /**
     * Setters may be called in any order and any number of times; the last value set for a field
     * is the one build() copies.
     */
    public static final class Builder {
        private Context context;
        private String token;
        private String feedback;
        private String ui;
        private String overall;
        private String service;
        private String speed;

        public Builder() {
        }

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        public Builder feedback(String val) {
            feedback = val;
            return this;
        }
        public Builder ui(String val) {
            ui = val;
            return this;
        }
        public Builder overall(String val) {
            overall = val;
            return this;
        }
        public Builder service(String val) {
            service = val;
            return this;
        }
        public Builder speed(String val) {
            speed = val;
            return this;
        }

        public TaskfeedbackRequest build() {
            return new TaskfeedbackRequest(this);
        }
    }

}
