/*
 * Runs the registration screen. It reads the username, password, confirmation, invite code and an
 * image code, then checks them one field at a time. If all pass, it sends a create-account request
 * through BaseManager, and onSuccessCreateAccount or onErrorResponse then closes the progress.
 * Where a successful user goes depends on the host activity and on the afterSkip flag passed in
 * the arguments. onBindData uses the bound views and sets up the shared pieces: the BaseManager
 * that every click and register call needs, the clickable terms text, an activity-wide keyboard
 * listener, and the code image drawn from the shared CodeUtils instance that validation later
 * compares against.
 */
package com.cyvomex.android.modules.auth.fragment;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.auth.request.CreateAccountRequest;
import com.cyvomex.android.modules.auth.response.CreateAccountResponse;
import com.cyvomex.android.modules.auth.response.LoginResponse;
import com.cyvomex.android.modules.auth.view.LoginMainView;
import com.cyvomex.android.modules.help.fragment.WebViewBaseFragment;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.util.AppValidUtil;
import com.cyvomex.android.util.CodeUtils;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.KeyboardUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.EditTextDrawable;
import com.lib.widget.PasswordEditTextDrawable;
import com.lib.widget.errorlabellayout.ErrorLabelLayout;
import com.netease.nis.captcha.CaptchaListener;

public class RegisterFragment extends AppBaseFragment implements LoginMainView {

    /**
     * ButterKnife fills this from string resources. setAgreementText searches the formatted terms
     * message for these exact texts to place the link spans, so both must appear in that message
     * word for word.
     */
    @BindString(R.string.__t_register_privacy_policy) String strPrivacyPolicy;
    @BindString(R.string.__t_register_user_agreement) String strUserAgreement;

    @BindView(R.id.button_register) AppCompatButton buttonRegister;
    @BindView(R.id.edit_text_view_sign_username) AppCompatEditText editTextViewSignUsername;
    @BindView(R.id.error_label_layout_sign_username) ErrorLabelLayout errorLabelLayoutSignUsername;
    @BindView(R.id.edit_text_view_sign_password) EditTextDrawable editTextViewSignPassword;
    @BindView(R.id.error_label_layout_sign_password)  ErrorLabelLayout errorLabelLayoutSignPassword;
    @BindView(R.id.edit_text_view_sign_confirm_password) EditTextDrawable editTextViewSignConfirmPassword;
    @BindView(R.id.error_label_layout_sign_confirm_password) ErrorLabelLayout errorLabelLayoutSignConfirmPassword;
    @BindView(R.id.edit_text_view_invite_code) AppCompatEditText editTextViewInviteCode;
    @BindView(R.id.error_label_layout_invite_code) ErrorLabelLayout errorLabelLayoutInviteCode;
    /**
     * Shows the terms sentence; its two spans open the user agreement page and the privacy page.
     */
    @BindView(R.id.text_view_tnc) RegularFontTextView textViewTnc;
    @BindView(R.id.relative_layout_close) RelativeLayout relativeLayoutClose;
    /**
     * Tapping this switches to the login screen and passes along the same afterSkip value.
     */
    @BindView(R.id.relative_layout_exit_account) RelativeLayout relativeLayoutExitAccount;
    /**
     * Lets the user continue without an account. The keyboard listener set up in onBindData hides
     * it while the soft keyboard is up.
     */
    @BindView(R.id.relative_layout_shopping) RelativeLayout relativeLayoutShopping;
    @BindView(R.id.image_view_close) AppCompatImageView imageViewClose;
    /**
     * Shows the bitmap drawn by CodeUtils; the user types what it shows into editTextViewCode.
     */
    @BindView(R.id.image_anquan)
    AppCompatImageView imageAnquan;
    /**
     * Holds the image code. It is checked only here against codeUtils.getCode() and is never put
     * into the register request.
     */
    @BindView(
            R.id.edit_text_view_code)
    AppCompatEditText editTextViewCode;

    /**
     * Opens the user agreement page in a web view fragment. The keyboard is hidden first so it
     * does not stay open over the new page.
     */
    private ClickableSpan clickableSpanUserAgreement = new ClickableSpanMain() {
        @Override
        public void onClick(View view) {
            hideKeyboard();
            switchFragment(WebViewBaseFragment.newInstance("/law/policy.html",
                    getString(R.string.__t_settings_user_agreement)));
        }
    };

    /**
     * Built in initData. Its onValidate submits the registration through registerMethod when the
     * validate token is non-empty.
     */
    private CaptchaListener captchaListener;

