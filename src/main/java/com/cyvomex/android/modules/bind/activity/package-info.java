/**
 * Applies the NonNullForAll annotation to the bind activity package.
 */
@NonNullForAll
package com.cyvomex.android.modules.bind.activity;

import com.cyvomex.util.NonNullForAll;
