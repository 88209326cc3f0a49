/**
 * Applies the NonNullForAll annotation to the whole jiguang package.
 */
@NonNullForAll
package com.cyvomex.android.jiguang;

import com.cyvomex.util.NonNullForAll;
