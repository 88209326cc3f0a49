/**
 * Puts the NonNullForAll annotation on the member request package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.member.request;

import com.cyvomex.util.NonNullForAll;
