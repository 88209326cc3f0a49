/**
 * Puts the NonNullForAll annotation on every type in this package.
 */
@NonNullForAll
package com.cyvomex.android.viewmodel;

import com.cyvomex.util.NonNullForAll;
