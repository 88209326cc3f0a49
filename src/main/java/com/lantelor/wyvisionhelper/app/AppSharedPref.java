/*
 * Keeps typed values in one named SharedPreferences file, each stored under the name of its Key
 * constant. set first removes the key and its companion type entry, then writes strings, booleans,
 * ints, longs and floats natively; it writes any other value as Gson JSON, with its class name in
 * the companion entry. get reads that companion entry to decide the path: no entry means a native
 * value returned as stored, and an entry means Gson rebuilds the object from the recorded class.
 */
package com.lantelor.wyvisionhelper.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A named SharedPreferences store. Strings, booleans and numbers are kept as they are; any other
 * value is kept as JSON with its class name (for a list, its element's), so that get returns the
 * same type.
 */
public class AppSharedPref {
    /**
     * The type entry for key K is stored as "K.type". Enum constant names cannot contain a dot, so
     * it never collides with a key's own entry.
     */
    private static final String TYPE_SUFFIX = ".type";
    /**
     * Marks a list in the type entry; the rest is the element class name, e.g.
     * "list:java.lang.Integer".
     */
    private static final String LIST_PREFIX = "list:";

    /**
     * The constant's name is the stored entry name, so renaming a constant leaves its old value
     * unread.
     */
    public enum Key {
        AGENT_URL, ANDROID_FORCE_UPDATE, ANDROID_VERSION_MODEL, AUTH_INVITE_CODE, AUTH_INVITE_URL,
        AUTH_IS_USER_LOGIN, AUTH_LOCAL_VERSION, AUTH_LOGIN_TOKEN, AUTH_MEMBER_VIP, AUTH_NEW_VERSION,
        AUTH_NEW_VERSION_FORCE_UPDATE, AUTH_NEW_VERSION_URL, AUTH_REFRESH_TOKEN, BASE_URL, BASE_URL_LIST,
        DNS_DEFAULT, DNS_PORT, DOMAIN_IP_ADDRESS, DOMAIN_LIST, FREE_FOREVER, FREE_SERVICE,
        FREE_VALIDATE_TIME, GAME_VALIDATE_TIME, IMAGE_STATUS, INVITE_CODE, IP_ADDRESS, IP_FINAL_ADDRESS,
        ISTO_WEB, IS_CONNECT, IS_FEEDBACK, IS_FIRST_TIME_DISPLAY, IS_FIRST_TIME_OPEN, IS_FROM_SPLASH,
        IS_OPENWEB, IS_SHOW_ADV, IS_SKIP_INTRO, LANGUAGE_CODE, LOCAL_DOMAIN, NATIONAL_LIST,
        NUMBER_INFO_BIND_NUMBER, REGISTER_MESSAGE, SELECTED_APPPACKAGE, SHOW_NOTIFICATION, SKIP_AUTH_PAGE,
        UNSELECTED_APPPACKAGE, USER_EMAIL, USER_ID, USER_MOBILE, USER_MOBILE_CODE, USER_NAME,
        USER_NAME_LOCAL, USE_CONNECT_TIME, VALIDATE_TIME, VIP_LEVEL, VPN_INFO, VPN_MODEL, WEB_URL,
        WITHDRAW_INFO
    }

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AppSharedPref(Context context) {
        this(context, AppConstants.SP_DEFAULT);
    }

    public AppSharedPref(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The cast to T is unchecked, so a stored type that differs from the caller's T fails only at
     * the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Key key, T defaultValue) {
        String name = key.name();
        if (!preferences.contains(name)) {
            return defaultValue;
        }
        // Example: after set(USER_ID, 5), "USER_ID.type" is absent and the Integer 5 is returned
        // as stored.
        String type = preferences.getString(name + TYPE_SUFFIX, null);
        if (type == null) {
            return (T) preferences.getAll().get(name);
        }
        try {
            String json = preferences.getString(name, null);
            if (type.startsWith(LIST_PREFIX)) {
                // Each item is decoded on its own with the recorded element class, because a raw
                // List type gives Gson no element type.
                Class<?> element = Class.forName(type.substring(LIST_PREFIX.length()));
                List<Object> list = new ArrayList<>();
                for (JsonElement item : JsonParser.parseString(json).getAsJsonArray()) {
                    list.add(gson.fromJson(item, element));
                }
                return (T) list;
            }
            return (T) gson.fromJson(json, Class.forName(type));
        } catch (ClassNotFoundException e) {
            return defaultValue;
        }
    }

    /**
     * A null value removes the key, so that get returns its default.
     */
    public void set(Key key, Object value) {
        String name = key.name();
        // Removing both entries first stops an old type entry from applying to a new native value,
        // such as a String set over an earlier object.
        SharedPreferences.Editor editor = preferences.edit().remove(name).remove(name + TYPE_SUFFIX);
        if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            JsonArray array = new JsonArray();
            for (Object item : list) {
                array.add(gson.toJsonTree(item));
            }
            // The element class comes from the first item; an empty list or a null first item
            // records String. Example: [1, 2] stores "[1,2]" with "list:java.lang.Integer".
            Class<?> element = list.isEmpty() || list.get(0) == null ? String.class : list.get(0).getClass();
            editor.putString(name, array.toString()).putString(name + TYPE_SUFFIX, LIST_PREFIX + element.getName());
        } else if (value != null) {
            editor.putString(name, gson.toJson(value)).putString(name + TYPE_SUFFIX, value.getClass().getName());
        }
        // apply updates the in-memory store at once and writes to disk later, so a get right after
        // sees the new value.
        editor.apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
