/**
 * Puts the NonNullForAll annotation on the message fragment package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.message.fragment;

import com.cyvomex.util.NonNullForAll;
