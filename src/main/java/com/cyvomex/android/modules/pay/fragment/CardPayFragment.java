/*
 * Pays for a package by card in two stages. The user enters an email and address and card details,
 * then the server is asked through BaseManager to create either a one-off payment or a
 * subscription, and its reply carries a client secret. That secret and the card widget's details
 * are then confirmed with Stripe. Stripe's outcome comes back through onActivityResult into
 * PaymentResultCallback, which on success shows a dialog and routes back by host activity.
 * cardPayInit must run before any confirm or result handling, since both use mStripe.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.android.modules.member.activity.MemberActivity;
import com.cyvomex.android.modules.member.fragment.MemberFragment;
import com.cyvomex.android.modules.pay.activity.PayActivity;
import com.cyvomex.android.modules.pay.model.PackageModel;
import com.cyvomex.android.modules.pay.request.CardsubscriptionRequest;
import com.cyvomex.android.modules.pay.request.SubmitPaymentRequest;
import com.cyvomex.android.modules.pay.response.CardsubscriptionResponse;
import com.cyvomex.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.cyvomex.android.modules.pay.view.SubmitPaymentView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;

public class CardPayFragment extends AppBaseFragment implements SubmitPaymentView {
    /**
     * When checked, the submit button sends a subscription request instead of a one-off payment.
     */
    @BindView(R.id.checkbox_sub)
    AppCompatCheckBox checkboxSub;
    @BindView(R.id.edit_text_card_email)
    AppCompatEditText editTextCardEmail;
    @BindView(R.id.text_view_error_card_email)
    RegularFontTextView textViewErrorCardEmail;
    @BindView(R.id.edit_text_card_address)
    AppCompatEditText editTextCardAddress;
    @BindView(R.id.text_view_error_card_address)
    RegularFontTextView textViewErrorCardAddress;

    @BindView(R.id.cardInputWidget)
    CardInputWidget cardInputWidget;
    @BindView(R.id.text_view_error_card)
    RegularFontTextView textViewErrorCard;

    /**
     * Both are read from the fragment arguments; paymentType stays -1 only until onGetBundleData
     * runs.
     */
    private PackageModel packageModel;
    private int paymentType = -1;

    //stripe
    private Stripe mStripe;

    /**
     * Stores the package as a Parcelable and the type as an int under the same keys that
     * onGetBundleData reads back.
     */
    public static CardPayFragment newInstance(PackageModel packageModel, int paymentType) {
        CardPayFragment cardPayFragment = new CardPayFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("ARG_PAY_MODEL", packageModel);
        arguments.putInt("ARG_PAY_TYPE", paymentType);
        cardPayFragment.setArguments(arguments);
        return cardPayFragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_cardpay);
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);

        packageModel = bundle.getParcelable("ARG_PAY_MODEL");
        // If the arguments lack ARG_PAY_TYPE, Bundle.getInt returns 0, not the field's initial -1.
        paymentType = bundle.getInt("ARG_PAY_TYPE");
    }

    @Override
    public void onBindData() {
        super.onBindData();

        // The manager that sends both payment requests is given this fragment, a
        // SubmitPaymentView.
        baseManager = new BaseManager<>(getContext(), this);

        // INVISIBLE rather than GONE keeps each label's space, so the form does not shift when an
        // error appears.
        textViewErrorCard.setVisibility(View.INVISIBLE);
        textViewErrorCardEmail.setVisibility(View.INVISIBLE);
        textViewErrorCardAddress.setVisibility(View.INVISIBLE);

        // Turns off the widget's postal code field, so the widget asks only for card data.
        cardInputWidget.setPostalCodeEnabled(false);
        // Must run here, before any click can reach confirmPayment or a result can reach
        // onPaymentResult through mStripe.
        cardPayInit();
    }

    @OnClick({R.id.button_action, R.id.relative_layout_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_action:
                // Inputs are trimmed, so whitespace-only entries count as empty. An empty email is
                // reported first, then an empty address, and only when both are filled does a
                // request go out.
                String userEmail = editTextCardEmail.getText().toString().trim();
                String cardAddress = editTextCardAddress.getText().toString().trim();
                // Read before validation, so the checkbox state at tap time picks the request
                // type.
                boolean isSubscribe = isSubscribe();

                if (ValidUtil.isEmpty(userEmail)) {
                    showEmailErrorMessage(getContext().getString(R.string.__t_credit_card_email));
                } else if (ValidUtil.isEmpty(cardAddress)) {
                    showAddressErrorMessage(getContext().getString(R.string.__t_credit_card_address));
                } else {
                    stripeCardChecking(isSubscribe, userEmail, cardAddress);
                }
                break;
            case R.id.relative_layout_close:
                backToPreviousFragment();
                break;
        }

    }

    @Override
    public void onSuccess3DPayment(SubmitPaymentMethodResponse submitPaymentMethodResponse) {
        // Card details are read from the widget only now, after the server reply.
        // getPaymentMethodCreateParams returns null when the entered card data is incomplete or
        // invalid.
        if (!ValidUtil.isEmpty(submitPaymentMethodResponse.getClientSecret())) {
            final PaymentMethodCreateParams params = cardInputWidget.getPaymentMethodCreateParams();
            if (params != null) {
                ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                        .createWithPaymentMethodCreateParams(params, submitPaymentMethodResponse.getClientSecret());
                // Stripe may open an authentication screen; the outcome is delivered through
                // onActivityResult.
                mStripe.confirmPayment(this, confirmParams);
            } else {
                // No further call follows on this branch, so the spinner from submit is closed
                // here.
                hideProgress();
                showCardErrorMessage(getContext().getString(R.string.__t_credit_card_info));
            }
        }
    }

    @Override
    public void onSuccessPayment(SubmitPaymentMethodResponse submitPaymentMethodResponse) {
        // A one-off payment reported this way only hides progress; no success dialog or navigation
        // follows.
        hideProgress();
    }

    @Override
    public void onSuccessSubscription(CardsubscriptionResponse cardsubscriptionResponse) {
        // Same confirmation path as onSuccess3DPayment, but with the subscription's client secret.
        if (!ValidUtil.isEmpty(cardsubscriptionResponse.getClientSecret())) {
            final PaymentMethodCreateParams params = cardInputWidget.getPaymentMethodCreateParams();
            if (params != null) {
                ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                        .createWithPaymentMethodCreateParams(params, cardsubscriptionResponse.getClientSecret());
                mStripe.confirmPayment(this, confirmParams);
            } else {
                hideProgress();
                showCardErrorMessage(getContext().getString(R.string.__t_credit_card_info));
            }
        }
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();

        // Hides the spinner, reopens the keyboard and shows the server's error text in a
        // one-button dialog.
        showKeyboard();
        showOneButtonsDialog(retrofitError.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed on; onPaymentResult itself checks whether the request
        // code belongs to a payment confirmation.
        super.onActivityResult(requestCode, resultCode, data);

        // Handle the result of stripe.confirmPayment
        mStripe.onPaymentResult(requestCode, data, new PaymentResultCallback());
    }

    /**
     * The subscription path sends only the email, while the one-off path also sends the address.
     */
    private void stripeCardChecking(boolean isSubscribe, String userEmail, String cardAddress) {
        if (isSubscribe) {
            submitCardsubscriptionMethod(userEmail);
        } else {
            submitPaymentMethod(userEmail, cardAddress);
        }
    }

    private void submitPaymentMethod(String userEmail, String cardAddress) {
        showProgress();

        // Only paymentType 1 maps to the "card" method; any other value leaves the type empty.
        String paymentMethod = "";
        if (paymentType == 1) {
            paymentMethod = "card";
        }
        LogUtil.logInfo("stripeCardChecking", "paymentType - " + paymentType);
        // The request combines the package id and coupon, the form's email and address, and the
        // stored login token.
        baseManager.submitPayment3DPayment(new SubmitPaymentRequest.Builder()
                .context(getContext())
                .pid(packageModel.getId())
                .type(paymentMethod)
                .coupon(packageModel.getCoupon())
                .email(userEmail)
                .address(cardAddress)
                .token(baseManager.getLoginToken()).build());
    }

    private void submitCardsubscriptionMethod(String userEmail) {
        showProgress();
        // The subscription request carries the package id, email and login token, but no coupon or
        // address.
        baseManager.getCardsubscription(new CardsubscriptionRequest.Builder()
                .context(getContext())
                .pid(packageModel.getId())
                .email(userEmail)
                .token(baseManager.getLoginToken()).build());
    }

    /**
     * 是否要訂閱
     */
    public boolean isSubscribe() {
        // Returns false when ValidUtil reports the checkbox empty, such as when the views are not
        // bound.
        boolean check = false;

        if (!ValidUtil.isEmpty(checkboxSub)) {
            check = checkboxSub.isChecked();
        }
        return check;
    }

    /**
     * An empty message hides the label instead of showing blank text. The address and card
     * variants below follow the same rule.
     */
    public void showEmailErrorMessage(String message) {
        if (!ValidUtil.isEmpty(message)) {
            textViewErrorCardEmail.setText(message);
            textViewErrorCardEmail.setVisibility(View.VISIBLE);
        } else {
            textViewErrorCardEmail.setVisibility(View.INVISIBLE);
        }
    }

    public void showAddressErrorMessage(String message) {
        if (!ValidUtil.isEmpty(message)) {
            textViewErrorCardAddress.setText(message);
            textViewErrorCardAddress.setVisibility(View.VISIBLE);
        } else {
            textViewErrorCardAddress.setVisibility(View.INVISIBLE);
        }
    }

    public void showCardErrorMessage(String message) {
        if (!ValidUtil.isEmpty(message)) {
            textViewErrorCard.setText(message);
            textViewErrorCard.setVisibility(View.VISIBLE);
        } else {
            textViewErrorCard.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chooses what follows a successful card payment from the host activity's type. Any host other
     * than the three checked here gets no dialog and no navigation.
     */
    public void reloadInfo() {
        if (getActivity() instanceof SettingActivity) {
            // Unless SettingActivity came from the payment list, the stack is cleared back to
            // MenuFragment with ARG_RELOAD_USER_INFO set to true right away, while the dialog is
            // showing. From the payment list, the activity finishes only when the dialog button is
            // tapped.
            if (!((SettingActivity) getActivity()).isToPaymentList()) {
                showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success));

                Bundle bundle = new Bundle();
                bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                clearFragmentStack(MenuFragment.class, bundle);
            } else {
                showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissTwoButtonsDialog();
                        getActivity().finish();
                    }
                }, false);
            }
        } else if (getActivity() instanceof PayActivity) {
            // In PayActivity, the return to PackageBuyFragment waits for the dialog button and
            // carries ARG_RELOAD_USER_INFO set to true.
            showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissTwoButtonsDialog();

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                    clearFragmentStack(PackageBuyFragment.class, bundle);
                }
            }, false);
        } else if (getActivity() instanceof MemberActivity) {
            // In MemberActivity, the same wait-then-return happens, back to MemberFragment.
            showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissTwoButtonsDialog();

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                    clearFragmentStack(MemberFragment.class, bundle);
                }
            }, false);
        }
    }

    /**
     * Registers the publishable key with PaymentConfiguration and builds the client that
     * confirmPayment and onPaymentResult use. Both calls use the same key literal.
     */
    private void cardPayInit() {
        //stripe
        PaymentConfiguration.init(getContext(), "pk_live_YOUR_PUBLISHABLE_KEY");
        mStripe = new Stripe(getContext(), "pk_live_YOUR_PUBLISHABLE_KEY");
    }

    /**
     * Receives the confirmation outcome from onPaymentResult. Progress is hidden first in both
     * branches, then the intent status chooses between reloadInfo and a dialog.
     */
    private final class PaymentResultCallback
            implements ApiResultCallback<PaymentIntentResult> {
        @Override
        public void onSuccess(
                PaymentIntentResult result) {
            hideProgress();
            final PaymentIntent paymentIntent = result.getIntent();
            final StripeIntent.Status status = paymentIntent.getStatus();
            if (status == StripeIntent.Status.Succeeded) {
                // Payment completed successfully
                reloadInfo();
            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                // Payment failed
                showOneButtonsDialog("Payment failed");
            } else {
                // Payment not completed
                showOneButtonsDialog("Payment not completed");
            }
        }

        @Override
        public void onError(Exception e) {
            // Errors raised by Stripe itself, as opposed to a refused status, show the same failed
            // dialog as RequiresPaymentMethod.
            hideProgress();
            showOneButtonsDialog("Payment failed");
        }
    }
}
