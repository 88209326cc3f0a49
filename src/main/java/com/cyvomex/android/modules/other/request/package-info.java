/**
 * Applies NonNullForAll to the other.request package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.other.request;

import com.cyvomex.util.NonNullForAll;
