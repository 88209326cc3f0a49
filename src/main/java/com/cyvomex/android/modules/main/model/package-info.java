/**
 * Applies the NonNullForAll annotation to the whole model package.
 */
@NonNullForAll
package com.cyvomex.android.modules.main.model;

import com.cyvomex.util.NonNullForAll;
