/*
 * Declares an empty success type passed to onSuccessContact; it has no fields.
 */
package com.cyvomex.android.modules.support.response;

public class ContactSupportResponse {
}
