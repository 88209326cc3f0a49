/*
 * Builds a request with two string entries, "token" and "mission_id". The Builder collects them
 * together with a Context, build() copies them into the private constructor, and getRequestMap()
 * writes both into the inherited map, token first, then returns it.
 */
package com.cyvomex.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class CompleteRequest extends AppBaseRequest{
    private String token;
    private String mission_id;

    private CompleteRequest(Builder builder)
    {
        context = builder.context;
        token = builder.token;
        mission_id = builder.mission_id;
    }

    /**
     * The map keys are the literal strings here, not the field names, so renaming a field leaves
     * the keys as they are.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("mission_id",mission_id);

        return super.getRequestMap();
    }

    public static final class Builder{
        private Context context;
        private String token;
        private String mission_id;

        public Builder()
        {

        }

        public Builder context(Context val) {
            context = val;
            return this;
        }
        public Builder token(String val) {
            token = val;
            return this;
        }
        public Builder mission_id(String val) {
            mission_id = val;
            return this;
        }
        public CompleteRequest build() {
            return new CompleteRequest(this);
        }
    }

}
