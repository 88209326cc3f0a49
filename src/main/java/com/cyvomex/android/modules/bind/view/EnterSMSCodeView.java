/*
 * Adds a callback for a successful phone update to SendSMSCodeView's callback.
 */
package com.cyvomex.android.modules.bind.view;

import com.cyvomex.android.modules.bind.response.UpdateBindPhoneResponse;

public interface EnterSMSCodeView extends SendSMSCodeView {
    void onSuccessEnterSMSCode(UpdateBindPhoneResponse response);
}
