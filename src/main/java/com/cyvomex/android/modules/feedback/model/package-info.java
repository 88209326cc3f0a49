/**
 * Marks the feedback model package with the NonNullForAll annotation.
 */
@NonNullForAll
package com.cyvomex.android.modules.feedback.model;

import com.cyvomex.util.NonNullForAll;
