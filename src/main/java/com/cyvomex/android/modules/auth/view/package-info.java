/**
 * Applies the NonNullForAll annotation to the auth view package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.auth.view;

import com.cyvomex.util.NonNullForAll;
