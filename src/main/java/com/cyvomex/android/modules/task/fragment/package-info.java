/**
 * Marks the task fragment package as a whole with the NonNullForAll annotation from the shared
 * util package.
 */
@NonNullForAll
package com.cyvomex.android.modules.task.fragment;

import com.cyvomex.util.NonNullForAll;
