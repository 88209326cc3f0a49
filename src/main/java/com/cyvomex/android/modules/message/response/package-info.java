/**
 * Puts the NonNullForAll annotation from com.cyvomex.util on the message response package.
 */
@NonNullForAll
package com.cyvomex.android.modules.message.response;

import com.cyvomex.util.NonNullForAll;
