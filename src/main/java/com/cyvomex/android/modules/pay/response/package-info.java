/**
 * Applies the NonNullForAll annotation to the pay response package.
 */
@NonNullForAll
package com.cyvomex.android.modules.pay.response;

import com.cyvomex.util.NonNullForAll;
