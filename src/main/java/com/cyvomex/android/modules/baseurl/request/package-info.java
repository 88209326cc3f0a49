/**
 * Applies the NonNullForAll annotation to the domain list request package.
 */
@NonNullForAll
package com.cyvomex.android.modules.baseurl.request;

import com.cyvomex.util.NonNullForAll;
