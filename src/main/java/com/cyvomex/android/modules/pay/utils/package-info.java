/**
 * Applies the NonNullForAll annotation to the pay utils package.
 */
@NonNullForAll
package com.cyvomex.android.modules.pay.utils;

import com.cyvomex.util.NonNullForAll;
