/**
 * Places the NonNullForAll annotation on the intro package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.intro;

import com.cyvomex.util.NonNullForAll;
