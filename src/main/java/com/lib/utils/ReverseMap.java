package com.lib.utils;

import java.util.HashMap;

/**
 * A plain HashMap under its own name; no value-to-key lookup is provided.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public class ReverseMap<K, V> extends HashMap<K, V> {

    private static final long serialVersionUID = 1L;
}
