/**
 * Marks this package with the NonNullForAll annotation from com.cyvomex.util.
 */
@NonNullForAll
package com.cyvomex.android.app;

import com.cyvomex.util.NonNullForAll;
