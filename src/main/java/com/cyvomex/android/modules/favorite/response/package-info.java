/**
 * Marks this package with the NonNullForAll annotation from com.cyvomex.util.
 */
@NonNullForAll
package com.cyvomex.android.modules.favorite.response;

import com.cyvomex.util.NonNullForAll;
