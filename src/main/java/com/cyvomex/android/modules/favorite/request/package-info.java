/**
 * Puts the NonNullForAll annotation on this whole package.
 */
@NonNullForAll
package com.cyvomex.android.modules.favorite.request;

import com.cyvomex.util.NonNullForAll;
