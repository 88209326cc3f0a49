/*
 * Callback through which a redeem response reaches its implementing view.
 */
package com.cyvomex.android.modules.redeem.view;

import com.cyvomex.android.modules.redeem.response.RedeemResponse;
import com.lib.base.BaseView;

public interface RedeemView extends BaseView {
    void onSuccessPay(RedeemResponse redeemResponse);
}
