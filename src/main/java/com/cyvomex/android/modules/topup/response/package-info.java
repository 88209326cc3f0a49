/**
 * Applies the project's NonNullForAll annotation to the top-up response package.
 */
@NonNullForAll
package com.cyvomex.android.modules.topup.response;

import com.cyvomex.util.NonNullForAll;
