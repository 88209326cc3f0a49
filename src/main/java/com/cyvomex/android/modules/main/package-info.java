/**
 * Applies the NonNullForAll annotation to the main module package.
 */
@NonNullForAll
package com.cyvomex.android.modules.main;

import com.cyvomex.util.NonNullForAll;
