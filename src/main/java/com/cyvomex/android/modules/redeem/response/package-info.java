/**
 * Marks the redeem response package with the NonNullForAll annotation.
 */
@NonNullForAll
package com.cyvomex.android.modules.redeem.response;

import com.cyvomex.util.NonNullForAll;
