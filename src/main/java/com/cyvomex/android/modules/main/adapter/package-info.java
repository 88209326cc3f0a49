/**
 * Applies the NonNullForAll annotation to every type in this package.
 */
@NonNullForAll
package com.cyvomex.android.modules.main.adapter;

import com.cyvomex.util.NonNullForAll;
