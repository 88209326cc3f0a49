/**
 * Applies the NonNullForAll annotation to the history adapter package.
 */
@NonNullForAll
package com.cyvomex.android.modules.history.adapter;

import com.cyvomex.util.NonNullForAll;
