/**
 * Applies NonNullForAll to the whole package.
 */
@NonNullForAll
package com.cyvomex.android.modules.main.activity;

import com.cyvomex.util.NonNullForAll;
