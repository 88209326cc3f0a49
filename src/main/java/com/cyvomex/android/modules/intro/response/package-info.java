/**
 * Places the NonNullForAll annotation on the intro response package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.intro.response;

import com.cyvomex.util.NonNullForAll;
