/*
 * Login screen. The user enters a name, a password and the text shown in a code image drawn by
 * CodeUtils, and all three are checked locally before BaseManager.login is called. The result
 * comes back through the LoginMainView callbacks: success moves to the main screen according to
 * afterSkip and the host activity, while one specific login error opens the device list in
 * LoginlistFragment. A captcha listener offers a second route into the same login call and reuses
 * the name and password saved by the last sign-in attempt. A soft-keyboard listener, added in
 * onBindData and removed in onDestroyView, hides the shopping row while the keyboard is open.
 */
package com.cyvomex.android.modules.auth.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.auth.request.LoginRequest;
import com.cyvomex.android.modules.auth.response.CreateAccountResponse;
import com.cyvomex.android.modules.auth.response.LoginResponse;
import com.cyvomex.android.modules.auth.view.LoginMainView;
import com.cyvomex.android.modules.bind.fragment.SendSMSFragment;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.util.AppValidUtil;
import com.cyvomex.android.util.CodeUtils;
import com.cyvomex.android.util.SystemUtil;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.KeyboardUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.EditTextDrawable;
import com.lib.widget.PasswordEditTextDrawable;
import com.lib.widget.errorlabellayout.ErrorLabelLayout;
import com.netease.nis.captcha.CaptchaListener;

public class LoginMainFragment extends AppBaseFragment implements LoginMainView {

