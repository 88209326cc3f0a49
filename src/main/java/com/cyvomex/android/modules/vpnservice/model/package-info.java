@NonNullForAll
package com.cyvomex.android.modules.vpnservice.model;

import com.cyvomex.util.NonNullForAll;
