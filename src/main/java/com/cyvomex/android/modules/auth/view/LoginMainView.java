/*
 * Callback contract, extending BaseView, through which a view is handed either a LoginResponse or
 * a CreateAccountResponse, each through its own method.
 */
package com.cyvomex.android.modules.auth.view;

import com.cyvomex.android.modules.auth.response.CreateAccountResponse;
import com.cyvomex.android.modules.auth.response.LoginResponse;
import com.lib.base.BaseView;

public interface LoginMainView extends BaseView {
    void onSuccessLogin(LoginResponse loginResponse);

    void onSuccessCreateAccount(CreateAccountResponse createAccountResponse);
}
