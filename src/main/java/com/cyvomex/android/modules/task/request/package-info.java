/**
 * Places the NonNullForAll annotation on the package itself rather than on any one class.
 */
@NonNullForAll
package com.cyvomex.android.modules.task.request;

import com.cyvomex.util.NonNullForAll;
