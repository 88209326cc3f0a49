/**
 * Marks this package, and so its request classes, with NonNullForAll.
 */
@NonNullForAll
package com.cyvomex.android.modules.pay.request;

import com.cyvomex.util.NonNullForAll;
