/**
 * Puts the NonNullForAll annotation on every type in this package.
 */
@NonNullForAll
package com.cyvomex.config;

import com.cyvomex.util.NonNullForAll;
