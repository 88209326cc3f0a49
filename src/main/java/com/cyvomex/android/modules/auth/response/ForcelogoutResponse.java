/*
 * Declares an empty class with no fields or methods.
 */
package com.cyvomex.android.modules.auth.response;

public class ForcelogoutResponse {
}
