/**
 * Applies the NonNullForAll annotation at package level to com.cyvomex.android.modules.main.view.
 */
@NonNullForAll
package com.cyvomex.android.modules.main.view;

import com.cyvomex.util.NonNullForAll;
