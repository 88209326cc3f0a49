/**
 * Applies the NonNullForAll annotation to the whole pay view package.
 */
@NonNullForAll
package com.cyvomex.android.modules.pay.view;

import com.cyvomex.util.NonNullForAll;
