package com.cyvomex.android.app;

import com.cyvomex.android.modules.main.response.GetAppVersionResponse;
import com.lib.base.BaseView;

/**
 * View that receives the result of an app version check.
 */
public interface CheckAppVersionView extends BaseView {
    /**
     * on success get app version
     * @param appVersionResponse app version
     */
    void onSuccessAppVersionUpdate(GetAppVersionResponse appVersionResponse);
}
