/**
 * Marks this whole package with the project's NonNullForAll annotation.
 */
@NonNullForAll
package com.cyvomex.android.modules.vpnservice.response;

import com.cyvomex.util.NonNullForAll;
