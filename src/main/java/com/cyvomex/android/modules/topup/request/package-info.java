/**
 * Applies the project's NonNullForAll annotation to the top-up request package.
 */
@NonNullForAll
package com.cyvomex.android.modules.topup.request;

import com.cyvomex.util.NonNullForAll;
