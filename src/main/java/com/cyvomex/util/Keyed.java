package com.cyvomex.util;

/**
 * An object that can be looked up by a key.
 */
public interface Keyed<K> {
    K getKey();
}
