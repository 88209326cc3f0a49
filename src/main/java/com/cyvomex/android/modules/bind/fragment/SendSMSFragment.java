/*
 * Collects a phone number for binding and requests an SMS code for it. onGetBundleData reads the
 * bind type and task from the arguments built by newInstance. onBindData sets the country picker's
 * region and language and tracks number validity in isPhoneValid. A confirm click runs checkData,
 * which validates the number and sends the request through baseManager. A successful send replaces
 * this screen with EnterCodeFragment carrying the code, phone, type and task; an error shows a
 * one-button dialog.
 */
package com.cyvomex.android.modules.bind.fragment;

import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.App;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.bind.request.SendSMSCodeRequest;
import com.cyvomex.android.modules.bind.response.SendSMSCodeResponse;
import com.cyvomex.android.modules.bind.view.SendSMSCodeView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.hbb20.CountryCodePicker;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

public class SendSMSFragment extends AppBaseFragment implements SendSMSCodeView {
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.edit_text_view_phone)
    AppCompatEditText editTextViewPhone;
    @BindView(R.id.text_view_error_mobile)
    RegularFontTextView textViewErrorMobile;
    @BindView(R.id.ccp_number)
    CountryCodePicker ccpNumber;
    @BindView(R.id.button_confirm)
    AppCompatButton buttonConfirm;
    @BindView(R.id.text_view_skip)
    RegularFontTextView textViewSkip;

    /**
     * Set when confirm is pressed and never reset, so the validity listener shows the error label
     * only after the first submit attempt.
     */
    private boolean isClick = false;
    private static final String ARG_BIND_PHONE_TYPE = "ARG_BIND_PHONE_TYPE";
    private static final String ARG_TASK_TYPE = "ARG_TASK_TYPE";
    private String task;
    private String type;
    /**
     * Latest validity reported by the picker for the registered edit text; it starts false, so a
     * number counts as invalid until the picker reports otherwise.
     */
    private boolean isPhoneValid = false;

    public static SendSMSFragment newInstance(String bindPhoneType, String task) {
        SendSMSFragment fragment = new SendSMSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BIND_PHONE_TYPE, bindPhoneType);
        args.putString(ARG_TASK_TYPE, task);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        // Missing arguments default to empty strings, keeping type and task non-null for the
        // equalsIgnoreCase call in onBindData and the hand-off to EnterCodeFragment.
        type = bundle.getString(ARG_BIND_PHONE_TYPE, "");
        task = bundle.getString(ARG_TASK_TYPE, "");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_send_sms);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<>(getContext(), this);

        App.initiCode(getContext());

        // The forget flow hides the skip link; INVISIBLE keeps its layout space.
        if (type.equalsIgnoreCase("forget")) {
            textViewSkip.setVisibility(View.INVISIBLE);
        } else {
            textViewSkip.setVisibility(View.VISIBLE);
        }
        // Upper-cased because TelephonyManager returns a lower-case network ISO. Registering the
        // edit text lets the picker format and validate input against the selected country.
        ccpNumber.setCountryForNameCode(getCountryCode().toUpperCase());
        ccpNumber.registerCarrierNumberEditText(editTextViewPhone);
        ccpNumber.setCountryPreference(getCountryCode().toUpperCase());

        String languageCode = baseManager.getLanguageCode();
        // An empty language code leaves the picker's default language. cn and tw select the
        // Chinese variants, and any other code selects English.
        if (!ValidUtil.isEmpty(languageCode)) {
            if (languageCode.equalsIgnoreCase("cn")) {
                ccpNumber.changeDefaultLanguage(
                        CountryCodePicker.Language.CHINESE_SIMPLIFIED);
            } else if (languageCode.equalsIgnoreCase("tw")) {
                ccpNumber.changeDefaultLanguage(
                        CountryCodePicker.Language.CHINESE_TRADITIONAL);
            } else {
                ccpNumber.changeDefaultLanguage(
                        CountryCodePicker.Language.ENGLISH);
            }

        }

        ccpNumber.setPhoneNumberValidityChangeListener(valid -> {
            isPhoneValid = valid;
            // Before the first confirm, a number turning invalid while typing hides the label
            // instead of flagging it.
            if (isClick && !valid) {
                textViewErrorMobile.setVisibility(View.VISIBLE);
            } else {
                textViewErrorMobile.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.relative_layout_close, R.id.button_confirm, R.id.edit_text_view_phone, R.id.text_view_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
            // Close and skip share one action, returning to the previous fragment.
            case R.id.text_view_skip:
                backToPreviousFragment();
                break;
            case R.id.edit_text_view_phone:
                editTextViewPhone.requestFocus();
                showKeyboard();
                break;
            case R.id.button_confirm:
                isClick = true;
                checkData();
                break;

        }
    }

    @Override
    public void onSuccessSendSMSCode(SendSMSCodeResponse sendSMSCodeResponse, String phone, String code) {
        hideProgress();
        // task is not used on this screen and is only passed on to the next one.
        switchFragment(EnterCodeFragment.newInstance(code, phone, type, task));
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        showOneButtonsDialog(error.getMessage());
    }

    private void checkData() {
        // Spaces and hyphens are removed, so input 12 34-56 becomes 123456. The country code is
        // sent separately, so a selected 86 gives +86.
        String phoneNumber = editTextViewPhone.getText().toString().replaceAll(" ", "").replaceAll("-", "");
        String phoneCode = "+" + ccpNumber.getSelectedCountryCode();
        // No request is sent when the number is empty or invalid; the error label then shows why.
        if (!isPhoneNumberInvalid(phoneNumber)) {
            hideKeyboard();
            showProgress();
            baseManager.sendSMMCode(new SendSMSCodeRequest.Builder()
                    .context(getContext())
                    .phoneCode(phoneCode)
                    .phone(phoneNumber)
                    .type(type)
                    .logtinToken(baseManager.getLoginToken())
                    .build());
        }
    }

    /**
     * Returns true and shows the matching message when the number is empty or the picker last
     * reported it invalid; otherwise hides the label and returns false.
     */
    private boolean isPhoneNumberInvalid(String phoneNumber) {
        if (ValidUtil.isEmpty(phoneNumber)) {
            textViewErrorMobile.setVisibility(View.VISIBLE);
            textViewErrorMobile.setText(getString(R.string.__t_bind_register_phone_empty));
            return true;
        } else {
            if (!isPhoneValid) {
                textViewErrorMobile.setVisibility(View.VISIBLE);
                textViewErrorMobile.setText(getString(R.string.__t_bind_register_phone_invalid));
                textViewErrorMobile.setVisibility(View.VISIBLE);
                return true;
            }
        }
        textViewErrorMobile.setVisibility(View.GONE);
        return false;
    }

    /**
     * Tries the network country first, then the device locale's country, then falls back to CN, so
     * the picker gets a non-empty code.
     */
    private String getCountryCode() {
        String countryCodeValue = null;
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(getContext().TELEPHONY_SERVICE);
        countryCodeValue = tm.getNetworkCountryIso();
        if (ValidUtil.isEmpty(countryCodeValue)) {
            countryCodeValue = getResources().getConfiguration().locale.getCountry();
            if (ValidUtil.isEmpty(countryCodeValue)) {
                countryCodeValue = "CN";
            }
        }
        return countryCodeValue;
    }
}
