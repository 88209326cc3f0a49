/**
 * Applies the NonNullForAll annotation to the whole manager package.
 */
@NonNullForAll
package com.cyvomex.android.manager;

import com.cyvomex.util.NonNullForAll;
