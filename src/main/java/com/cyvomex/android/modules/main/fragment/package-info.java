/**
 * Applies the NonNullForAll annotation to the whole fragment package.
 */
@NonNullForAll
package com.cyvomex.android.modules.main.fragment;

import com.cyvomex.util.NonNullForAll;
