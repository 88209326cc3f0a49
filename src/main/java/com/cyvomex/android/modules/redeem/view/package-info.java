/**
 * The redeem view package carries the NonNullForAll annotation at package level.
 */
@NonNullForAll
package com.cyvomex.android.modules.redeem.view;

import com.cyvomex.util.NonNullForAll;
