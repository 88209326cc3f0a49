/**
 * Annotates the whole package with NonNullForAll and declares no types.
 */
@NonNullForAll
package com.cyvomex.android.modules.dns.fragment;

import com.cyvomex.util.NonNullForAll;
