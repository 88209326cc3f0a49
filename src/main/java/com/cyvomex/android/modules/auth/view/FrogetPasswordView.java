/*
 * Callback contract, extending BaseView, through which a view is handed a ForgetPasswordResponse.
 */
package com.cyvomex.android.modules.auth.view;

import com.cyvomex.android.modules.auth.response.ForgetPasswordResponse;
import com.lib.base.BaseView;

public interface FrogetPasswordView extends BaseView {
    void onSuccessForgetPassword(ForgetPasswordResponse forgetPasswordResponse);
}
