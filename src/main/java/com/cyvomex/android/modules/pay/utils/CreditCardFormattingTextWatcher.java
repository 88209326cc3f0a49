package com.cyvomex.android.modules.pay.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Formats a card number as groups of four digits ("4111 1111 1111 1111"), mirrors it into a
 * preview label, and reports the card type whenever it changes.
 */
public class CreditCardFormattingTextWatcher implements TextWatcher {

    private EditText etCard;
    private TextView tvCard;
    private CreditCardType creditCardType;
    /** The last reported type. It starts at 0, the type the caller sets before typing starts. */
    private int cardType = CreditCardUtils.NONE;
    /** Set while this watcher rewrites the field, so the change it causes is ignored. */
    private boolean isFormatting;

    /**
     * @param ivType the card's type icon; the caller updates it from the reported type, so it is
     *               not changed here
     */
    public CreditCardFormattingTextWatcher(Context context, EditText etCard, TextView tvCard, ImageView ivType,
                                           CreditCardType creditCardType) {
        this.etCard = etCard;
        this.tvCard = tvCard;
        this.creditCardType = creditCardType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        String formatted = format(digits);
        if (!formatted.equals(s.toString())) {
            isFormatting = true;
            etCard.setText(formatted);
            // Moves the cursor to the end, because setText resets the selection.
            etCard.setSelection(etCard.getText().length());
            isFormatting = false;
        }

        tvCard.setText(formatted);

        // getCardType needs at least 4 digits; fewer count as no type.
        int type = digits.length() >= 4 ? CreditCardUtils.getCardType(digits) : CreditCardUtils.NONE;
        if (type != cardType) {
            cardType = type;
            creditCardType.setCardType(type);
        }
    }

    /** Puts a space after every fourth digit, with no trailing space. */
    private static String format(String digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    public interface CreditCardType {
        /** 0 none, 1 Visa, 2 Mastercard, 3 Discover (see CreditCardUtils). */
        void setCardType(int cardType);
    }
}
