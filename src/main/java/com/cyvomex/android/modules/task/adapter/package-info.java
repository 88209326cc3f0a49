/**
 * Applies the NonNullForAll default to every type in this adapter package.
 */
@NonNullForAll
package com.cyvomex.android.modules.task.adapter;

import com.cyvomex.util.NonNullForAll;
