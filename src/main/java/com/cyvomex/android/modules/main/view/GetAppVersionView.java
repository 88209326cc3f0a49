/*
 * Callback contract for startup checks. The implementer receives the app version, first-open,
 * backup URL list and domain list results. Through RefreshTokenView it also gets the token refresh
 * result, whose method is named onSuccessRefersToken.
 */
package com.cyvomex.android.modules.main.view;

import com.cyvomex.android.modules.baseurl.response.GetDomainListResponse;
import com.cyvomex.android.modules.main.response.FirstTimeOpenResponse;
import com.cyvomex.android.modules.main.response.GetAppVersionResponse;
import com.cyvomex.android.modules.main.response.GetBackupUrlResponse;

public interface GetAppVersionView extends RefreshTokenView {
    void onGetAppVersion(GetAppVersionResponse getAppVersionResponse);
    void onSuccessFirstTimeOpen(FirstTimeOpenResponse firstTimeOpenResponse);
    void onGetBackUrlList(GetBackupUrlResponse getBackupUrlResponse);
    void onGetDomainList(GetDomainListResponse getDomainListResponse);
}
