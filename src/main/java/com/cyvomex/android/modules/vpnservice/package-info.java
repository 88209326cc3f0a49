/**
 * Applies NonNullForAll to every type declared in this package.
 */
@NonNullForAll
package com.cyvomex.android.modules.vpnservice;

import com.cyvomex.util.NonNullForAll;
