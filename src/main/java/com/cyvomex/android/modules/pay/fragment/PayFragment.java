/*
 * Runs checkout for one PackageModel passed in the arguments. onBindData shows the package name
 * and price and asks the server which payment types are enabled. onSuccessPaymenttype turns each
 * enabled type into a radio button tagged with its type key. An accepted promo code is stored on
 * the package and changes the shown price. pay() dispatches on the checked button's tag to a card
 * screen, an activity started for result, a browser URL, or a prepaid-order request whose reply
 * opens a QR or coin screen. Each server call raises the progress indicator and every callback
 * lowers it.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.App;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.android.modules.member.activity.MemberActivity;
import com.cyvomex.android.modules.member.fragment.MemberFragment;
import com.cyvomex.android.modules.pay.activity.AlipayActivity;
import com.cyvomex.android.modules.pay.activity.PayActivity;
import com.cyvomex.android.modules.pay.model.PackageModel;
import com.cyvomex.android.modules.pay.request.CcPayRequest;
import com.cyvomex.android.modules.pay.request.PaymenttypeRequest;
import com.cyvomex.android.modules.pay.request.PromocodeRequest;
import com.cyvomex.android.modules.pay.request.SubmitPaymentAlipayWechatRequest;
import com.cyvomex.android.modules.pay.response.CardsubscriptionResponse;
import com.cyvomex.android.modules.pay.response.CcPayResponse;
import com.cyvomex.android.modules.pay.response.PaymenttypeResponse;
import com.cyvomex.android.modules.pay.response.PromocodeResponse;
import com.cyvomex.android.modules.pay.response.SubmitPaymentAlipayWechatResponse;
import com.cyvomex.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.cyvomex.android.modules.pay.view.SubmitPaymentAlipayWechatView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ValidUtil;

import java.io.Serializable;

/**
 * Checkout for one package: lists the payment methods the server allows, applies a promo code and
 * hands the package to the screen of the chosen method.
 */
public class PayFragment extends AppBaseFragment implements SubmitPaymentAlipayWechatView {

    /** Request code of the AlipayActivity round trip. */
    private static final int REQUEST_ALIPAY = 20010;

    /** Payment-type keys, as in the /pay/getpaymenttype reply; each radio button carries one as tag. */
    private static final String TYPE_CARD = "card";
    /**
     * These values are also the switch labels in pay() and, for usdt, the serviceType test in
     * onSuccessPaymentAlipayWechat. The same key goes out as the type field of a prepaid or paypal
     * order.
     */
    private static final String TYPE_ALIPAY = "alipay";
    private static final String TYPE_ALIPAY_INT = "alipay_int";
    private static final String TYPE_ALIPAY_TC = "alipay_tc";
    private static final String TYPE_WECHAT = "wechat";
    private static final String TYPE_USDT = "usdt";
    private static final String TYPE_PAYPAL = "paypal";

    @BindView(R.id.text_view_package_name)
    RegularFontTextView textViewPackageName;
    @BindView(R.id.text_view_package_price)
    RegularFontTextView textViewPackagePrice;
    @BindView(R.id.radio_group_payment_type)
    RadioGroup radioGroupPaymentType;
    @BindView(R.id.edit_text_promo_code)
    AppCompatEditText editTextPromoCode;

    /**
     * Read from the arguments in onGetBundleData and changed in place by an accepted promo code,
     * so later requests and showPrice see the coupon and the new cost.
     */
    private PackageModel packageModel;

    public static PayFragment newInstance(PackageModel packageModel) {
        PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onGetBundleData.
        bundle.putParcelable("ARG_PAY_MODEL", packageModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        // newInstance is the only shown way to set this argument, and onBindData uses the package
        // straight away.
        packageModel = bundle.getParcelable("ARG_PAY_MODEL");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_pay);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The manager is created before showPrice and getPaymentType because both use it, for the
        // language code, the login token and the request itself.
        baseManager = new BaseManager<>(getContext(), this);
        textViewPackageName.setText(packageModel.getName());
        showPrice();
        getPaymentType();
    }

    @OnClick({R.id.relative_layout_close, R.id.button_apply_promo, R.id.button_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.button_apply_promo:
                applyPromoCode();
                break;
            case R.id.button_pay:
                pay();
                break;
        }
    }

