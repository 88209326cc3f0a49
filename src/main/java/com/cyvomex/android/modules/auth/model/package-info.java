/**
 * Applies the NonNullForAll annotation to the auth model package.
 */
@NonNullForAll
package com.cyvomex.android.modules.auth.model;

import com.cyvomex.util.NonNullForAll;
