/**
 * Places the NonNullForAll annotation on the history view package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.history.view;

import com.cyvomex.util.NonNullForAll;
