/*
 * BaseView callback that receives the response of a successful bound-phone update.
 */
package com.cyvomex.android.modules.bind.view;

import com.cyvomex.android.modules.bind.response.UpdateBindPhoneResponse;
import com.lib.base.BaseView;

public interface UpdateBindPhoneView extends BaseView {
    void onSuccessUpdatePhone(UpdateBindPhoneResponse response);
}
