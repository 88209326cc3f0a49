/*
 * Feedback screen: for a logged-in user the username field is filled in and locked, and pressing
 * submit validates the email, then the username, then the content, stopping at the first failure.
 * After validation it gathers the active network type, the OS version and the country code and
 * node key of the current VPN connection into a FeedbackRequest sent through BaseManager. The
 * manager is given this fragment as its FeedbackView, and both result callbacks hide the progress
 * indicator; on success a dialog is shown and the fragment returns to the previous one.
 */
package com.cyvomex.android.modules.feedback.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.feedback.request.FeedbackRequest;
import com.cyvomex.android.modules.feedback.response.FeedbackResponse;
import com.cyvomex.android.modules.feedback.view.FeedbackView;
import com.cyvomex.android.util.AppValidUtil;
import com.cyvomex.android.util.SystemUtil;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;
import com.lib.widget.errorlabellayout.ErrorLabelLayout;

public class FeedbackFragment extends AppBaseFragment implements
        FeedbackView {
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.edit_text_feedback)
    AppCompatEditText editTextFeedBack;
    @BindView(R.id.button_feedback)
    AppCompatButton buttonFeedback;
    @BindView(R.id.text_view_error_feedback)
    RegularFontTextView textViewErrorFeedback;
    @BindView(R.id.edit_text_view_sign_username)
    AppCompatEditText editTextViewSignUsername;
    @BindView(R.id.error_label_layout_sign_username)
    ErrorLabelLayout errorLabelLayoutSignUsername;
    @BindView(R.id.edit_text_view_email)
    AppCompatEditText editTextViewEmail;
    @BindView(R.id.error_label_layout_email)
    ErrorLabelLayout errorLabelLayoutEmail;



    /**
     * Sets an empty argument bundle; nothing in this fragment reads arguments.
     */
    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_feedback);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The manager is created here, not in onSetupView, so checking() and the login check rely
        // on onBindData having run first.
        baseManager = new BaseManager<>(getContext(),this);

        // The stored name of a logged-in user is shown and the field cannot be focused or clicked,
        // so that name is what gets submitted.
        if (baseManager.isUserLogin()){
            editTextViewSignUsername.setText(baseManager.getUserName());
            editTextViewSignUsername.setFocusable(false);
            editTextViewSignUsername.setFocusableInTouchMode(false);
            editTextViewSignUsername.setClickable(false);
        }

    }

    @Override
    public void onSuccessFeedback(FeedbackResponse response) {
        hideProgress();
        showOneButtonsDialog(getContext().getString(R.string.__t_feedback_success));
        // The success dialog is requested before the fragment leaves the screen.
        backToPreviousFragment();

    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        showOneButtonsDialog(error.getMessage());
    }


    /**
     * Both the close area and the submit button share this handler, which branches on the clicked
     * view's id.
     */
    @OnClick({R.id.relative_layout_close, R.id.button_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.button_feedback:
                checking();
                break;
        }
    }

    /**
     * Each check returns true on failure, so an early return skips the later checks. For example,
     * a valid email clears its error, a bad username shows its error, and the content check does
     * not run, so the content error label keeps its earlier state.
     */
    private void checking() {
        String feedbackContent = editTextFeedBack.getText().toString();
        String username = editTextViewSignUsername.getText().toString();
        String email = editTextViewEmail.getText().toString();

        //先校验输入的内容格式
        if (isEmailValidation(email)) {
            return;
        }
        if (isUsernameValidation(username)) {
            return;
        }
        if (isEmptyContent(feedbackContent)) {
            return;
        }
        hideKeyboard();
        showProgress();
        textViewErrorFeedback.setVisibility(View.INVISIBLE);


        // Country, connection type and node stay as empty strings when no network is available or
        // no VPN connection model is set.
        String country = "";
        String internet = "";
        // The OS version is prefixed, giving values of the form "Android:" followed by the version
        // text.
        String system = "Android:" + SystemUtil.getSystemVersion();
        String node = "";

        ConnectivityManager connectivityManager = (ConnectivityManager)
                getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // getTypeName gives the connection type name, such as "WIFI" or "MOBILE", only when an
        // active network exists and is available.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            internet = activeNetworkInfo.getTypeName();
        }

        if (!ValidUtil.isEmpty(baseManager.getVpnConnectModel())) {
            country = baseManager.getVpnConnectModel().getCountryCode();
            node = baseManager.getVpnConnectModel().getNationKey();
        }



        FeedbackRequest feedbackRequest = new FeedbackRequest.Builder()
                .token(baseManager.getLoginToken())
                .country(country)
                .node(node)
                .internet(internet)
                .email(email)
                .username(username)
                .system(system)
                .content(feedbackContent)
                .context(getContext()).build();
        baseManager.submitFeedback(feedbackRequest);

    }

    /**
     * Returns true when the content is empty, showing the error label; otherwise the label is set
     * to GONE.
     */
    private boolean isEmptyContent(String content) {
        if (ValidUtil.isEmpty(content)) {
            textViewErrorFeedback.setVisibility(View.VISIBLE);
            return true;
        } else {
            textViewErrorFeedback.setVisibility(View.GONE);
        }
        return false;

    }

    /**
     * AppValidUtil returns an error message, and an empty message means the name is valid; a
     * non-empty one is shown on the field and makes this return true.
     */
    private boolean isUsernameValidation(String usernameText) {
        String nameError = AppValidUtil.isValidFeedName(getContext(), usernameText);
        if (!ValidUtil.isEmpty(nameError)) {
            showErrorField(editTextViewSignUsername, errorLabelLayoutSignUsername, nameError);
            return true;
        } else {
            errorLabelLayoutSignUsername.clearError();
        }
        return false;
    }

    /**
     * Same pattern as the username check: a non-empty message from AppValidUtil means invalid, is
     * shown on the email field, and makes this return true.
     */
    private boolean isEmailValidation(String emailText) {
        String emailError = AppValidUtil.isValidEmail(getContext(), emailText);
        if (!ValidUtil.isEmpty(emailError)) {
            showErrorField(editTextViewEmail, errorLabelLayoutEmail, emailError);
            return true;
        } else {
            errorLabelLayoutEmail.clearError();
        }
        return false;
    }

}
