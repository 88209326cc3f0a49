package com.lantelor.wyvisionhelper.app;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads any reply body into the envelope. A body that is not an object has no code, so the
 * presenter treats it as an error.
 */
public class AppBaseResponseConverter implements JsonDeserializer<AppBaseResponse> {
    @Override
    public AppBaseResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return new AppBaseResponse("", "", json, new JsonObject());
        }
        JsonObject body = json.getAsJsonObject();
        return new AppBaseResponse(text(body.get("code")), text(body.get("msg")), body.get("data"), body);
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
