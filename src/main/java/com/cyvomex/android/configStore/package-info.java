/**
 * Applies the NonNullForAll annotation to the whole configStore package.
 */
@NonNullForAll
package com.cyvomex.android.configStore;

import com.cyvomex.util.NonNullForAll;
