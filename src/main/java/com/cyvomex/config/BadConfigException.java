package com.cyvomex.config;

/**
 * A tunnel setting that cannot be parsed or is missing.
 */
public class BadConfigException extends Exception {
    public BadConfigException(final String message) {
        super(message);
    }
}
