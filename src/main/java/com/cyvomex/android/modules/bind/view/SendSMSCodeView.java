/*
 * BaseView callback for a sent SMS code, passing back the phone and phone code used.
 */
package com.cyvomex.android.modules.bind.view;

import com.cyvomex.android.modules.bind.response.SendSMSCodeResponse;
import com.lib.base.BaseView;

public interface SendSMSCodeView extends BaseView {
    void onSuccessSendSMSCode(SendSMSCodeResponse response, String phone, String phoneCode);
}
