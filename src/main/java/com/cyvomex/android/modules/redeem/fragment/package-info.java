/**
 * Puts the NonNullForAll annotation on the redeem fragment package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.redeem.fragment;

import com.cyvomex.util.NonNullForAll;
