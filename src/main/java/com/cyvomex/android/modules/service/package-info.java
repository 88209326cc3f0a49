/**
 * Applies the NonNullForAll annotation to the service package declaration.
 */
@NonNullForAll
package com.cyvomex.android.modules.service;

import com.cyvomex.util.NonNullForAll;
