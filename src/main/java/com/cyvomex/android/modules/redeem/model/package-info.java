/**
 * Annotates the redeem model package with NonNullForAll at package level.
 */
@NonNullForAll
package com.cyvomex.android.modules.redeem.model;

import com.cyvomex.util.NonNullForAll;