    @BindView(R.id.relative_layout_close)
    RelativeLayout relativeLayoutClose;
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.edit_text_view_sign_username)
    AppCompatEditText editTextViewSignUsername;
    @BindView(R.id.edit_text_view_sign_password)
    EditTextDrawable editTextViewSignPassword;
    @BindView(R.id.edit_text_view_code)
    AppCompatEditText editTextViewCode;
    @BindView(R.id.error_label_layout_sign_username)
    ErrorLabelLayout errorLabelLayoutSignUsername;
    @BindView(R.id.error_label_layout_sign_password)
    ErrorLabelLayout errorLabelLayoutSignPassword;
    @BindView(R.id.relative_layout_forget_password)
    RelativeLayout relativeLayoutForgetPassword;
    @BindView(R.id.button_sign_in)
    AppCompatButton buttonSignIn;
    @BindView(R.id.text_view_register)
    RegularFontTextView textViewRegister;
    @BindView(R.id.text_view_forget_password)
    RegularFontTextView textViewForgetPassword;
    @BindView(R.id.relative_layout_register)
    RelativeLayout relativeLayoutRegister;
    @BindView(R.id.relative_layout_shopping)
    RelativeLayout relativeLayoutShopping;
    @BindView(R.id.image_anquan)
    AppCompatImageView imageAnquan;
    /**
     * Text typed into the code field at the last sign-in attempt.
     */
    String code;
    /**
     * Copied from ARG_REGISTER_AFTER_SKIP. When true, a successful login reloads the main screen
     * from whichever host activity holds this fragment.
     */
    private boolean afterSkip;

    /**
     * Shared CodeUtils instance. It draws the code image and supplies the expected value that
     * isCodeValidation compares against.
     */
    private CodeUtils codeUtils;

    /**
     * Name and password from the last initSingIn call. loginMethod sends these saved values rather
     * than rereading the fields.
     */
    String userName;
    String password;

    /**
     * Built in initData. A non-empty validate value in onValidate starts loginMethod.
     */
    private CaptchaListener captchaListener;

    /**
     * Kept so onDestroyView can remove exactly the listener that onBindData added.
     */
    private KeyboardUtil.SoftKeyboardToggleListener keyboardToggleListener;
    String traditionalCaptchaId = "YOUR_CAPTCHA_ID";

    /**
     * The flag goes into the arguments bundle rather than a field, so it is kept when the fragment
     * is recreated and reaches onGetBundleData.
     */
    public static LoginMainFragment newInstance(boolean afterSkip) {
        LoginMainFragment fragment = new LoginMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_REGISTER_AFTER_SKIP", afterSkip);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_login);
    }

    @Override
    public void onGetBundleData(Bundle arguments) {
        super.onGetBundleData(arguments);
        // A missing key would read as false, but newInstance always supplies it.
        afterSkip = arguments.getBoolean("ARG_REGISTER_AFTER_SKIP");
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Created here because the username prefill below and every login call go through it.
        baseManager = new BaseManager(getContext(), this);
        relativeLayoutClose.setVisibility(View.GONE);
        Drawable visibleIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_eye_visible);
        Drawable invisibleIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_eye_invisible);
        // Attaches the visible and invisible eye icons to the password field through
        // PasswordEditTextDrawable.
        editTextViewSignPassword.setTextViewDrawableListener(new PasswordEditTextDrawable(editTextViewSignPassword, visibleIcon, invisibleIcon, null), true);
        keyboardToggleListener = new KeyboardUtil.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                // The listener is registered on the activity, so it also fires while other
                // fragments such as the register screen are on top. This check limits the change
                // to times when the login screen is current.
                if (getCurrentFragment() instanceof LoginMainFragment) {
                    if (isVisible) {
                        relativeLayoutShopping.setVisibility(View.GONE);
                    } else {
                        relativeLayoutShopping.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        KeyboardUtil.addKeyboardToggleListener(getActivity(), keyboardToggleListener);

        // Must be set before initBitmap, which draws the code image from it.
        codeUtils = CodeUtils.getInstance();
        // Prefills the field with the name BaseManager has stored locally.
        editTextViewSignUsername.setText(baseManager.getUserNameLocal());

        initData();
        initBitmap();
    }

    @Override
    public void onDestroyView() {
        // Removing the listener before super stops keyboard changes from reaching views that are
        // being torn down. The null check makes a repeated call harmless.
        if (keyboardToggleListener != null) {
            KeyboardUtil.removeKeyboardToggleListener(keyboardToggleListener);
            keyboardToggleListener = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.button_sign_in, R.id.relative_layout_forget_password, R.id.image_anquan, R.id.relative_layout_close, R.id.relative_layout_register, R.id.relative_layout_shopping, R.id.error_label_layout_sign_username, R.id.edit_text_view_sign_username, R.id.error_label_layout_sign_password, R.id.edit_text_view_sign_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_sign_in:
                // Validates the three fields and starts the login request only if all of them
                // pass.
                initSingIn();
                break;
            case R.id.relative_layout_forget_password:
                hideKeyboard();
                switchFragment(SendSMSFragment.newInstance("forget", ""));
                break;
            case R.id.relative_layout_register:
                hideKeyboard();
                switchFragment(RegisterFragment.newInstance(false));
                break;
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.image_anquan:
                initBitmap();
                break;
            case R.id.relative_layout_shopping:
                // Sets the skip flag before leaving. Only AuthActivity and SettingActivity hosts
                // navigate; any other host just keeps the flag.
                baseManager.setSkipAuthPage(true);
                if (getActivity() instanceof AuthActivity) {
                    ((AuthActivity) getActivity()).swithcToMainActivity();
                } else if (getActivity() instanceof SettingActivity) {
                    ((SettingActivity) getActivity()).reloadMainActivity();
                }
                break;
            // A tap on the label layout or on the field itself both focus the username field and
            // open the keyboard.
            case R.id.error_label_layout_sign_username:
            case R.id.edit_text_view_sign_username:
                editTextViewSignUsername.requestFocus();
                showKeyboard();
                break;
            case R.id.edit_text_view_sign_password:
            case R.id.error_label_layout_sign_password:
                editTextViewSignPassword.requestFocus();
                showKeyboard();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessCreateAccount(CreateAccountResponse createAccountResponse) {

    }

    @Override
    public void onSuccessLogin(LoginResponse loginResponse) {
        hideProgress();
        // The event is logged before navigation, which may finish the host activity.
        firebaseLogEvent("CHT_LOGIN");
        // With afterSkip set, the main screen reloads from a MainActivity, SettingActivity or
        // AuthActivity host. Without it, only an AuthActivity host moves on.
        if (afterSkip) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).reloadMainActivity();
            } else if (getActivity() instanceof SettingActivity) {
                ((SettingActivity) getActivity()).reloadMainActivity();
            } else if (getActivity() instanceof AuthActivity) {
                ((AuthActivity) getActivity()).swithcToMainActivity();
            }
        } else {
            if (getActivity() instanceof AuthActivity) {
                ((AuthActivity) getActivity()).swithcToMainActivity();
            }
        }
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();
        // Status "3002" from "/user/login" gets a dialog whose button saves the name currently in
        // the field and opens LoginlistFragment. Every other error shows only its message.
        if (retrofitError.getUrl().equalsIgnoreCase("/user/login") && retrofitError.getStatusCode().equalsIgnoreCase("3002")) {
            showOneButtonsDialog(retrofitError.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String userName = editTextViewSignUsername.getText().toString();
                    dismissTwoButtonsDialog();
                    baseManager.setUserName(userName);
                    switchFragment(LoginlistFragment.newInstance());
                }
            });
        } else {
            showOneButtonsDialog(retrofitError.getMessage());
        }
    }

    private void initSingIn() {
        userName = editTextViewSignUsername.getText().toString();
        password = editTextViewSignPassword.getText().toString();
        code = editTextViewCode.getText().toString();

        // Each check returns true when it found an error. Because && stops at the first true, a
        // bad username leaves the password and code unchecked and their earlier error state
        // unchanged. For example, an empty name with a wrong code shows only the name error.
        if (!isUsernameValidation(userName) && !isPasswordValidation(password) && !isCodeValidation(code, codeUtils.getCode())) {
            hideKeyboard();
            showProgress();
            // device_name is the brand and model joined by a colon, such as "brandX:modelY".
            baseManager.login(new LoginRequest.Builder().username(userName).password(password).context(getContext()).device_name(SystemUtil.getDeviceBrand() + ":" + SystemUtil.getSystemModel()).build());
        }
    }

    /**
     * Returns true when AppValidUtil gives a non-empty message, which is then shown on the field.
     * Otherwise it clears the field's error label and returns false.
     */
    private boolean isUsernameValidation(String userName) {
        String nameError = AppValidUtil.isValidName(getContext(), userName);
        if (!ValidUtil.isEmpty(nameError)) {
            //show error message to user
            showErrorField(editTextViewSignUsername, errorLabelLayoutSignUsername, nameError);
            return true;
        } else {
            errorLabelLayoutSignUsername.clearError();
            return false;
        }
    }

    /**
     * Same contract as isUsernameValidation, applied to the password field and its label.
     */
    private boolean isPasswordValidation(String password) {
        String passwordError = AppValidUtil.isValidPassword(getContext(), password);
        if (!ValidUtil.isEmpty(passwordError)) {
            //show error message to user
            showErrorField(editTextViewSignPassword, errorLabelLayoutSignPassword, passwordError);
            return true;
        } else {
            errorLabelLayoutSignPassword.clearError();
            return false;
        }
    }

    /**
     * Compares the typed code with the expected one from CodeUtils. A failure is reported as a
     * toast, since the code field has no error label of its own.
     */
    private boolean isCodeValidation(String code, String creatCode) {
        String codeError = AppValidUtil.isValidCode(getContext(), code, creatCode);
        if (!ValidUtil.isEmpty(codeError)) {
            //show error message to user
            displayToast(codeError);
            return true;
        } else {
            return false;
        }
    }

    ///=================网易易盾验证============================

    private void initData() {
        captchaListener = new CaptchaListener() {
            @Override
            public void onValidate(String result, String validate, String message) {
                // An empty validate value leaves the request unsent.
                if (!TextUtils.isEmpty(validate)) {
                    loginMethod();
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onReady() {

            }
        };
    }

    //创建登录账户确认的图像
    public void initBitmap() {
        // Also called when the image itself is tapped, which replaces the bitmap being shown.
        Bitmap bitmap = codeUtils.createBitmap();
        imageAnquan.setImageBitmap(bitmap);
    }

    private void loginMethod() {
        // Posted to the UI thread so that showing progress and building the request run there,
        // whatever thread calls this. It sends the userName and password saved by initSingIn.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress();
                baseManager.login(new LoginRequest.Builder()
                        .username(userName)
                        .password(password)
                        .context(getContext())
                        .device_name(SystemUtil.getDeviceBrand() + ":" + SystemUtil.getSystemModel())
                        .build()
                );
            }
        });
    }
}
