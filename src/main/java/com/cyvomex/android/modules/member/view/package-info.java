/**
 * Puts the NonNullForAll annotation on the member view package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.member.view;

import com.cyvomex.util.NonNullForAll;
