/*
 * Callback contract that hands a refund response to the implementing view, extending BaseView.
 */
package com.cyvomex.android.modules.pay.view;

import com.cyvomex.android.modules.pay.response.PayrefundResponse;
import com.lib.base.BaseView;

public interface PayrefundView extends BaseView {
    void onSuccessPayrefund(PayrefundResponse payrefundResponse);

}
