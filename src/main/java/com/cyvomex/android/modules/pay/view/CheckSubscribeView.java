/*
 * Callback contract for receiving a subscription check result and a web login URL response, on top
 * of BaseView.
 */
package com.cyvomex.android.modules.pay.view;

import com.cyvomex.android.modules.message.response.GetWebLoginUrlResponse;
import com.cyvomex.android.modules.pay.response.CardChecksubscriptionResponse;
import com.lib.base.BaseView;

public interface CheckSubscribeView extends BaseView {
    void onSuccessCheckSubscribe(CardChecksubscriptionResponse cardBlockResponse);

    void onSuccessGetWebLoginUrl(GetWebLoginUrlResponse response);

}
