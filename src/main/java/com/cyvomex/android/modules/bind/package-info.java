/**
 * Applies the NonNullForAll annotation to the top-level bind package.
 */
@NonNullForAll
package com.cyvomex.android.modules.bind;

import com.cyvomex.util.NonNullForAll;
