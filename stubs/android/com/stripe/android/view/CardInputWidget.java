// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): the card entry view.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;

/**
 * A row of fields: card number, expiry "MM/YY", CVC and (when enabled) postal code.
 */
public class CardInputWidget extends LinearLayout {
    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;
    private final EditText postalCodeField;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        numberField = addField(context, "Card number", 3f);
        expiryField = addField(context, "MM/YY", 1.5f);
        cvcField = addField(context, "CVC", 1f);
        postalCodeField = addField(context, "Postal code", 1.5f);
        postalCodeField.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setPostalCodeEnabled(boolean enabled) {
        postalCodeField.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * The card entered, or null unless the number passes the Luhn check, the expiry is this month
     * or later, the CVC has 3 or 4 digits and the postal code (when shown) is filled.
     */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String number = numberField.getText().toString().replace(" ", "");
        String cvc = cvcField.getText().toString().trim();
        boolean postalCodeMissing = postalCodeField.getVisibility() == View.VISIBLE
                && postalCodeField.getText().toString().trim().isEmpty();
        if (!isValidNumber(number) || !isValidExpiry(expiryField.getText().toString().trim())
                || !cvc.matches("\\d{3,4}") || postalCodeMissing) {
            return null;
        }
        // The SDK's params carry the entered card to Stripe; here the number, expiry and CVC are
        // only checked and then dropped, so every valid card gives the same empty params.
        return new PaymentMethodCreateParams();
    }

    private EditText addField(Context context, String hint, float weight) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    private static boolean isValidNumber(String number) {
        if (!number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static boolean isValidExpiry(String expiry) {
        if (!expiry.matches("\\d{2}/?\\d{2}")) {
            return false;
        }
        String digits = expiry.replace("/", "");
        int month = Integer.parseInt(digits.substring(0, 2));
        int year = 2000 + Integer.parseInt(digits.substring(2));
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }
}
