/*
 * Joins KeyedList and the data-binding ObservableList in one type, adding no members of its own.
 */
package com.cyvomex.android.util;

import androidx.databinding.ObservableList;

import com.cyvomex.util.Keyed;
import com.cyvomex.util.KeyedList;

public interface ObservableKeyedList<K, E extends Keyed<? extends K>> extends KeyedList<K, E>, ObservableList<E> {
}
