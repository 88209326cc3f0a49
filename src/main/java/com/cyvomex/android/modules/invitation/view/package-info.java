/**
 * Applies the NonNullForAll annotation to the invitation view package.
 */
@NonNullForAll
package com.cyvomex.android.modules.invitation.view;

import com.cyvomex.util.NonNullForAll;
