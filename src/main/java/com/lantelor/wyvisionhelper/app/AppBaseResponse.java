package com.lantelor.wyvisionhelper.app;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The reply envelope {"code", "msg", "data"} with the whole body kept.
 */
public class AppBaseResponse {
    private final String code;
    private final String msg;
    private final JsonElement data;
    private final JsonObject body;

    public AppBaseResponse(String code, String msg, JsonElement data, JsonObject body) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }

    public boolean isSuccess() {
        return AppConstants.SUCCESS_CODE.equals(code);
    }

    /**
     * What a reply class is bound to: the whole body, with the members of "data" laid over it when
     * "data" is an object. Classes that read "data" themselves find it there as it came.
     */
    public JsonObject getPayload() {
        JsonObject payload = body.deepCopy();
        if (data != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject().entrySet()) {
                payload.add(entry.getKey(), entry.getValue());
            }
        }
        return payload;
    }
}
