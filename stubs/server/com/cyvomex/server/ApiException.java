// Replacement of the app's API server for runs and tests (in-memory): an error reply.
package com.cyvomex.server;

/**
 * Thrown by a handler to answer with an error envelope. The client shows {@code msg} verbatim and
 * compares {@code code} as a string.
 */
public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final String code;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
