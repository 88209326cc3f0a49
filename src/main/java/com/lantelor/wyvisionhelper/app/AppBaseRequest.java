package com.lantelor.wyvisionhelper.app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every request: collects the form fields that are posted.
 */
public class AppBaseRequest {
    protected Context context;
    private final Map<String, Object> requestMap = new HashMap<>();

    public Map<String, Object> getRequestMap() {
        return requestMap;
    }

    /**
     * A null value is left out, as the form encoder refuses it.
     */
    protected void putRequestMap(String key, Object value) {
        if (value == null) {
            requestMap.remove(key);
        } else {
            requestMap.put(key, value);
        }
    }

    protected void putRequestPublicKey() {
        putRequestMap(AppConstants.PUBLIC_KEY_NAME, AppConstants.PUBLIC_KEY);
    }
}
