/**
 * Applies the NonNullForAll annotation to the invitation model package.
 */
@NonNullForAll
package com.cyvomex.android.modules.invitation.model;

import com.cyvomex.util.NonNullForAll;
