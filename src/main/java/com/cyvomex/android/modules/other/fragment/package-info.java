/**
 * Puts the NonNullForAll annotation from com.cyvomex.util on the other.fragment package.
 */
@NonNullForAll
package com.cyvomex.android.modules.other.fragment;

import com.cyvomex.util.NonNullForAll;
