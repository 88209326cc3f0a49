/*
 * Runs one Alipay purchase for the PackageModel passed in the intent and reports RESULT_OK or
 * RESULT_CANCELED to the activity that started it. On binding it submits the package id, coupon
 * and login token through BaseManager. A success reply that carries a QR code URL is opened in an
 * external viewer under request code ALIPAY_PAYMENT_SUCCESS, and onActivityResult turns that
 * outcome into the result. API errors show the exception layout and set paymentStatus, which
 * onClickButtonRetry reads to choose what to redo, while the main-thread handler finishes from a
 * result map instead.
 */
package com.cyvomex.android.modules.pay.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.pay.model.PackageModel;
import com.cyvomex.android.modules.pay.request.SubmitPaymentAlipayWechatRequest;
import com.cyvomex.android.modules.pay.response.CardsubscriptionResponse;
import com.cyvomex.android.modules.pay.response.CcPayResponse;
import com.cyvomex.android.modules.pay.response.PaymenttypeResponse;
import com.cyvomex.android.modules.pay.response.PromocodeResponse;
import com.cyvomex.android.modules.pay.response.SubmitPaymentAlipayWechatResponse;
import com.cyvomex.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.cyvomex.android.modules.pay.view.SubmitPaymentAlipayWechatView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;
import com.stripe.android.Stripe;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

import java.util.Map;

public class AlipayActivity extends AppBaseActivity implements SubmitPaymentAlipayWechatView {
    /**
     * Message code the handler matches on msg.what; messages with any other code are ignored.
     */
    private static int SDK_PAY_FLAG = 20009;
    private SourceParams alipaySingleUseParams;
    private BaseManager baseManager;
    private Stripe mStripe;
    private PackageModel packageModel;
    private CountDownTimer timeoutTimer;
    private Source sourceD;

    /**
     * paymentStatus holds one of these two codes and tells onClickButtonRetry what to redo; it
     * starts as the source error.
     */
    private int PAYMENT_STATUS_ERROR_SOURCE = 1;
    private int PAYMENT_STATUS_ERROR_API = 2;
    /**
     * Request code for the external viewer launched with the QR code URL; onActivityResult matches
     * on it.
     */
    private int ALIPAY_PAYMENT_SUCCESS = 30001;
    private int paymentStatus = PAYMENT_STATUS_ERROR_SOURCE;
    private final long LOADING_DURATION = 15000L;

    /**
     * Bound to the main looper so handleMessage runs on the UI thread, where it sets the result
     * and finishes the activity.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                LogUtil.logInfo("MainActivity", "testing44_" + msg.toString());
                LogUtil.logInfo("MainActivity", "testing55_" + result.toString());

                String resultInfo = result.get("result");
                String memo = result.get("memo");

                // "9000" marks a successful Alipay payment
                if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    // Any other status, including a missing one since TextUtils.equals(null,
                    // "9000") is false, is reported as a cancel.
                    onBackPressed();
                }
            }
        }
    };

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_alipay);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Created before submitPaymentMethod, which needs it both for the call and for the login
        // token.
        baseManager = new BaseManager<>(getAppContext(), this);
        // The starting intent must carry this extra; without it packageModel is null and
        // submitPaymentMethod throws on getId().
        packageModel = (PackageModel) getIntent().getSerializableExtra("ARG_PAYMENT_MODEL");
        submitPaymentMethod();
    }

    /**
     * Back never takes the default path: it always returns RESULT_CANCELED with an empty intent,
     * and the handler, onActivityResult and the timer reuse it as the cancel route.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending timer so its onFinish cannot call onBackPressed after the activity
        // is destroyed.
        stopTimer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the viewer launched with ALIPAY_PAYMENT_SUCCESS is handled here, and other request
        // codes go to the base class.
        if (requestCode == ALIPAY_PAYMENT_SUCCESS) {
            // RESULT_OK passes success on, while any other code, such as RESULT_CANCELED when the
            // user leaves the viewer, is reported as a cancel.
            if (resultCode == RESULT_OK) {
                LogUtil.logInfo("ALIPAY_PAYMENT_SUCCESS", "aaaaaaaaaaaaaaaaaaaaaaaa" + data);
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                onBackPressed();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccessCcPaymentType(CcPayResponse response) {
        // not use
    }

    @Override
    public void onSuccessSubscription(CardsubscriptionResponse response) {
        // not use
    }

    @Override
    public void onSuccessPaymenttype(PaymenttypeResponse paymenttypeResponse) {
        // not use
    }

    @Override
    public void onSuccessPromoCode(PromocodeResponse promocodeResponse, String code) {
        // not use
    }

    @Override
    public void onSuccessPaymentAlipayWechat(SubmitPaymentAlipayWechatResponse response, String serviceType) {
        showProgress();
        // With an empty QR code URL nothing is launched; otherwise the URL opens in whatever app
        // handles ACTION_VIEW for it, and its outcome returns through onActivityResult.
        if (!ValidUtil.isEmpty(response.getQrCodeUrl())) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(response.getQrCodeUrl()));
            startActivityForResult(i, ALIPAY_PAYMENT_SUCCESS);
        }
    }

    @Override
    public void onSuccessPaymentPaypal(SubmitPaymentAlipayWechatResponse response, PackageModel packageModel) {
        // not use
    }

    @Override
    public void onSuccessPaymentGooglePay(SubmitPaymentMethodResponse response) {
        // not use
    }

    @Override
    public void onSuccessPaypalInvoiceId() {
        // not use
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        // Hides progress and stops any timer before marking the error as an API one, so a later
        // retry takes the submitPaymentMethod branch.
        hideProgress();
        stopTimer();
        paymentStatus = PAYMENT_STATUS_ERROR_API;
        showExceptionLayout(retrofitError.getMessage());
    }

    @Override
    public void onClickButtonRetry(Object view) {
        super.onClickButtonRetry(view);
        // Picks the step to redo from paymentStatus, which only onErrorResponse changes in this
        // class.
        if (paymentStatus==PAYMENT_STATUS_ERROR_SOURCE) {
            getAlipaySoruce();
        } else if (paymentStatus==PAYMENT_STATUS_ERROR_API) {
            submitPaymentMethod();
        }
    }

    private void getAlipaySoruce() {
    }

    private void submitPaymentMethod() {
        // Shows progress and clears any earlier exception layout first, since this method also
        // runs on retry.
        showProgress();
        hideExceptionLayout();
        // Sends the package id, the type "alipay", the package coupon and the stored login token
        // in one request.
        baseManager.submitPaymentAliPay(new SubmitPaymentAlipayWechatRequest.Builder()
                .context(getAppContext())
                .pid(packageModel.getId())
                .type("alipay")
                .coupon(packageModel.getCoupon())
                .token(baseManager.getLoginToken())
                .build());
    }

    private void invokeAlipayWeb(Source source) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(source.getRedirect().getUrl()));
        startActivityForResult(i, ALIPAY_PAYMENT_SUCCESS);
    }

    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void startTime() {
        // Times out after 15000 ms, with 15 ticks of 1000 ms that do nothing, and then leaves the
        // way back does. Each call replaces timeoutTimer, and stopTimer cancels only the latest
        // one.
        timeoutTimer = new CountDownTimer(LOADING_DURATION, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onBackPressed();
            }
        }.start();
    }

    private void stopTimer() {
        // timeoutTimer is null until a timer is started, so onDestroy and onErrorResponse can call
        // this at any time.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }
}
