/**
 * Applies NonNullForAll to the top-level redeem package through its declaration.
 */
@NonNullForAll
package com.cyvomex.android.modules.redeem;

import com.cyvomex.util.NonNullForAll;
