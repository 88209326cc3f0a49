/**
 * Applies the NonNullForAll annotation to the history fragment package.
 */
@NonNullForAll
package com.cyvomex.android.modules.history.fragment;

import com.cyvomex.util.NonNullForAll;
