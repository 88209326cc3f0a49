/**
 * Marks the whole request package with the NonNullForAll annotation.
 */
@NonNullForAll
package com.cyvomex.android.modules.main.request;

import com.cyvomex.util.NonNullForAll;
