/**
 * Places the NonNullForAll annotation on the intro model package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.intro.model;

import com.cyvomex.util.NonNullForAll;
