/*
 * Shows the back of the card preview and links its CVV label to the secure-code step. onBindData
 * sets the label's typeface through FontTypeChange, then fetches secureCodeFragment from the
 * parent StripePaymentFragment. It registers the label there with setCvvTextView and copies any
 * CVV already entered, so the back shows current input whenever it is bound.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.modules.pay.utils.FontTypeChange;

public class CardBackFragment extends AppBaseFragment {

	public static CardBackFragment newInstance() {

		CardBackFragment cardBackFragment = new CardBackFragment();
		Bundle args = new Bundle();
		cardBackFragment.setArguments(args);
		return cardBackFragment;
	}

	@BindView(R.id.text_view_cvv)
	AppCompatTextView textViewCvv;

	private FontTypeChange fontTypeChange;

	/**
	 * Secure-code step borrowed from the parent; it stays null unless the parent is a
	 * StripePaymentFragment.
	 */
	CCSecureCodeFragment securecode;

	@Override
	public void onSetupView() {
		super.onSetupView();
		setLayoutView(R.layout.fragment_card_back);
	}

	@Override
	public void onBindData() {
		super.onBindData();
		fontTypeChange = new FontTypeChange(getActivity());
		textViewCvv.setTypeface(fontTypeChange.get_fontface(1));

		if (getParentFragment() instanceof  com.cyvomex.android.modules.pay.fragment.StripePaymentFragment) {
			securecode = ((StripePaymentFragment)getParentFragment()).secureCodeFragment;
		}

		// Dereferenced with no null check, so securecode must have been assigned just above.
		securecode.setCvvTextView(textViewCvv);
		// The CVV watcher only updates a label it already holds, so text typed before registration
		// is copied here; an empty value leaves the layout's own text.
		if(!TextUtils.isEmpty(securecode.getCvvValue())){
			textViewCvv.setText(securecode.getCvvValue());
		}

	}


}
