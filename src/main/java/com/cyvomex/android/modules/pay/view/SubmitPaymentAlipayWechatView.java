/*
 * Callback contract for a payment screen that supports several payment routes. Each success method
 * hands over one kind of server response: order submission for each payment method, promo code
 * checks, payment type lists, card subscription data and card payment type data.
 */
package com.cyvomex.android.modules.pay.view;

import com.cyvomex.android.modules.pay.model.PackageModel;
import com.cyvomex.android.modules.pay.response.CardsubscriptionResponse;
import com.cyvomex.android.modules.pay.response.CcPayResponse;
import com.cyvomex.android.modules.pay.response.PaymenttypeResponse;
import com.cyvomex.android.modules.pay.response.PromocodeResponse;
import com.cyvomex.android.modules.pay.response.SubmitPaymentAlipayWechatResponse;
import com.cyvomex.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.lib.base.BaseView;

public interface SubmitPaymentAlipayWechatView extends BaseView {
    /**
     * serviceType is the payment method the order was placed with.
     */
    void onSuccessPaymentAlipayWechat(SubmitPaymentAlipayWechatResponse submitPaymentMethodResponse, String serviceType);

    /**
     * Unlike the other submit callbacks, the PayPal one passes a PackageModel together with its
     * response.
     */
    void onSuccessPaymentPaypal(SubmitPaymentAlipayWechatResponse submitPaymentMethodResponse, PackageModel packageModel);

    void onSuccessPaymentGooglePay(SubmitPaymentMethodResponse submitPaymentMethodResponse);

    /**
     * The promo code string is passed back together with the response for it.
     */
    void onSuccessPromoCode(PromocodeResponse promocodeResponse, String code);

    void onSuccessPaymenttype(PaymenttypeResponse paymenttypeResponse);

    void onSuccessSubscription(CardsubscriptionResponse cardsubscriptionResponse);

    void onSuccessCcPaymentType(CcPayResponse ccPayResponse);

    /**
     * Takes no argument, so only the fact of success is reported.
     */
    void onSuccessPaypalInvoiceId();

}
