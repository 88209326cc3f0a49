/*
 * Callback contract for account results: user info, logout and web login URL, layered on BaseView.
 * GetAllNationalVPNView extends it, so the VPN screen receives these too.
 */
package com.cyvomex.android.modules.main.view;

import com.cyvomex.android.modules.main.response.GetUerResponse;
import com.cyvomex.android.modules.main.response.LogoutResponse;
import com.cyvomex.android.modules.message.response.GetWebLoginUrlResponse;
import com.lib.base.BaseView;

public interface GetUserInfoView extends BaseView {
    void onSuccessGetUserInfo(GetUerResponse getUerResponse);
    void onSuccessLogout(LogoutResponse logoutResponse);
    void onSuccessGetWebLoginUrl(GetWebLoginUrlResponse webLoginUrlResponse);
}
