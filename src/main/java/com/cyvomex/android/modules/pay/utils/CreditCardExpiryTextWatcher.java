/*
 * Formats an expiry date as the user types into an EditText, adding or removing a slash when the
 * text reaches three characters, and can mirror the text into a TextView. onTextChanged records
 * whether the latest edit replaced or removed characters, and afterTextChanged uses that flag to
 * decide which edit to make.
 */
package com.cyvomex.android.modules.pay.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvomex.android.R;

public class CreditCardExpiryTextWatcher implements TextWatcher {

    private EditText etCard;
    private TextView tvCard;
    private Context context;
    /**
     * True when the last change replaced at least one existing character. onTextChanged sets it
     * before afterTextChanged runs.
     */
    private boolean isDelete;

    public CreditCardExpiryTextWatcher(Context context, EditText etCard, TextView tvCard) {
        this.etCard = etCard;
        this.tvCard = tvCard;
        this.context = context;
    }

    /**
     * Leaves context and tvCard null, so afterTextChanged skips the preview branch and never needs
     * the context.
     */
    public CreditCardExpiryTextWatcher(Context context, EditText etCard) {
        this.etCard = etCard;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isDelete = before != 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String str = s.toString();
        int length = str.length();

        StringBuilder sb = new StringBuilder();
        sb.append(str);

        if (length > 0) {
            // Typing "123" inserts a slash before the last digit, giving "12/3". Deleting back to
            // "12/" removes the trailing slash, giving "12".
            if (length == 3) {
                if (isDelete) {
                    sb.deleteCharAt(length - 1);
                } else {
                    sb.insert(length - 1 , "/");
                }
                // setText calls this watcher again, but the new length is 2 or 4, so the length-3
                // branch does not run a second time. The cursor is then moved to the end.
                etCard.setText(sb);
                etCard.setSelection(etCard.getText().length());
            }
        }

        if (tvCard != null) {
            if (length == 0) {
                tvCard.setText(context.getString(R.string.__t_credit_card_validity_sample));
            } else {
                tvCard.setText(sb);
            }
        }
    }
}
