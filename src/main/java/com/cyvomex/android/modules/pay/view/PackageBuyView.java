/*
 * Callback through which a package purchase response reaches its implementing view.
 */
package com.cyvomex.android.modules.pay.view;

import com.cyvomex.android.modules.pay.response.PackageBuyResponse;
import com.lib.base.BaseView;

public interface PackageBuyView extends BaseView {
    void onSuccessPackage(PackageBuyResponse packageBuyResponse);
}
