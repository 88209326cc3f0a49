/**
 * Applies the NonNullForAll annotation across the adapter package.
 */
@NonNullForAll
package com.cyvomex.android.modules.auth.adapter;

import com.cyvomex.util.NonNullForAll;
