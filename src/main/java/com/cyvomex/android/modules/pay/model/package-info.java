/**
 * Marks the whole model package with the NonNullForAll annotation.
 */
@NonNullForAll
package com.cyvomex.android.modules.pay.model;

import com.cyvomex.util.NonNullForAll;
