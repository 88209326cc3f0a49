/**
 * Applies the package-wide NonNullForAll annotation to the support adapter package.
 */
@NonNullForAll
package com.cyvomex.android.modules.support.adapter;

import com.cyvomex.util.NonNullForAll;
