/*
 * Shows the front face of a payment card: the number, holder name, validity label, expiry date and
 * brand icon. The host inflates fragment_card_front in onSetupView, and onBindData gives the text
 * views one shared typeface. The parent fragment fills the views through the getters and picks the
 * brand icon with setCardType, which also records the brand so it can be checked when the number
 * is validated.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.modules.pay.utils.CreditCardUtils;
import com.cyvomex.android.modules.pay.utils.FontTypeChange;

public class CardFrontFragment extends AppBaseFragment {

    @BindView(R.id.text_view_card_number)
    AppCompatTextView textViewNumber;

    @BindView(R.id.text_view_member_name)
    AppCompatTextView textViewName;

    @BindView(R.id.text_view_validity)
    AppCompatTextView textViewValidity;

    @BindView(R.id.image_view_type)
    AppCompatImageView imageViewType;

    @BindView(R.id.text_view_expire_date)
    AppCompatTextView textViewExpireDate;
    /**
     * Created in onBindData from the activity, and each of the four text views uses its typeface
     * index 3.
     */
    FontTypeChange fontTypeChange;

    public static CardFrontFragment newInstance() {
        CardFrontFragment fragment = new CardFrontFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_card_front);
    }


    @Override
    public void onBindData() {
        super.onBindData();
        fontTypeChange=new FontTypeChange(getActivity());
        textViewNumber.setTypeface(fontTypeChange.get_fontface(3));
        textViewName.setTypeface(fontTypeChange.get_fontface(3));
        textViewExpireDate.setTypeface(fontTypeChange.get_fontface(3));
        textViewValidity.setTypeface(fontTypeChange.get_fontface(3));
    }

    public TextView getNumber() {
        return textViewNumber;
    }

    public TextView getName() {
        return textViewName;
    }

    public TextView getValidity() {
        return textViewValidity;
    }

    public ImageView getCardTypeIcon() {
        return imageViewType;
    }

    /**
     * Holds the last brand passed to setCardType, and stays at the int default of 0 until the
     * first call.
     */
    private int cardType;

    public int getCardTypeInt() {
        return cardType;
    }

    public void setCardType(int type) {
        this.cardType =type;
        // The type is stored even when the views are not bound yet, and the icon changes only once
        // imageViewType exists.
        if (imageViewType != null) {
            switch (type) {
                case CreditCardUtils.VISA:
                    imageViewType.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_visa));
                    break;
                case CreditCardUtils.MASTERCARD:
                    imageViewType.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_master_card));
                    break;
                case CreditCardUtils.NONE:
                    // NONE clears the icon with a transparent color resource, so the icon of an
                    // earlier brand does not stay on screen.
                    imageViewType.setImageResource(android.R.color.transparent);
                    break;
                case CreditCardUtils.DISCOVER:
                    imageViewType.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_discover));
                default:
                    break;
            }
        }
    }
}
