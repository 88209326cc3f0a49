/*
 * Changes a password in one of two modes picked by the type argument. With "forget" (any case),
 * the old-password row is hidden and an UpdatePasswordRequest keyed by phone code and number is
 * sent; any other value shows that row and sends an ExchangePwdRequest with the login token and
 * old password. newInstance packs four string arguments, onGetBundleData reads them back, and
 * onBindData creates baseManager and sets the row's visibility. The change button runs changePwd,
 * which validates the fields before calling baseManager; replies arrive through the
 * ExchangePwdView callbacks, which hide progress, show a dialog and navigate.
 */
package com.cyvomex.android.modules.password.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.password.request.ExchangePwdRequest;
import com.cyvomex.android.modules.password.request.UpdatePasswordRequest;
import com.cyvomex.android.modules.password.response.ExchangePwdResponse;
import com.cyvomex.android.modules.password.response.UpdatePasswordResponse;
import com.cyvomex.android.modules.password.view.ExchangePwdView;
import com.cyvomex.android.modules.task.fragment.TaskFragment;
import com.cyvomex.android.util.AppValidUtil;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;
import com.lib.widget.EditTextDrawable;

public class ExchangePasswordFragment extends AppBaseFragment implements ExchangePwdView {

	/**
	 * Views bound by ExchangePasswordFragment_ViewBinding; its unbind sets them to null.
	 */
	@BindView(R.id.image_view_close) AppCompatImageView imageViewClose;
	@BindView(R.id.edit_text_view_old_password) EditTextDrawable editTextViewOldPassword;
	@BindView(R.id.text_view_error_old_password) RegularFontTextView textViewErrorOldPassword;
	@BindView(R.id.text_view_old_password_label) RegularFontTextView textViewOldPasswordLabel;
	@BindView(R.id.edit_text_view_new_password) EditTextDrawable editTextViewNewPassword;
	@BindView(R.id.text_view_error_new_password) RegularFontTextView textViewErrorNewPassword;
	@BindView(R.id.text_view_new_password_label) RegularFontTextView textViewNewPasswordLabel;
	@BindView(R.id.edit_text_view_confirm_password) EditTextDrawable editTextViewConfirmPassword;
	@BindView(R.id.text_view_error_confirm_password) RegularFontTextView textViewErrorConfirmPassword;
	@BindView(R.id.text_view_confirm_password_label) RegularFontTextView textViewConfirmPasswordLabel;
	@BindView(R.id.button_change_password) AppCompatButton buttonChangePassword;
	@BindView(R.id.relative_layout_old_password) RelativeLayout relativeLayoutOldPassword;
	@BindView(R.id.view_old) View viewOld;

	/**
	 * Filled in onGetBundleData from the keys newInstance writes. Missing or null values become
	 * "", so the string comparisons below never see null.
	 */
	private String phoneCode;
	private String phoneNumber;
	private String type;
	private String task;

	/**
	 * These four keys must match the ones read in onGetBundleData; passing task "task" makes a
	 * successful exchange return to TaskFragment.
	 */
	public static ExchangePasswordFragment newInstance(String phoneCode, String phoneNumber, String type, String task) {
		ExchangePasswordFragment exchangePasswordFragment = new ExchangePasswordFragment();
		Bundle bundle = new Bundle();
		bundle.putString("ARG_PHONE_CODE", phoneCode);
		bundle.putString("ARG_PHONE_NUMBER", phoneNumber);
		bundle.putString("ARG_BIND_PHONE_TYPE", type);
		bundle.putString("ARG_TASK_TYPE", task);
		exchangePasswordFragment.setArguments(bundle);
		return exchangePasswordFragment;
	}

	@Override
	public void onSetupToolbar() {
		super.onSetupToolbar();
	}

	@Override
	public void onGetBundleData(final Bundle bundle) {
		super.onGetBundleData(bundle);
		phoneCode = bundle.getString("ARG_PHONE_CODE", "");
		phoneNumber = bundle.getString("ARG_PHONE_NUMBER", "");
		type = bundle.getString("ARG_BIND_PHONE_TYPE", "");
		task = bundle.getString("ARG_TASK_TYPE", "");
	}

	@Override
	public void onSetupView() {
		super.onSetupView();
		setLayoutView(R.layout.fragment_exchange_password);
	}

	@Override
	public void onBindData() {
		super.onBindData();
		// baseManager is created only here, so changePwd relies on onBindData having run first.
		baseManager = new BaseManager<>(getContext(), this);
		// The same case-insensitive "forget" test appears in changePwd and
		// isOldPasswordValidation. All three must agree, or the request sent won't match the
		// fields the user could see.
		if (type.equalsIgnoreCase("forget")) {
			relativeLayoutOldPassword.setVisibility(View.GONE);
			viewOld.setVisibility(View.GONE);
		} else {
			relativeLayoutOldPassword.setVisibility(View.VISIBLE);
			viewOld.setVisibility(View.VISIBLE);
		}
	}

