/**
 * Applies the NonNullForAll annotation to the whole activity package.
 */
@NonNullForAll
package com.cyvomex.android.modules.auth.activity;

import com.cyvomex.util.NonNullForAll;
