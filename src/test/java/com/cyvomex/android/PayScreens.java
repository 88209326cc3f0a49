package com.cyvomex.android;

import static com.cyvomex.android.AccountScreens.find;
import static com.cyvomex.android.AccountScreens.row;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.type;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyvomex.android.modules.pay.activity.PayActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What a user does on the payment screens, for the tests: open the package list as the buy gates
 * do, buy a package, choose how to pay, fill in the card pages.
 */
public final class PayScreens {
    /** A screen tall enough for every package row of the list at once: @Config(qualifiers = TALL). */
    public static final String TALL = "h2000dp";

    private PayScreens() {
    }

    /** PayActivity as the app's buy gates start it, once its package list shows. */
    public static PayActivity openPackages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        ServerRule.await(() -> row(activity, "1 month") != null);
        return activity;
    }

    /** Taps buy on the package of that name and waits for the payment screen's methods. */
    public static void buy(Activity activity, String packageName) {
        row(activity, packageName).findViewById(R.id.button_buy).performClick();
        ServerRule.await(() -> method(activity, "Credit card") != null);
    }

    /** Chooses the payment method of that label and taps pay. */
    public static void payWith(Activity activity, String label) {
        method(activity, label).performClick();
        tap(activity, R.id.button_pay);
    }

    /** The payment method's button of that label, or null while none shows. */
    public static RadioButton method(Activity activity, String label) {
        View group = find(activity, R.id.radio_group_payment_type);
        if (!(group instanceof RadioGroup)) {
            return null;
        }
        for (int i = 0; i < ((RadioGroup) group).getChildCount(); i++) {
            RadioButton button = (RadioButton) ((RadioGroup) group).getChildAt(i);
            if (label.equals(button.getText().toString())) {
                return button;
            }
        }
        return null;
    }

    /** Types into a card page's field and taps next (or submit on the last page). */
    public static void cardPage(Activity activity, int fieldId, String text) {
        type(activity, fieldId, text);
        tap(activity, R.id.button_action);
    }

    /** Fills the number, expiry and name pages; the last page (CVV, email, address) is left open. */
    public static void cardUpToLastPage(Activity activity, String number, String expiry, String name) {
        cardPage(activity, R.id.edit_text_card_number, number);
        cardPage(activity, R.id.edit_text_card_validity, expiry);
        cardPage(activity, R.id.edit_text_card_holder_name, name);
    }

    /** Fills the last card page and submits. */
    public static void cardLastPage(Activity activity, String cvv, String email, String address) {
        type(activity, R.id.edit_text_card_email, email);
        type(activity, R.id.edit_text_card_address, address);
        cardPage(activity, R.id.edit_text_card_cvv, cvv);
    }

    /** Whole days of paid time an epoch-seconds validate_time leaves from now (rounded). */
    public static long paidDaysLeft(String validateTime) {
        return Math.round((Long.parseLong(validateTime) - System.currentTimeMillis() / 1000) / 86400.0);
    }

    /** The shown error line of that id, or null when it is hidden. */
    public static String error(Activity activity, int id) {
        View view = find(activity, id);
        return view == null ? null : ((android.widget.TextView) view).getText().toString();
    }
}
