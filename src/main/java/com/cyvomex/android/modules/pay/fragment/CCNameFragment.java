/*
 * Collects the card holder's name in one payment step and mirrors it live onto the card-front
 * preview. onBindData takes the preview's name label from the parent StripePaymentFragment's
 * cardFrontFragment, so the fragment expects to be hosted by that parent. A text watcher copies
 * each edit to the label. The keyboard Done action and the edit text's own back button forward to
 * the parent's nextClick and backClick. The parent then reads the entry through getName and
 * reports problems through showErrorMessage.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.widget.CreditCardEditText;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;

public class CCNameFragment extends AppBaseFragment {

	/**
	 * No options are passed, but setArguments still gives the fragment an arguments bundle of its
	 * own.
	 */
	public static CCNameFragment newInstance() {

		CCNameFragment ccNameFragment = new CCNameFragment();
		Bundle args = new Bundle();
		ccNameFragment.setArguments(args);
		return ccNameFragment;
	}

	@BindView(R.id.edit_text_card_holder_name)
	CreditCardEditText editTextCardHolderName;

	@BindView(R.id.text_view_error_card_holder_name)
	RegularFontTextView textViewErrorCardHolderName;

	/**
	 * Name label on the card-front preview; it is set in onBindData and rewritten after every
	 * edit.
	 */
	TextView textViewName;

	/**
	 * Preview borrowed from the parent; it stays null unless the parent is a
	 * StripePaymentFragment.
	 */
	CardFrontFragment cardFrontFragment;

	@Override
	public void onSetupView() {
		super.onSetupView();
		setLayoutView(R.layout.fragment_cc_name);
	}

	@Override
	public void onBindData() {
		super.onBindData();
		// INVISIBLE keeps the error row's space in the layout, so showing an error later does not
		// shift the field.
		textViewErrorCardHolderName.setVisibility(View.INVISIBLE);

		if (getParentFragment() instanceof com.cyvomex.android.modules.pay.fragment.StripePaymentFragment) {
			cardFrontFragment = ((StripePaymentFragment) getParentFragment()).cardFrontFragment;
		}
		// Dereferenced with no null check, so the branch above must have assigned
		// cardFrontFragment.
		textViewName = cardFrontFragment.getName();

		editTextCardHolderName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

				if (textViewName != null) {
					// Blank or spaces-only input restores the placeholder string. Otherwise the
					// untrimmed text is shown: "   " gives the placeholder, while " A B" shows " A
					// B" with its leading space.
					if (TextUtils.isEmpty(editable.toString().trim())) {
						textViewName.setText(getContext().getString(R.string.__t_credit_card_holder_name));
					} else {
						textViewName.setText(editable.toString());
					}
				}

			}
		});

		editTextCardHolderName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// Only Done advances to the next step; returning false leaves the action
				// unconsumed, so the editor's default handling still runs.
				if (i == EditorInfo.IME_ACTION_DONE) {
					if (getParentFragment() instanceof com.cyvomex.android.modules.pay.fragment.StripePaymentFragment) {
						((StripePaymentFragment) getParentFragment()).nextClick();
					}

				}

				return false;
			}
		});

		// The custom back-button hook on the edit text steps the parent back one page.
		editTextCardHolderName.setOnBackButtonListener(new CreditCardEditText.BackButtonListener() {
			@Override
			public void onBackClick() {

				if (getParentFragment() instanceof com.cyvomex.android.modules.pay.fragment.StripePaymentFragment) {
					((StripePaymentFragment) getParentFragment()).backClick();
				}
			}
		});

	}

	/**
	 * Returns null rather than an empty string when the view is not bound, so callers must handle
	 * null.
	 */
	public String getName() {
		if (editTextCardHolderName != null) {
			return editTextCardHolderName.getText().toString().trim();
		}
		return null;
	}

	/**
	 * An empty message, as judged by ValidUtil.isEmpty, only hides the row; the previous text
	 * stays in place, invisible.
	 */
	public void showErrorMessage(String message) {
		if (!ValidUtil.isEmpty(message)) {
			textViewErrorCardHolderName.setText(message);
			textViewErrorCardHolderName.setVisibility(View.VISIBLE);
		} else {
			textViewErrorCardHolderName.setVisibility(View.INVISIBLE);
		}

	}

}
