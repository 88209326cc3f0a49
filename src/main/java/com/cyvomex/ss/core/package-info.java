/**
 * Puts the NonNullForAll annotation on every type in this package.
 */
@NonNullForAll
package com.cyvomex.ss.core;

import com.cyvomex.util.NonNullForAll;
