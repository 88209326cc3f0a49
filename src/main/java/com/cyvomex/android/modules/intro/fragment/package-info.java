/**
 * Places the NonNullForAll annotation on the intro fragment package as a whole.
 */
@NonNullForAll
package com.cyvomex.android.modules.intro.fragment;

import com.cyvomex.util.NonNullForAll;
