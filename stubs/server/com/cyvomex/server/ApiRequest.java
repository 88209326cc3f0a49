// Replacement of the app's API server for runs and tests (in-memory): one parsed request.
package com.cyvomex.server;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * The path, the fields (query string and body, form or JSON) and the headers of one request.
 * A missing field or header reads as "" (the client drops null fields).
 */
public class ApiRequest {
    private final String method;
    private final String path;
    private final Map<String, String> params;
    private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public ApiRequest(String method, String path, Map<String, String> params, Map<String, String> headers) {
        this.method = method;
        this.path = path;
        this.params = Collections.unmodifiableMap(params);
        this.headers.putAll(headers);
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** The field's value, or "" when it was not sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    public Map<String, String> params() {
        return params;
    }

    /** The header's value (name in any case), or "" when it was not sent. */
    public String header(String name) {
        String value = headers.get(name);
        return value == null ? "" : value;
    }

    /** The field if sent and not empty, else the header of the same name. */
    public String paramOrHeader(String name) {
        String value = param(name);
        return value.isEmpty() ? header(name) : value;
    }

    /** The "lang" header: zh-cn, zh-tw, fa or en. */
    public String lang() {
        String lang = header("lang");
        return lang.isEmpty() ? "en" : lang;
    }
}
