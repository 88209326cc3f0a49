/*
 * Single callback for a successful token refresh, which GetAppVersionView builds on.
 */
package com.cyvomex.android.modules.main.view;

import com.cyvomex.android.modules.main.response.RefreshTokenResponse;
import com.lib.base.BaseView;

public interface RefreshTokenView extends BaseView {
    void onSuccessRefersToken(RefreshTokenResponse refreshTokenResponse);
}
