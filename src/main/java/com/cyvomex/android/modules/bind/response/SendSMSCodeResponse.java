/*
 * Empty response type for sending an SMS code, declaring no fields.
 */
package com.cyvomex.android.modules.bind.response;

public class SendSMSCodeResponse {
}
