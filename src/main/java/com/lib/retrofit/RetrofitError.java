package com.lib.retrofit;

/**
 * A failed call: the path it was made on, the server's code (or the HTTP code, or "-1" when no
 * reply came) and the text to show.
 */
public class RetrofitError {
    private final String url;
    private final String statusCode;
    private final String message;

    public RetrofitError(String url, String statusCode, String message) {
        this.url = url;
        this.statusCode = statusCode == null ? "" : statusCode;
        this.message = message == null ? "" : message;
    }

    public String getUrl() {
        return url;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
