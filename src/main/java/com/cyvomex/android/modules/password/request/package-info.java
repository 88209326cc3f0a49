/**
 * Applies NonNullForAll to the whole password request package.
 */
@NonNullForAll
package com.cyvomex.android.modules.password.request;

import com.cyvomex.util.NonNullForAll;
