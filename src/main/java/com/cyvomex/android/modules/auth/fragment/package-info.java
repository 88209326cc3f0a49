/**
 * Applies the NonNullForAll annotation to the auth fragment package.
 */
@NonNullForAll
package com.cyvomex.android.modules.auth.fragment;

import com.cyvomex.util.NonNullForAll;
