/**
 * Applies the NonNullForAll annotation to the modules package.
 */
@NonNullForAll
package com.cyvomex.android.modules;

import com.cyvomex.util.NonNullForAll;
