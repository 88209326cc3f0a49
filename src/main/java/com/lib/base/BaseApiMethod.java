package com.lib.base;

/**
 * Base of the class that lists the API paths.
 */
public class BaseApiMethod {
}
