/**
 * Applies the project's NonNullForAll annotation to the VPN service request package.
 */
@NonNullForAll
package com.cyvomex.android.modules.vpnservice.request;

import com.cyvomex.util.NonNullForAll;
