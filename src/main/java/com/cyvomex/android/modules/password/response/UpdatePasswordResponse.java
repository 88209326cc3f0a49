/*
 * Declares no fields, so it holds no data from the reply.
 */
package com.cyvomex.android.modules.password.response;

public class UpdatePasswordResponse {
}
