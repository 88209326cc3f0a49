/*
 * Callback contract for card payment results: a plain payment, a separate 3D payment path that
 * uses the same response type, and subscription responses.
 */
package com.cyvomex.android.modules.pay.view;

import com.cyvomex.android.modules.pay.response.CardsubscriptionResponse;
import com.cyvomex.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.lib.base.BaseView;

public interface SubmitPaymentView extends BaseView {
    void onSuccessPayment(SubmitPaymentMethodResponse submitPaymentMethodResponse);

    void onSuccess3DPayment(SubmitPaymentMethodResponse submitPaymentMethod3DResponse);

    void onSuccessSubscription(CardsubscriptionResponse cardsubscriptionResponse);

}
