/**
 * Applies the package-wide NonNullForAll annotation to the task activity package.
 */
@NonNullForAll
package com.cyvomex.android.modules.task.activity;

import com.cyvomex.util.NonNullForAll;
