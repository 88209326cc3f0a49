/**
 * Puts the NonNullForAll annotation from the util package on the whole backend package.
 */
@NonNullForAll
package com.cyvomex.android.backend;

import com.cyvomex.util.NonNullForAll;
