/**
 * Applies the NonNullForAll annotation to the whole ping package.
 */
@NonNullForAll
package com.cyvomex.android.widget.ping;

import com.cyvomex.util.NonNullForAll;
