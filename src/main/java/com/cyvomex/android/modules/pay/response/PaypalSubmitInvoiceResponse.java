/*
 * Adds no members; everything it carries and does comes from RefreshTokenResponse.
 */
package com.cyvomex.android.modules.pay.response;

import com.cyvomex.android.modules.main.response.RefreshTokenResponse;

public class PaypalSubmitInvoiceResponse extends RefreshTokenResponse {
}
