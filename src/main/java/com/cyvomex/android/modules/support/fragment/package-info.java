/**
 * Applies the package-wide NonNullForAll annotation to the support fragment package.
 */
@NonNullForAll
package com.cyvomex.android.modules.support.fragment;

import com.cyvomex.util.NonNullForAll;
