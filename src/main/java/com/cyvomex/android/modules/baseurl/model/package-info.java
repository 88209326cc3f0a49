/**
 * Applies the NonNullForAll annotation to the base URL model package.
 */
@NonNullForAll
package com.cyvomex.android.modules.baseurl.model;

import com.cyvomex.util.NonNullForAll;
