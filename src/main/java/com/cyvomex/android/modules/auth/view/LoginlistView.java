/*
 * Callback contract, extending BaseView, that hands a view either a LoginlistResponse, or a
 * ForcelogoutResponse together with the int position passed alongside it.
 */
package com.cyvomex.android.modules.auth.view;

import com.cyvomex.android.modules.auth.response.ForcelogoutResponse;
import com.cyvomex.android.modules.auth.response.LoginlistResponse;
import com.lib.base.BaseView;

public interface LoginlistView extends BaseView {
    void onSuccessLoginlist(LoginlistResponse loginlistResponse);
    void onSuccessForceLogout(ForcelogoutResponse forcelogoutResponse, int position);
}
