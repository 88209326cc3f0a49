/**
 * Applies the project's NonNullForAll annotation to the VPN service fragment package.
 */
@NonNullForAll
package com.cyvomex.android.modules.vpnservice.fragment;

import com.cyvomex.util.NonNullForAll;
