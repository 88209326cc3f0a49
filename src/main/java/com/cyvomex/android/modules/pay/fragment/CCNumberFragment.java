/*
 * Collects the card number in one payment step, formatting it as typed and detecting the card
 * type. onBindData takes the card-front preview from the parent StripePaymentFragment, resets its
 * card type to NONE, focuses the field and opens the keyboard. A CreditCardFormattingTextWatcher
 * then writes into the preview's number label and type icon. It reports each detected type back
 * through a callback: NONE shows the invalid-number error, and any other type clears it. Done and
 * back-button events go to the parent's nextClick and backClick.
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
import com.cyvomex.android.modules.pay.utils.CreditCardFormattingTextWatcher;
import com.cyvomex.android.modules.pay.utils.CreditCardUtils;
import com.cyvomex.android.widget.CreditCardEditText;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;

public class CCNumberFragment extends AppBaseFragment {

	public static CCNumberFragment newInstance() {

		CCNumberFragment ccnumberFragment = new CCNumberFragment();
		Bundle args = new Bundle();
		ccnumberFragment.setArguments(args);
		return ccnumberFragment;
	}

	@BindView(R.id.edit_text_card_number)
	CreditCardEditText editTextCardNumber;

	@BindView(R.id.text_view_error_card_number)
	RegularFontTextView textViewErrorCardNumber;

	/**
	 * Number label on the preview, handed to the formatting watcher.
	 */
	private TextView textViewNumber;
	private CardFrontFragment cardFrontFragment;

	@Override
	public void onSetupView() {
		super.onSetupView();
		setLayoutView(R.layout.fragment_cc_number);
	}

	@Override
	public void onBindData() {
		super.onBindData();

		textViewErrorCardNumber.setVisibility(View.INVISIBLE);
		if (getParentFragment() instanceof com.cyvomex.android.modules.pay.fragment.StripePaymentFragment) {
			cardFrontFragment = ((StripePaymentFragment) getParentFragment()).cardFrontFragment;
		}
		// Needs cardFrontFragment to be set by the branch above; it is dereferenced without a
		// check.
		textViewNumber = cardFrontFragment.getNumber();
		// The preview shows no card type until the watcher detects one.
		cardFrontFragment.setCardType(CreditCardUtils.NONE);

		// The field takes focus as soon as the step is bound, before the keyboard is opened.
		editTextCardNumber.requestFocus();

		showKeyboard();
		editTextCardNumber.addTextChangedListener(new CreditCardFormattingTextWatcher(getContext(), editTextCardNumber, textViewNumber, cardFrontFragment.getCardTypeIcon(), new CreditCardFormattingTextWatcher.CreditCardType() {
			@Override
			public void setCardType(int cardType) {
				// Called by the watcher. NONE means no card type matched, which is shown as the
				// invalid-number error; an empty string hides the error. In both cases the type is
				// then forwarded to the preview.
				if (cardType == CreditCardUtils.NONE) {
					showErrorMessage(getContext().getString(R.string.__t_credit_card_number_invalid));
				} else {
					showErrorMessage("");
				}
				cardFrontFragment.setCardType(cardType);
			}
		}));

		editTextCardNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				if (i == EditorInfo.IME_ACTION_DONE) {
					if (getParentFragment() instanceof com.cyvomex.android.modules.pay.fragment.StripePaymentFragment) {
						((StripePaymentFragment) getParentFragment()).nextClick();
					}

				}

				// Returning false leaves Done unconsumed, so the editor's default handling still
				// runs after nextClick.
				return false;
			}
		});

		editTextCardNumber.setOnBackButtonListener(new CreditCardEditText.BackButtonListener() {
			@Override
			public void onBackClick() {
				if (getParentFragment() instanceof com.cyvomex.android.modules.pay.fragment.StripePaymentFragment) {
					((StripePaymentFragment) getParentFragment()).backClick();
				}
			}
		});

	}

	/**
	 * Returns the trimmed field text, or null when the view is not bound.
	 */
	public String getCardNumber() {
		if (editTextCardNumber != null) {
			return editTextCardNumber.getText().toString().trim();
		}
		return null;
	}

	/**
	 * An empty message hides the error row without clearing its old text.
	 */
	public void showErrorMessage(String message) {
		if (!ValidUtil.isEmpty(message)) {
			textViewErrorCardNumber.setText(message);
			textViewErrorCardNumber.setVisibility(View.VISIBLE);
		} else {
			textViewErrorCardNumber.setVisibility(View.INVISIBLE);
		}
	}
}
