/*
 * Derives update details from the model under the "andriod" key: version text and download URL,
 * each replaced by "" when empty, and a force-update flag.
 */
package com.cyvomex.android.modules.main.response;

import com.cyvomex.android.modules.main.model.AndroidModel;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class GetAppVersionResponse {

    @SerializedName("andriod")
    private AndroidModel androidModel;

    public AndroidModel getAndroidModel() {
        return androidModel;
    }

    public String getVersion() {
        return ValidUtil.isEmpty(androidModel.getCodeVersion()) ? "" : androidModel.getCodeVersion();
    }

    public String getVersionUrl() {
        return ValidUtil.isEmpty(androidModel.getDownUrl()) ? "" : androidModel.getDownUrl();
    }

    public boolean isVersionForceUpdate() {
        // Any positive value forces the update, so 1 gives true while 0 or -1 gives false.
        return androidModel.getIsConstraint() > 0;
    }
}
