/**
 * Places the NonNullForAll annotation on the invitation fragment package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.invitation.fragment;

import com.cyvomex.util.NonNullForAll;
