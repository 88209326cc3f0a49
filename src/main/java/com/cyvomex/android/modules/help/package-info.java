/**
 * Marks the help package with the NonNullForAll annotation.
 */
@NonNullForAll
package com.cyvomex.android.modules.help;

import com.cyvomex.util.NonNullForAll;
