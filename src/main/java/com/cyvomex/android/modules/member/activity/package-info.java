/**
 * Applies the NonNullForAll annotation at package level to the member activity package.
 */
@NonNullForAll
package com.cyvomex.android.modules.member.activity;

import com.cyvomex.util.NonNullForAll;
