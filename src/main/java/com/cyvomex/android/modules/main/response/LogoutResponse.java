/*
 * Empty response type with no fields, so no JSON content is kept.
 */
package com.cyvomex.android.modules.main.response;

public class LogoutResponse {
}
