/**
 * Marks the feedback view package with the NonNullForAll annotation.
 */
@NonNullForAll
package com.cyvomex.android.modules.feedback.view;

import com.cyvomex.util.NonNullForAll;