	@OnClick({
		R.id.relative_layout_close, R.id.edit_text_view_old_password, R.id.text_view_error_old_password, R.id.text_view_old_password_label,
		R.id.edit_text_view_new_password, R.id.text_view_error_new_password, R.id.text_view_new_password_label, R.id.edit_text_view_confirm_password,
		R.id.text_view_error_confirm_password, R.id.text_view_confirm_password_label, R.id.button_change_password
	})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.relative_layout_close:
				onBackPressed();
				break;
			// Tapping a field, its error text or its label focuses that field and opens the
			// keyboard.
			case R.id.edit_text_view_old_password:
			case R.id.text_view_error_old_password:
			case R.id.text_view_old_password_label:
				editTextViewOldPassword.requestFocus();
				showKeyboard();
				break;
			case R.id.edit_text_view_new_password:
			case R.id.text_view_error_new_password:
			case R.id.text_view_new_password_label:
				editTextViewNewPassword.requestFocus();
				showKeyboard();
				break;
			case R.id.edit_text_view_confirm_password:
			case R.id.text_view_error_confirm_password:
			case R.id.text_view_confirm_password_label:
				editTextViewConfirmPassword.requestFocus();
				showKeyboard();
				break;
			case R.id.button_change_password:
				changePwd();
				break;
		}
	}

	@Override
	public void onSuccessExchangePwd(ExchangePwdResponse exchangePwdResponse) {
		hideProgress();
		showOneButtonsDialog(getContext().getString(R.string.__t_change_password_changesuccess));
		// task must equal "task" exactly, a case-sensitive test unlike the one on type. In that
		// case the stack is cleared down to TaskFragment with ARG_TASK_GET_STATUS true; otherwise
		// the screen goes back one fragment.
		if (!ValidUtil.isEmpty(task) && task.equals("task")) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("ARG_TASK_GET_STATUS", true);
			clearFragmentStack(TaskFragment.class, bundle);
		} else {
			backToPreviousFragment();
		}
	}

	@Override
	public void onSuccessUpdate(UpdatePasswordResponse updatePasswordResponse) {
		hideProgress();
		// A successful update always clears the whole fragment stack; there is no task check here.
		showOneButtonsDialog(getContext().getString(R.string.__t_change_password_changesuccess));
		clearFragmentStack();
	}

	@Override
	public void onErrorResponse(RetrofitError error) {
		// Shared by both requests: the progress shown in changePwd is hidden, and the error
		// message goes into a one-button dialog.
		hideProgress();
		showOneButtonsDialog(error.getMessage());
	}

	public void changePwd() {
		String oldPassword = editTextViewOldPassword.getText().toString();
		String newPassword = editTextViewNewPassword.getText().toString();
		String confirmPassword = editTextViewConfirmPassword.getText().toString();

		// Each check returns true on failure, and && stops at the first one that fails. For
		// example, a bad old password shows its error and takes focus, while the new and confirm
		// checks don't run, so their error labels keep whatever visibility they had before.
		if (!isOldPasswordValidation(oldPassword) && !isPasswordValidation(newPassword) && !isConfirmPasswordValidation(confirmPassword, newPassword)) {
			hideKeyboard();
			showProgress();
			if (type.equalsIgnoreCase("forget")) {
				// Forget mode sends no token and no old password; the account is named by the
				// phoneNumber and phoneCode arguments.
				baseManager.updatePassword(new UpdatePasswordRequest.Builder()
					.password(newPassword).repassword(confirmPassword).phone(phoneNumber).phoneCode(phoneCode).context(getContext()).build());
			} else {
				// Change mode sends the saved login token along with the old, new and confirmation
				// passwords.
				baseManager.resetPasswprd(
					new ExchangePwdRequest.Builder().token(baseManager.getLoginToken()).oldpassword(oldPassword).password(newPassword).repassword(confirmPassword)
						.context(getContext()).build());
			}
		}
	}

	private boolean isOldPasswordValidation(String oldPassword) {
		// In forget mode the old field is hidden, so this check always passes.
		if (type.equalsIgnoreCase("forget")) {
			return false;
		} else {
			// A non-empty message from isValidPassword counts as failure. Only the error label's
			// visibility changes here; its text is not set.
			if (!ValidUtil.isEmpty(AppValidUtil.isValidPassword(getContext(), oldPassword))) {
				textViewErrorOldPassword.setVisibility(View.VISIBLE);
				editTextViewOldPassword.requestFocus();
				return true;
			} else {
				// INVISIBLE rather than GONE keeps the label's space, so the form doesn't shift as
				// errors appear and clear.
				textViewErrorOldPassword.setVisibility(View.INVISIBLE);
			}
			return false;
		}
	}

	private boolean isPasswordValidation(String password) {
		// Same rule as the old-password check, but it runs in both modes.
		if (!ValidUtil.isEmpty(AppValidUtil.isValidPassword(getContext(), password))) {
			textViewErrorNewPassword.setVisibility(View.VISIBLE);
			editTextViewNewPassword.requestFocus();
			return true;
		} else {
			textViewErrorNewPassword.setVisibility(View.INVISIBLE);
		}
		return false;
	}

	/**
	 * AppValidUtil receives the new password first and the confirmation second. Returns true when
	 * the check fails.
	 */
	private boolean isConfirmPasswordValidation(String confirmPassword, String newPassword) {
		if (!ValidUtil.isEmpty(AppValidUtil.isValidConfirmPassword(getContext(), newPassword, confirmPassword))) {
			textViewErrorConfirmPassword.setVisibility(View.VISIBLE);
			editTextViewConfirmPassword.requestFocus();
			return true;
		} else {
			textViewErrorConfirmPassword.setVisibility(View.INVISIBLE);
		}
		return false;
	}
}
