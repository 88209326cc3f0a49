package com.cyvomex.util;

import java.util.List;

/**
 * A list of elements that each carry a key.
 */
public interface KeyedList<K, E extends Keyed<? extends K>> extends List<E> {
}