    @Override
    public void onSuccessPaymenttype(PaymenttypeResponse response) {
        hideProgress();
        // Clearing first keeps a retry from adding a second copy of each button.
        radioGroupPaymentType.removeAllViews();
        // The order of these calls is the order of the buttons on screen.
        addType(response.getCard(), TYPE_CARD, R.string.__t_pay_type_card);
        addType(response.getAlipay(), TYPE_ALIPAY, R.string.__t_pay_type_alipay);
        addType(response.getAlipayint(), TYPE_ALIPAY_INT, R.string.__t_pay_type_alipay_int);
        addType(response.getAlipay_tc(), TYPE_ALIPAY_TC, R.string.__t_pay_type_alipay_tc);
        addType(response.getWechat(), TYPE_WECHAT, R.string.__t_pay_type_wechat);
        addType(response.getUsdt(), TYPE_USDT, R.string.__t_pay_type_usdt);
        addType(response.getPaypal(), TYPE_PAYPAL, R.string.__t_pay_type_paypal);
        // With no method allowed there is nothing to pay with; retry asks again.
        if (radioGroupPaymentType.getChildCount() == 0) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_pay_type_none, true);
        }
    }

    @Override
    public void onSuccessPromoCode(PromocodeResponse response, String code) {
        hideProgress();
        // The coupon rides on the package, so every payment screen sends it; the price is the
        // discounted one from now on.
        packageModel.setCoupon(code);
        // If the reply has no real cost, the old price stays even though the coupon is now set.
        if (!ValidUtil.isEmpty(response.getRealCost())) {
            packageModel.setRealCost(response.getRealCost());
        }
        showPrice();
        showOneButtonsDialog(getString(R.string.__t_pay_promo_success));
    }

    /**
     * serviceType is the type key given to submitPaymentAliPay: USDT opens the coin list, Alipay
     * and WeChat the QR code.
     */
    @Override
    public void onSuccessPaymentAlipayWechat(SubmitPaymentAlipayWechatResponse response, String serviceType) {
        hideProgress();
        // Any other type key, alipay and wechat included, goes to the QR screen with the whole
        // reply.
        if (TYPE_USDT.equals(serviceType)) {
            switchFragment(UsdtFragment.newInstance(response.getUsdtModels(), response.getQrCodeUrl(), response.getWord()));
        } else {
            switchFragment(WechatQrcodeFragment.newInstance(packageModel, response));
        }
    }

    @Override
    public void onSuccessPaymentPaypal(SubmitPaymentAlipayWechatResponse response, PackageModel packageModel) {
        hideProgress();
        // The reply's URL goes to the browser; openUrl ignores an empty one.
        openUrl(response.getUrl());
    }

    @Override
    public void onSuccessCcPaymentType(CcPayResponse response) {
        hideProgress();
        // The alipay_tc request answers with a page URL, which is opened outside the app in the
        // same way.
        openUrl(response.getUrl());
    }

    @Override
    public void onSuccessPaymentGooglePay(SubmitPaymentMethodResponse response) {
        // not use: no Google Pay path is offered here
        hideProgress();
    }

    @Override
    public void onSuccessSubscription(CardsubscriptionResponse response) {
        // not use: subscriptions go through the card screens
        hideProgress();
    }

    @Override
    public void onSuccessPaypalInvoiceId() {
        // not use: the PayPal order is finished on the PayPal page
        hideProgress();
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();
        // Without the method list the screen is unusable, so that failure takes the exception
        // layout with its retry; every other failure is a dialog.
        if (retrofitError.getUrl().equalsIgnoreCase("/pay/getpaymenttype")) {
            showExceptionLayout(retrofitError.getMessage());
        } else {
            showOneButtonsDialog(retrofitError.getMessage());
        }
    }

    @Override
    public void onClickButtonRetry(Object object) {
        super.onClickButtonRetry(object);
        // Asks for the payment types again; getPaymentType hides the exception layout first.
        getPaymentType();
    }

    /**
     * AlipayActivity answers RESULT_OK on a paid order and RESULT_CANCELED otherwise.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests are left to the super call.
        if (requestCode != REQUEST_ALIPAY) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Leaving the screen happens only when the dialog's button is clicked, not when the
            // dialog appears.
            showOneButtonsDialog(getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissTwoButtonsDialog();
                    leaveAfterPayment();
                }
            }, false);
        } else {
            showOneButtonsDialog(getString(R.string.__t_credit_card_payment_fail));
        }
    }

    private void getPaymentType() {
        hideExceptionLayout();
        showProgress();
        // The same channel value goes with the alipay_tc request in pay().
        baseManager.getPaymenttype(new PaymenttypeRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .channel(App.SYSTEM_STATUS)
                .build());
    }

    private void applyPromoCode() {
        // A null Editable counts as empty, and trimming means a code made only of spaces is
        // refused without a request.
        String code = editTextPromoCode.getText() == null ? "" : editTextPromoCode.getText().toString().trim();
        if (ValidUtil.isEmpty(code)) {
            showOneButtonsDialog(getString(R.string.__t_pay_promo_empty));
            return;
        }
        hideKeyboard();
        showProgress();
        // The code is not stored yet; onSuccessPromoCode receives it as its second argument and
        // only then puts it on the package.
        baseManager.getPromoCode(new PromocodeRequest.Builder()
                .context(getContext())
                .pid(packageModel.getId())
                .coupon(code)
                .build());
    }

    /**
     * Sends the package to the screen or call of the checked method.
     */
    private void pay() {
        // With nothing checked, getCheckedRadioButtonId is -1 and findViewById returns null, which
        // is the prompt case below.
        View checked = radioGroupPaymentType.findViewById(radioGroupPaymentType.getCheckedRadioButtonId());
        if (checked == null) {
            showOneButtonsDialog(getString(R.string.__t_pay_choose_type));
            return;
        }
        // Every child was added by addType with one of the TYPE_ constants as its tag, so the
        // switch sees only those keys.
        String type = (String) checked.getTag();
        switch (type) {
            case TYPE_CARD:
                // 1 makes the card screen send type "card".
                switchFragment(StripePaymentFragment.newInstance(packageModel, 1));
                break;
            case TYPE_ALIPAY_INT:
                Intent intent = new Intent(getContext(), AlipayActivity.class);
                // The package goes as a Serializable extra under ARG_PAYMENT_MODEL, and the
                // outcome comes back through onActivityResult with REQUEST_ALIPAY.
                intent.putExtra("ARG_PAYMENT_MODEL", (Serializable) packageModel);
                startActivityForResult(intent, REQUEST_ALIPAY);
                break;
            case TYPE_ALIPAY_TC:
                showProgress();
                // alipay_tc uses CcPayRequest with the token, package id and channel; its reply
                // arrives in onSuccessCcPaymentType.
                baseManager.getCcPaymentType(new CcPayRequest.Builder()
                        .context(getContext())
                        .token(baseManager.getLoginToken())
                        .pid(packageModel.getId())
                        .channel(App.SYSTEM_STATUS)
                        .build());
                break;
            case TYPE_PAYPAL:
                showProgress();
                // The package is passed along and comes back in onSuccessPaymentPaypal, which
                // opens the reply's URL.
                baseManager.submitPaymentPayPal(prepayRequest(type), packageModel);
                break;
            default:
                // alipay, wechat and usdt: a prepaid order whose reply opens the QR or USDT screen.
                showProgress();
                // type is passed along so onSuccessPaymentAlipayWechat can tell usdt from the QR
                // types.
                baseManager.submitPaymentAliPay(prepayRequest(type), type);
                break;
        }
    }

    private SubmitPaymentAlipayWechatRequest prepayRequest(String type) {
        // Shared by the paypal and prepaid-order paths. The coupon is whatever onSuccessPromoCode
        // last stored, or the package's own value if no code was applied.
        return new SubmitPaymentAlipayWechatRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .pid(packageModel.getId())
                .type(type)
                .coupon(packageModel.getCoupon())
                .build();
    }

    /**
     * Adds a radio button for a method whose flag is "1".
     */
    private void addType(String flag, String type, int labelRes) {
        // Example: flag "1" adds a button, and so does "1" in any letter case, while "0" or an
        // empty flag adds none.
        if (ValidUtil.isEmpty(flag) || !flag.equalsIgnoreCase("1")) {
            return;
        }
        RadioButton radioButton = new RadioButton(getContext());
        // A fresh id lets the RadioGroup track the checked button and lets pay() find it through
        // getCheckedRadioButtonId.
        radioButton.setId(View.generateViewId());
        radioButton.setTag(type);
        radioButton.setText(labelRes);
        radioGroupPaymentType.addView(radioButton);
    }

    private void showPrice() {
        String languageCode = baseManager.getLanguageCode();
        // The display code comes from the package, and the amount is getRealDisplayCost for the
        // current language code, passed through FormatterUtil's comma formatter.
        textViewPackagePrice.setText(packageModel.getCostDisplayCode(getContext()) + " "
                + FormatterUtil.getDecimalFormatWithCommas(packageModel.getRealDisplayCost(languageCode)));
    }

    private void openUrl(String url) {
        // An empty URL is ignored, so a reply without one leaves the user on this screen with only
        // the progress hidden.
        if (ValidUtil.isEmpty(url)) {
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Returns to the screen that started the purchase and has it reload the user info, as the card
     * screens do after a payment.
     */
    private void leaveAfterPayment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
        // With a host other than these three activities, nothing moves after the success dialog.
        if (getActivity() instanceof SettingActivity) {
            // When SettingActivity was opened for the payment list, the whole activity closes;
            // otherwise the stack is cleared back to MenuFragment.
            if (((SettingActivity) getActivity()).isToPaymentList()) {
                getActivity().finish();
            } else {
                clearFragmentStack(MenuFragment.class, bundle);
            }
        } else if (getActivity() instanceof PayActivity) {
            clearFragmentStack(PackageBuyFragment.class, bundle);
        } else if (getActivity() instanceof MemberActivity) {
            clearFragmentStack(MemberFragment.class, bundle);
        }
    }
}
