/**
 * Puts the NonNullForAll annotation from com.cyvomex.util on the other.adapter package.
 */
@NonNullForAll
package com.cyvomex.android.modules.other.adapter;

import com.cyvomex.util.NonNullForAll;
