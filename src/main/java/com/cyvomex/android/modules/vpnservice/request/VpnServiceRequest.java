/*
 * Builds the VPN service request. The nested Builder gathers a context and a token, build() copies
 * both into the request, and getRequestMap adds the token under the "token" key before returning
 * the base class's map.
 */
package com.cyvomex.android.modules.vpnservice.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class VpnServiceRequest extends AppBaseRequest {

    private String token;

    private VpnServiceRequest(Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap()  {
        // This runs on every call, so the map holds the current token, which is null if
        // Builder.token was never called.
        putRequestMap("token", token);

        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String token;

        public Builder() { }

        public Builder context(Context val)
        { context = val;  return this; }

        public Builder token(String val)
        { token = val;  return this; }

        public VpnServiceRequest build()  {  return new VpnServiceRequest(this); }

    }
}
