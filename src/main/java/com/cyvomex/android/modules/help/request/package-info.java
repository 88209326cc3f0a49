/**
 * Marks the help request package with the NonNullForAll annotation.
 */
@NonNullForAll
package com.cyvomex.android.modules.help.request;

import com.cyvomex.util.NonNullForAll;
