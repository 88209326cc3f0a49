/**
 * Marks this whole package with the project's NonNullForAll annotation.
 */
@NonNullForAll
package com.cyvomex.android.preference;

import com.cyvomex.util.NonNullForAll;
