/**
 * Places the NonNullForAll annotation on the intro view package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.intro.view;

import com.cyvomex.util.NonNullForAll;
