package com.cyvomex.android.modules.redeem.response;

import com.cyvomex.android.modules.main.response.RefreshTokenResponse;

/**
 * Adds nothing, so it has the same shape as RefreshTokenResponse; the redeem reply is read for
 * its vip_level and validate_time.
 */
public class RedeemResponse extends RefreshTokenResponse {
}
