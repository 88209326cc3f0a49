package com.cyvomex.android.util;

import java.util.concurrent.ExecutionException;

/**
 * Turns exceptions from tunnel stages into text for the user.
 */
public final class ExceptionLoggers {
    private ExceptionLoggers() {
    }

    /**
     * The message of the cause wrapped by completion or execution exceptions, or the cause's class
     * name when it has no message. Never null.
     */
    public static String unwrapMessage(final Throwable throwable) {
        Throwable t = throwable;
        while ((t instanceof java9.util.concurrent.CompletionException
                || t instanceof java.util.concurrent.CompletionException
                || t instanceof ExecutionException) && t.getCause() != null)
            t = t.getCause();
        return t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName();
    }
}
