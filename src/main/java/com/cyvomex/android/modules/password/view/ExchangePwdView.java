/*
 * Callback view for the password screens, with one success method for the old-password change and
 * one for the phone-based update.
 */
package com.cyvomex.android.modules.password.view;

import com.cyvomex.android.modules.password.response.ExchangePwdResponse;
import com.cyvomex.android.modules.password.response.UpdatePasswordResponse;
import com.lib.base.BaseView;

public interface ExchangePwdView extends BaseView {

    void onSuccessExchangePwd(ExchangePwdResponse response);
    void onSuccessUpdate(UpdatePasswordResponse response);
}