    /**
     * Kept as a field so onDestroyView can unregister the same instance that onBindData
     * registered.
     */
    private KeyboardUtil.SoftKeyboardToggleListener keyboardToggleListener;

    /**
     * Works like the agreement span, but loads the privacy page path with the privacy title.
     */
    private ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpanMain() {
        @Override
        public void onClick(View view) {
            hideKeyboard();
            switchFragment(WebViewBaseFragment.newInstance("/law/private.html",
                    getString(R.string.__t_settings_privacy_policy)));
        }
    };

    String traditionalCaptchaId = "YOUR_CAPTCHA_ID";
    /**
     * Read from the arguments. It decides where a successful registration leads and is forwarded
     * to the login screen.
     */
    private boolean afterSkip;
    private CodeUtils codeUtils;
    /**
     * initCreateAccount fills these from the form. registerMethod reuses them, so it sends
     * whatever was last read.
     */
    String userName, password, confirmPassword, code, inviteCode;

    /**
     * The key written here must match the one read in onGetBundleData; for example,
     * newInstance(true) makes afterSkip true there.
     */
    public static RegisterFragment newInstance(boolean afterSkip) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_REGISTER_AFTER_SKIP", afterSkip);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_register);
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        // getBoolean returns false when the key is absent, so a fragment created without
        // newInstance behaves as if afterSkip were false.
        afterSkip = bundle.getBoolean("ARG_REGISTER_AFTER_SKIP");
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Created first because the invite-code lookup below and every click and register call
        // depend on it.
        baseManager = new BaseManager(getContext(), this);
        relativeLayoutClose.setVisibility(View.GONE);
        // Both password fields get a toggle built from the same pair of eye drawables.
        Drawable visibleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_eye_visible);
        Drawable invisibleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_eye_invisible);
        editTextViewSignPassword.setTextViewDrawableListener(new PasswordEditTextDrawable(editTextViewSignPassword,
                visibleDrawable, invisibleDrawable, null), true);
        editTextViewSignConfirmPassword.setTextViewDrawableListener(new PasswordEditTextDrawable(editTextViewSignConfirmPassword,
                visibleDrawable, invisibleDrawable, null), true);
        setAgreementText(strPrivacyPolicy, strUserAgreement, textViewTnc);
        // The listener is registered on the whole activity. The current-fragment check stops it
        // from toggling this layout while another fragment is showing.
        keyboardToggleListener = new KeyboardUtil.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                if (getCurrentFragment() instanceof RegisterFragment) {
                    if (isVisible) {
                        relativeLayoutShopping.setVisibility(View.GONE);
                    } else {
                        relativeLayoutShopping.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        KeyboardUtil.addKeyboardToggleListener(getActivity(), keyboardToggleListener);

        initData();

        // A stored invite code is filled in and the field is locked so it cannot be focused or
        // edited. An empty value leaves the field editable.
        String inviteCode = baseManager.getInviteCode();
        if(!ValidUtil.isEmpty(inviteCode)) {
            editTextViewInviteCode.setText(inviteCode);
            editTextViewInviteCode.setFocusable(false);
            editTextViewInviteCode.setEnabled(false);
            editTextViewInviteCode.setFocusableInTouchMode(false);
        }
        // initBitmap must run after this line because it draws through codeUtils. isCodeValidation
        // later compares the input against this same instance's code.
        codeUtils = CodeUtils.getInstance();
        initBitmap();
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops the activity-wide listener from touching relativeLayoutShopping
        // after this view is gone. Setting the field to null makes a repeated call do nothing.
        if (keyboardToggleListener != null) {
            KeyboardUtil.removeKeyboardToggleListener(keyboardToggleListener);
            keyboardToggleListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Login callback from LoginMainView; registration has nothing to do here.
     */
    @Override
    public void onSuccessLogin(LoginResponse loginResponse) {

    }

    @Override
    public void onSuccessCreateAccount(CreateAccountResponse createAccountResponse) {
        firebaseLogEvent("CHT_REGISTER");
        hideProgress();
        // With afterSkip true, each of the three host types routes to the main screen in its own
        // way. With false, only an AuthActivity host switches, and any other host keeps this
        // screen showing.
        if(afterSkip) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).reloadMainActivity();
            } else if (getActivity() instanceof AuthActivity) {
                ((AuthActivity) getActivity()).swithcToMainActivity();
            } else if(getActivity() instanceof SettingActivity) {
                ((SettingActivity) getActivity()).reloadMainActivity();
            }

        } else {
            if (getActivity() instanceof AuthActivity) {
                ((AuthActivity) getActivity()).swithcToMainActivity();
            }
        }
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // Closes the progress shown by initCreateAccount or registerMethod before showing the
        // error message in a dialog.
        hideProgress();
        showOneButtonsDialog(error.getMessage());
    }

    /**
     * One handler covers every listed id. Tapping a field or its error label focuses that field
     * and raises the keyboard.
     */
    @OnClick({R.id.button_register, R.id.relative_layout_shopping, R.id.relative_layout_close, R.id.relative_layout_exit_account,
            R.id.edit_text_view_sign_username, R.id.edit_text_view_sign_password, R.id.edit_text_view_sign_confirm_password, R.id.edit_text_view_invite_code,
            R.id.error_label_layout_sign_username, R.id.error_label_layout_sign_password, R.id.error_label_layout_sign_confirm_password, R.id.error_label_layout_invite_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_register:
                initCreateAccount();
                break;
            case R.id.relative_layout_shopping:
                // Stores the skip flag before leaving. Hosts other than AuthActivity and
                // SettingActivity only get the flag set and stay on this screen.
                baseManager.setSkipAuthPage(true);
                if (getActivity() instanceof AuthActivity) {
                    ((AuthActivity) getActivity()).swithcToMainActivity();
                } else if(getActivity() instanceof SettingActivity) {
                    ((SettingActivity) getActivity()).reloadMainActivity();
                }
                break;
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.relative_layout_exit_account:
                hideKeyboard();
                switchFragment(LoginMainFragment.newInstance(afterSkip));
                break;
            case R.id.edit_text_view_sign_username:
            case R.id.error_label_layout_sign_username:
                editTextViewSignUsername.requestFocus();
                showKeyboard();
                break;
            case R.id.edit_text_view_sign_password:
            case R.id.error_label_layout_sign_password:
                editTextViewSignPassword.requestFocus();
                showKeyboard();
                break;
            case R.id.edit_text_view_sign_confirm_password:
            case R.id.error_label_layout_sign_confirm_password:
                editTextViewSignConfirmPassword.requestFocus();
                showKeyboard();
                break;
            case R.id.edit_text_view_invite_code:
            case R.id.error_label_layout_invite_code:
                editTextViewInviteCode.requestFocus();
                showKeyboard();
                break;
        }
    }

    /**
     * Reads every field into the instance fields, stops at the first failed check, and submits
     * only when all checks pass.
     */
    private void initCreateAccount() {

        userName = editTextViewSignUsername.getText().toString();
        password = editTextViewSignPassword.getText().toString();
        confirmPassword = editTextViewSignConfirmPassword.getText().toString();
        inviteCode = editTextViewInviteCode.getText().toString();
        code = editTextViewCode.getText().toString();

        // Each check returns true on failure, and || stops at the first one, so later fields are
        // not rechecked. For example, with a bad username the password label keeps whatever error
        // it showed on an earlier attempt.
        if( isUsernameValidation(userName)
                || isPasswordValidation(password)
                || isConfirmPasswordValidation(confirmPassword, password)
                || isInviteCodeValidation(inviteCode)
                || isCodeValidation(code,codeUtils.getCode())){
            return;
        }

        hideKeyboard();
        showProgress();
        // The device name is built as brand, a colon, then model. onSuccessCreateAccount and
        // onErrorResponse each hide the progress shown above.
        baseManager.register(new CreateAccountRequest.Builder()
                .username(userName).repassword(confirmPassword).password(password)
                .context(getContext())
                .inviteCode(inviteCode)
                .device_name(com.cyvomex.android.util.SystemUtil.getDeviceBrand()+":" +com.cyvomex.android.util.SystemUtil.getSystemModel())
                .build());

    }

    /**
     * Returns true when the name is invalid, and shows AppValidUtil's non-empty message on the
     * field's error label. An empty message clears any old label and returns false.
     */
    private boolean isUsernameValidation(String userName) {
        String strError = AppValidUtil.isValidName(getContext(), userName);
        if(!ValidUtil.isEmpty(strError)) {
            showErrorField(editTextViewSignUsername, errorLabelLayoutSignUsername, strError);
            return true;
        } else {
            errorLabelLayoutSignUsername.clearError();
            return false;
        }
    }

    private boolean isPasswordValidation(String password) {
        String strError = AppValidUtil.isValidPassword(getContext(), password);
        if(!ValidUtil.isEmpty(strError)) {
            showErrorField(editTextViewSignPassword, errorLabelLayoutSignPassword, strError);
            return true;
        } else {
            errorLabelLayoutSignPassword.clearError();
            return false;
        }
    }

    /**
     * AppValidUtil takes password first and confirmPassword second, which is the reverse of this
     * method's parameter order.
     */
    private boolean isConfirmPasswordValidation(String confirmPassword, String password) {
        String strError = AppValidUtil.isValidConfirmPassword(getContext(), password, confirmPassword);
        if(!ValidUtil.isEmpty(strError)) {
            showErrorField(editTextViewSignConfirmPassword, errorLabelLayoutSignConfirmPassword, strError);
            return true;
        } else {
            errorLabelLayoutSignConfirmPassword.clearError();
            return false;
        }
    }

    private boolean isInviteCodeValidation(String inviteCode) {
        String strError = AppValidUtil.isValidInviteCode(getContext(), inviteCode);
        if(!ValidUtil.isEmpty(strError)) {
            showErrorField(editTextViewInviteCode, errorLabelLayoutInviteCode, strError);
            return true;
        } else {
            errorLabelLayoutInviteCode.clearError();
            return false;
        }
    }
    /**
     * Unlike the other checks, this one reports failure with a toast instead of a field label and
     * clears nothing on success.
     */
    private boolean isCodeValidation(String userCode,String correctCode) {

        String strError = AppValidUtil.isValidCode(getContext(), userCode, correctCode);
        if(!ValidUtil.isEmpty(strError)) {
            displayToast(strError);
            return true;
        }
        return false;
    }
    /**
     * Formats both titles into the terms sentence, then finds each title with indexOf, which uses
     * the first match. A title missing from the text gives -1, which makes setSpan throw. Each
     * title range gets a clickable span, bold and white text.
     */
    private void setAgreementText(String strPrivacyPolicy, String strUserAgreement, TextView textViewTnc) {

        String str = getContext().getString(R.string.__t_register_message, strUserAgreement, strPrivacyPolicy);
        SpannableString spannableString = new SpannableString(str);
        int positionUserAgreement = spannableString.toString().indexOf(strUserAgreement);
        // The end index is exclusive, so a title found at 10 with length 4 covers indices 10
        // through 13.
        int lastIndexOfUserAgreement = positionUserAgreement + strUserAgreement.length();
        int positionPrivacyPolicy = spannableString.toString().indexOf(strPrivacyPolicy);
        int lastIndexOfPrivacyPolicy = positionPrivacyPolicy + strPrivacyPolicy.length();

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(clickableSpanUserAgreement, positionUserAgreement, lastIndexOfUserAgreement, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(styleSpan, positionUserAgreement, lastIndexOfUserAgreement, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.color_app_white)), positionUserAgreement, lastIndexOfUserAgreement,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(clickableSpanPrivacyPolicy, positionPrivacyPolicy, lastIndexOfPrivacyPolicy, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // A span object can only be attached once, so the second bold range needs its own instance
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), positionPrivacyPolicy, lastIndexOfPrivacyPolicy, 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.color_app_white)), positionPrivacyPolicy, lastIndexOfPrivacyPolicy, Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        textViewTnc.setText(spannableString);
        // LinkMovementMethod delivers taps to the ClickableSpans; without it the links are drawn
        // but do nothing.
        textViewTnc.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Only builds the listener. onValidate submits the registration when validate is non-empty,
     * and the other callbacks do nothing.
     */
    private void initData() {
        captchaListener = new CaptchaListener() {

            @Override
            public void onValidate(String result, String validate, String message) {
                if (!TextUtils.isEmpty(validate)) {
                    registerMethod();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onCancel() {
            }

        };
    }

    /**
     * Draws a new code image and displays it. The code behind it is what codeUtils.getCode()
     * returns during validation.
     */
    public void initBitmap(){
        Bitmap bitmap = codeUtils.createBitmap();
        imageAnquan.setImageBitmap(bitmap);
    }

    /**
     * Needs a host activity, since getActivity() is dereferenced. It posts to the UI thread
     * because it shows progress, then sends the values last stored by initCreateAccount without
     * checking them again.
     */
    private void registerMethod(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress();
                baseManager.register(new CreateAccountRequest.Builder()
                        .username(userName).repassword(confirmPassword).password(password)
                        .context(getContext())
                        .inviteCode(inviteCode)
                        .device_name(com.cyvomex.android.util.SystemUtil.getDeviceBrand()+":" +com.cyvomex.android.util.SystemUtil.getSystemModel())
                        .build());
            }
        });

    }

    /**
     * Base class for the two link spans. Not calling super.updateDrawState leaves the text color
     * to the ForegroundColorSpan from setAgreementText, and bgColor 0 keeps the background clear.
     */
    private class ClickableSpanMain extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.bgColor = 0;
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {

        }
    }

}
