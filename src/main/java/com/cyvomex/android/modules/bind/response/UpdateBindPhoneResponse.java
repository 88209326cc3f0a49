/*
 * Response for changing the bound phone, inheriting everything from RefreshTokenResponse.
 */
package com.cyvomex.android.modules.bind.response;

import com.cyvomex.android.modules.main.response.RefreshTokenResponse;

public class UpdateBindPhoneResponse extends RefreshTokenResponse {
}
