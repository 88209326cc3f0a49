/**
 * Applies the NonNullForAll annotation to the whole adapter package.
 */
@NonNullForAll
package com.cyvomex.android.modules.pay.adapter;

import com.cyvomex.util.NonNullForAll;
