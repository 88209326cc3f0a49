/*
 * Takes the SMS code sent to phoneCode plus phoneNumber and then either binds the phone or
 * requests a password reset, depending on type. newInstance packs four strings into the arguments,
 * and onGetBundleData reads them back. onBindData then creates baseManager, starts the resend
 * countdown and shows the target number. Confirm calls bindPhoneNumber when type is "bind" and
 * requestPasswordReset otherwise. onSuccessEnterSMSCode then navigates according to type and the
 * hosting activity. Resend calls sendSMSCode, and each successful resend restarts the countdown at
 * double length.
 */
package com.cyvomex.android.modules.bind.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.auth.request.ForgetPasswordRequest;
import com.cyvomex.android.modules.bind.activity.BindActivity;
import com.cyvomex.android.modules.bind.request.SendSMSCodeRequest;
import com.cyvomex.android.modules.bind.request.UpdateBindPhoneRequest;
import com.cyvomex.android.modules.bind.response.SendSMSCodeResponse;
import com.cyvomex.android.modules.bind.response.UpdateBindPhoneResponse;
import com.cyvomex.android.modules.bind.view.EnterSMSCodeView;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.android.modules.password.fragment.ExchangePasswordFragment;
import com.cyvomex.android.modules.task.activity.TaskActivity;
import com.cyvomex.android.modules.task.fragment.TaskFragment;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A enter code {@link AppBaseFragment} subclass.
 * Use the {@link EnterCodeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EnterCodeFragment
    extends AppBaseFragment
    implements EnterSMSCodeView {

  @BindView(R.id.image_view_close)
  AppCompatImageView imageViewClose;

  @BindView(R.id.text_view_sent_to)
  RegularFontTextView textViewSentTo;

  @BindView(R.id.button_confirm)
  AppCompatButton buttonConfirm;

  @BindView(R.id.text_view_error_mobile_code)
  RegularFontTextView textViewErrorMobileCode;

  @BindView(R.id.edit_text_view_code)
  AppCompatEditText editTextViewCode;

  @BindView(R.id.text_view_countdown)
  RegularFontTextView textViewCountdown;

  @BindView(R.id.relative_layout_resend)
  RelativeLayout relativeLayoutResend;

  /**
   * Checked ignoring case in two places: "bind" picks the action on confirm, and "forget" picks
   * the navigation after success. It is also sent with every resend request.
   */
  private String type;
  private String phoneCode;
  private String phoneNumber;
  /**
   * Only consulted inside TaskActivity, where the exact value "task" sends the user back to
   * TaskFragment after a successful bind.
   */
  private String task;
  /**
   * At most one timer runs at a time: setupResendTimer cancels the previous timer before starting
   * a new one.
   */
  private CountDownTimer resendTimer;
  /**
   * 600000 ms is ten minutes, so the first countdown starts at "10:00".
   */
  private final long RESEND_DURATION = 600000L;


  public EnterCodeFragment() {
  }

  /**
   * These argument keys must match the keys read in onGetBundleData.
   */
  public static EnterCodeFragment newInstance(String phoneCode, String phoneNumber, String type, String task) {
    EnterCodeFragment fragment = new EnterCodeFragment();
    Bundle args = new Bundle();
    args.putString("ARG_PHONE_CODE", phoneCode);
    args.putString("ARG_PHONE_NUMBER", phoneNumber);
    args.putString("ARG_BIND_PHONE_TYPE", type);
    args.putString("ARG_TASK_TYPE", task);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onGetBundleData(Bundle bundle) {
    super.onGetBundleData(bundle);
    // A missing or null argument becomes "", so the equalsIgnoreCase checks on type never see
    // null.
    phoneCode = bundle.getString("ARG_PHONE_CODE", "");
    phoneNumber = bundle.getString("ARG_PHONE_NUMBER", "");
    type = bundle.getString("ARG_BIND_PHONE_TYPE", "");
    task = bundle.getString("ARG_TASK_TYPE", "");
  }

  @Override
  public void onSetupView() {
    super.onSetupView();
    setLayoutView(R.layout.fragment_enter_code);
  }

  @Override
  public void onBindData() {
    super.onBindData();

    // baseManager must exist before any request helper or success callback runs, because each of
    // them calls it.
    baseManager = new BaseManager<>(getContext(), this);
    setupResendTimer(RESEND_DURATION);
    // For example, phoneCode "+44" and phoneNumber "123456" give "+44 123456".
    String number = phoneCode + " " + phoneNumber;
    textViewSentTo.setText(getContext().getString(R.string.__t_forget_password_sent_to, number));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops the ticks once the view is gone, so the timer no longer touches its bound views.
    if (resendTimer != null) {
      resendTimer.cancel();
    }
  }

  @Override
  public void onSuccessEnterSMSCode(UpdateBindPhoneResponse updateBindPhoneResponse) {
    hideProgress();
    // The verified number and code are saved before any navigation happens.
    baseManager.setUserMobile(phoneNumber);
    baseManager.setUserMobileCode(phoneCode);
    // With "forget", AuthActivity moves on to ExchangePasswordFragment with the same phone and
    // type; any other host only clears the fragment stack.
    if (type.equalsIgnoreCase("forget")) {
      if (getActivity() instanceof AuthActivity) {
        switchFragment(ExchangePasswordFragment.newInstance(phoneCode, phoneNumber, type, ""));
      } else {
        clearFragmentStack();
      }
    } else {
      showOneButtonsDialog(getString(R.string.__t_bind_success), new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dismissTwoButtonsDialog();
          // The navigation after the dialog depends on the host. SettingActivity returns to
          // MenuFragment with ARG_BIND_PHONE_NUMBER set, and BindActivity finishes. TaskActivity
          // returns to TaskFragment only when task is "task" and otherwise does nothing. Any other
          // host clears the stack.
          if (getActivity() instanceof SettingActivity) {
            Bundle args = new Bundle();
            args.putBoolean("ARG_BIND_PHONE_NUMBER", true);
            clearFragmentStack(MenuFragment.class, args);
          } else if (getActivity() instanceof BindActivity) {
            getActivity().finish();
          } else if (getActivity() instanceof TaskActivity) {
            if (!ValidUtil.isEmpty(task) && (task.equals("task"))) {
              Bundle args = new Bundle();
              args.putBoolean("ARG_TASK_GET_STATUS", true);
              clearFragmentStack(TaskFragment.class, args);
            }
          } else {
            clearFragmentStack();
          }
        }
      }, false);
    }
  }

  @Override
  public void onSuccessSendSMSCode(SendSMSCodeResponse sendSMSCodeResponse, String phoneNumber, String phoneCode) {
    hideProgress();
    // A successful resend doubles the wait: 2 × 600000 = 1200000 ms, shown as "20:00".
    setupResendTimer(RESEND_DURATION*2);
  }

  @Override
  public void onErrorResponse(RetrofitError error) {
    hideProgress();
    // Failures from the bind, reset and resend requests all end here and show the error message in
    // a one-button dialog.
    showOneButtonsDialog(error.getMessage());
  }

  @OnClick({R.id.relative_layout_close, R.id.text_view_countdown, R.id.button_confirm, R.id.relative_layout_resend,
      R.id.edit_text_view_code})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.relative_layout_close:
        backToPreviousFragment();
        break;
      // Both the countdown text and the resend area trigger a resend. onTick makes the countdown
      // text unclickable while the timer runs, and onFinish makes it clickable again.
      case R.id.text_view_countdown:
      case R.id.relative_layout_resend:
        sendSMSCode();
        break;
      case R.id.button_confirm:
        // Any type other than "bind", ignoring case, takes the reset path; this includes an empty
        // type.
        if (type.equalsIgnoreCase("bind")) {
          bindPhoneNumber();
        } else {
          requestPasswordReset();
        }
        break;
      case R.id.edit_text_view_code:
        editTextViewCode.requestFocus();
        showKeyboard();
        break;
    }
  }

  /**
   * Ticks every 1000 ms for time milliseconds. Each tick rewrites the countdown text, and onFinish
   * switches the view back to its "send" state.
   */
  private void setupResendTimer(long time) {
    if (resendTimer != null) {
      resendTimer.cancel();
    }
    resendTimer = new CountDownTimer(time, 1000) {
      public void onTick(long millisUntilFinished) {
        // Ticks can keep arriving while the fragment is hidden, so UI updates only happen while it
        // is visible.
        if (isVisible()) {
          // For example, millisUntilFinished = 125000 gives toMinutes = 2 and 125 % 60 = 5
          // seconds, so the text reads "2:05".
          String time = String.format(Locale.getDefault(), "%d:%02d",
                  TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                  TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);

          if (isVisible()) {
            textViewCountdown.setText(getContext().getString(R.string.__t_forget_password_second, time));
            textViewCountdown.setClickable(false);
            relativeLayoutResend.setBackgroundResource(R.drawable.ripple_bg_rounded_gray);
          }
        }
      }

      // Restores the send text, makes it clickable again and switches the resend background to
      // blue.
      public void onFinish() {
        if (isVisible()) {
          textViewCountdown.setText(getContext().getString(R.string.__t_forget_password_send));
          textViewCountdown.setClickable(true);
          relativeLayoutResend.setBackgroundResource(R.drawable.ripple_bg_rounded_blue_dark);
        }
      }
    }.start();
  }

  private void bindPhoneNumber() {
    String authCode = editTextViewCode.getText().toString();
    // An empty code only shows the error label; no request is sent.
    if(!ValidUtil.isEmpty(authCode)) {
      textViewErrorMobileCode.setVisibility(View.INVISIBLE);
      hideKeyboard();
      showProgress();
      // The bind request carries the login token, phone code, number and entered code.
      baseManager.bindPhoneNumber(new UpdateBindPhoneRequest.Builder().phoneCode(phoneCode).phone(phoneNumber)
              .context(getContext()).token(baseManager.getLoginToken()).code(authCode).build());
    } else {
      textViewErrorMobileCode.setVisibility(View.VISIBLE);
    }
  }

  private void requestPasswordReset() {
    String authCode = editTextViewCode.getText().toString();
    // Same validation as bindPhoneNumber, but the reset request is sent without a login token.
    if(!ValidUtil.isEmpty(authCode)) {
      textViewErrorMobileCode.setVisibility(View.INVISIBLE);
      hideKeyboard();
      showProgress();
      baseManager.forgetPassword(new ForgetPasswordRequest.Builder().phoneCode(phoneCode).phone(phoneNumber)
              .context(getContext()).code(authCode).build());
    } else {
      textViewErrorMobileCode.setVisibility(View.VISIBLE);
    }
  }

  private void sendSMSCode() {
    hideKeyboard();
    showProgress();
    // Each resend passes type, login token and user name along with the phone, whatever state the
    // countdown is in.
    baseManager.sendSMMCode(new SendSMSCodeRequest.Builder().context(getContext()).phoneCode(phoneCode)
            .phone(phoneNumber).type(type).logtinToken(baseManager.getLoginToken())
            .username(baseManager.getUserName()).build());
  }
}
