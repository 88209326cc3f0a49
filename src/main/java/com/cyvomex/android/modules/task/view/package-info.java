/**
 * Applies the project's NonNullForAll annotation to the whole task view package.
 */
@NonNullForAll
package com.cyvomex.android.modules.task.view;

import com.cyvomex.util.NonNullForAll;
