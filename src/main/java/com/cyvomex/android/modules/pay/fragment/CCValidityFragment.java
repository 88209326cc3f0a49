/*
 * Collects the card's expiry date in one payment step and mirrors it onto the card-front preview's
 * validity label through CreditCardExpiryTextWatcher. Like the name and number steps, onBindData
 * takes the preview from the parent StripePaymentFragment. Done and back-button events are
 * forwarded to the parent's nextClick and backClick. The parent reads the trimmed entry through
 * getValidity and reports problems through showErrorMessage.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.modules.pay.utils.CreditCardExpiryTextWatcher;
import com.cyvomex.android.widget.CreditCardEditText;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;

public class CCValidityFragment extends AppBaseFragment {

	public static CCValidityFragment newInstance() {

		CCValidityFragment ccValidityFragment = new CCValidityFragment();
		Bundle args = new Bundle();
		ccValidityFragment.setArguments(args);
		return ccValidityFragment;
	}

	@BindView(R.id.edit_text_card_validity)
	CreditCardEditText editTextCardValidity;

	@BindView(R.id.text_view_error_card_validity)
	RegularFontTextView textViewErrorCardValidity;

	/**
	 * Validity label on the preview, handed to the expiry watcher.
	 */
	TextView textViewValidity;

	/**
	 * Stays null unless the parent is a StripePaymentFragment.
	 */
	CardFrontFragment cardFrontFragment;

	@Override
	public void onSetupView() {
		super.onSetupView();
		setLayoutView(R.layout.fragment_cc_validity);
	}

	@Override
	public void onBindData() {
		super.onBindData();
		textViewErrorCardValidity.setVisibility(View.INVISIBLE);
		if (getParentFragment() instanceof com.cyvomex.android.modules.pay.fragment.StripePaymentFragment) {
			cardFrontFragment = ((StripePaymentFragment) getParentFragment()).cardFrontFragment;
		}
		// Dereferenced with no null check, so cardFrontFragment must have been set just above.
		textViewValidity = cardFrontFragment.getValidity();

		// The watcher gets the context, the field and the preview label; any formatting and
		// preview updates happen there, not in this fragment.
		editTextCardValidity.addTextChangedListener(new CreditCardExpiryTextWatcher(getContext(), editTextCardValidity, textViewValidity));

		editTextCardValidity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

				if (i == EditorInfo.IME_ACTION_DONE) {
					if (getParentFragment() instanceof com.cyvomex.android.modules.pay.fragment.StripePaymentFragment) {
						((StripePaymentFragment) getParentFragment()).nextClick();
					}

				}

				// Returning false leaves Done unconsumed, so the editor's default handling still
				// runs.
				return false;
			}
		});

		editTextCardValidity.setOnBackButtonListener(new CreditCardEditText.BackButtonListener() {
			@Override
			public void onBackClick() {

				if (getParentFragment() instanceof StripePaymentFragment) {
					((StripePaymentFragment) getParentFragment()).backClick();
				}
			}
		});
	}


	/**
	 * Returns the trimmed text, or null when the view is not bound.
	 */
	public String getValidity() {
		if (editTextCardValidity != null) {
			return editTextCardValidity.getText().toString().trim();
		}
		return null;
	}

	public void showErrorMessage(String message) {
		// The label is null-checked in both branches, so a call while views are unbound has no
		// effect.
		if (!ValidUtil.isEmpty(message) && textViewErrorCardValidity != null) {
			textViewErrorCardValidity.setText(message);
			textViewErrorCardValidity.setVisibility(View.VISIBLE);
		} else if (textViewErrorCardValidity != null) {
			textViewErrorCardValidity.setVisibility(View.INVISIBLE);
		}
	}

}
