/**
 * Applies the NonNullForAll annotation to the history module package.
 */
@NonNullForAll
package com.cyvomex.android.modules.history;

import com.cyvomex.util.NonNullForAll;
