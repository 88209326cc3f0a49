/**
 * Puts the NonNullForAll annotation on the package that holds the MessageView callback.
 */
@NonNullForAll
package com.cyvomex.android.modules.message.view;

import com.cyvomex.util.NonNullForAll;
