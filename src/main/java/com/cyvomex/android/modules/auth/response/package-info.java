/**
 * Applies the NonNullForAll annotation to this response package.
 */
@NonNullForAll
package com.cyvomex.android.modules.auth.response;

import com.cyvomex.util.NonNullForAll;
