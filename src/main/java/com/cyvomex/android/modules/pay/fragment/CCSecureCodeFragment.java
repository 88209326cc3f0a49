/*
 * Collects the CVV and, on the same page, an email, an address and a subscription choice. The
 * subscription row's visibility comes from the "ARG_SYB_TYPE" argument, which newInstance writes
 * and onGetBundleData reads. Unlike the other card steps, this fragment does not look up the
 * preview itself. CardBackFragment hands over its CVV label through setCvvTextView, and the CVV
 * watcher writes to that label only once it is set. Each input has its own getter and error
 * setter, so the parent can validate and flag the fields one by one.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.widget.CreditCardEditText;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;

public class CCSecureCodeFragment extends AppBaseFragment {

	/**
	 * putBoolean takes a primitive, so the Boolean is auto-unboxed and a null argument throws a
	 * NullPointerException.
	 */
	public static CCSecureCodeFragment newInstance(Boolean allowSubscription) {

		CCSecureCodeFragment ccSecureCodeFragment = new CCSecureCodeFragment();
		Bundle args = new Bundle();
		args.putBoolean("ARG_SYB_TYPE", allowSubscription);
		ccSecureCodeFragment.setArguments(args);
		return ccSecureCodeFragment;
	}

	@BindView(R.id.edit_text_card_cvv)
	CreditCardEditText editTextCardCvv;

	@BindView(R.id.text_view_error_card_cvv)
	RegularFontTextView textViewErrorCardCvv;

	@BindView(R.id.checkbox_sub)
	AppCompatCheckBox checkboxSub;

	@BindView(R.id.linear_layout_subscript)
	LinearLayout linearLayoutSubscript;

	@BindView(R.id.edit_text_card_email)
	AppCompatEditText editTextCardEmail;

	@BindView(R.id.text_view_error_card_email)
	RegularFontTextView textViewErrorCardEmail;

	@BindView(R.id.edit_text_card_address)
	AppCompatEditText editTextCardAddress;

	@BindView(R.id.text_view_error_card_address)
	RegularFontTextView textViewErrorCardAddress;

	/**
	 * Card-back CVV label; it is null until setCvvTextView is called, and edits made before then
	 * are not mirrored.
	 */
	TextView textViewCvv;

	/**
	 * Read once from the arguments; it only decides whether the subscription row is visible.
	 */
	private boolean allowSubscription;

	@Override
	public void onSetupView() {
		super.onSetupView();
		setLayoutView(R.layout.fragment_cc_secure_code);
	}


	@Override
	public void onGetBundleData(Bundle data) {
		super.onGetBundleData(data);
		// getBoolean returns false for a missing key, which hides the subscription row.
		allowSubscription = data.getBoolean("ARG_SYB_TYPE");
	}

	@Override
	public void onBindData() {
		super.onBindData();


		textViewErrorCardCvv.setVisibility(View.INVISIBLE);
		textViewErrorCardEmail.setVisibility(View.INVISIBLE);
		textViewErrorCardAddress.setVisibility(View.INVISIBLE);

		if(allowSubscription){
			linearLayoutSubscript.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE, so the hidden row still takes its space and the fields
			// below keep their positions.
			linearLayoutSubscript.setVisibility(View.INVISIBLE);
		}

		editTextCardCvv.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

				if (textViewCvv != null) {
					// An empty or spaces-only CVV restores the sample text on the card back;
					// otherwise the untrimmed input is copied.
					if (TextUtils.isEmpty(editable.toString().trim())) {
						textViewCvv.setText(getContext().getString(R.string.__t_credit_card_cvv_sample));
					} else {
						textViewCvv.setText(editable.toString());
					}
				}
			}
		});

		editTextCardCvv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

				if (i == EditorInfo.IME_ACTION_DONE) {
					if (getParentFragment() instanceof  StripePaymentFragment) {
						((StripePaymentFragment) getParentFragment()).nextClick();
					}

				}

				return false;
			}
		});

		editTextCardCvv.setOnBackButtonListener(new CreditCardEditText.BackButtonListener() {
			@Override
			public void onBackClick() {

				if (getParentFragment() instanceof StripePaymentFragment) {
					((StripePaymentFragment) getParentFragment()).backClick();
				}
			}
		});


	}

	/**
	 * Only the most recently passed label receives CVV updates.
	 */
	public void setCvvTextView(TextView textView) {
		textViewCvv = textView;
	}

	/**
	 * Returns the trimmed CVV, or an empty string rather than null when the view is not bound.
	 */
	public String getCvvValue() {
		if (editTextCardCvv != null) {
			return editTextCardCvv.getText().toString().trim();
		}
		return "";
	}
	public void showErrorMessage(String message) {
		if (!ValidUtil.isEmpty(message)) {
			textViewErrorCardCvv.setText(message);
			textViewErrorCardCvv.setVisibility(View.VISIBLE);
		} else {
			textViewErrorCardCvv.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Returns the checkbox state, or false when ValidUtil.isEmpty reports the checkbox as empty.
	 */
	public boolean isSubscribe() {
		if (!ValidUtil.isEmpty(checkboxSub)) {
			return checkboxSub.isChecked();
		}
		return false;
	}

	/**
	 * Email and address are returned trimmed, with no format check; errors appear only when the
	 * caller passes a message to the matching show method.
	 */
	public String getEmailValue() {
		if (editTextCardEmail != null) {
			return editTextCardEmail.getText().toString().trim();
		}
		return "";
	}
	/**
	 * Same show/hide rule as showErrorMessage, applied to the email error row.
	 */
	public void showEmailErrorMessage(String message) {
		if (!ValidUtil.isEmpty(message)) {
			textViewErrorCardEmail.setText(message);
			textViewErrorCardEmail.setVisibility(View.VISIBLE);
		} else {
			textViewErrorCardEmail.setVisibility(View.INVISIBLE);
		}

	}

	public String getAddressValue() {
		if (editTextCardAddress != null) {
			return editTextCardAddress.getText().toString().trim();
		}
		return "";
	}
	/**
	 * Same show/hide rule as showErrorMessage, applied to the address error row.
	 */
	public void showAddressErrorMessage(String message) {
		if (!ValidUtil.isEmpty(message)) {
			textViewErrorCardAddress.setText(message);
			textViewErrorCardAddress.setVisibility(View.VISIBLE);
		} else {
			textViewErrorCardAddress.setVisibility(View.INVISIBLE);
		}

	}

}
