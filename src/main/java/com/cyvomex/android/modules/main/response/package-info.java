/**
 * Applies the NonNullForAll annotation to the whole response package.
 */
@NonNullForAll
package com.cyvomex.android.modules.main.response;

import com.cyvomex.util.NonNullForAll;
