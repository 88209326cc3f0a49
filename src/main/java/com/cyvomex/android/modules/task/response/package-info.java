/**
 * Marks the response package with the NonNullForAll package annotation.
 */
@NonNullForAll
package com.cyvomex.android.modules.task.response;

import com.cyvomex.util.NonNullForAll;
