/**
 * Applies the NonNullForAll annotation to the whole vpnwidget package.
 */
@NonNullForAll
package com.cyvomex.android.widget.vpnwidget;

import com.cyvomex.util.NonNullForAll;
