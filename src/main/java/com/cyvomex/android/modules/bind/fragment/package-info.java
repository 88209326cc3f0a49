/**
 * Applies the NonNullForAll annotation across the bind fragment package.
 */
@NonNullForAll
package com.cyvomex.android.modules.bind.fragment;

import com.cyvomex.util.NonNullForAll;
