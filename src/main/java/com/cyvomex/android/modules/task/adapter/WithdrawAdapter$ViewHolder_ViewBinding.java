/*
 * Assigns the payment method, date, amount and status text views of a WithdrawAdapter.ViewHolder
 * by id from an inflated history row, and nulls them on unbind. Each lookup throws through
 * ButterKnife's Utils if its id is missing or the view is not an AppCompatTextView.
 */
package com.cyvomex.android.modules.task.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class WithdrawAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WithdrawAdapter.ViewHolder target;

    public WithdrawAdapter$ViewHolder_ViewBinding(WithdrawAdapter.ViewHolder target,
                                                    View source) {
        this.target = target;

        target.textViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.text_view_payment_method, "field 'textViewPaymentMethod'", AppCompatTextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", AppCompatTextView.class);
        target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", AppCompatTextView.class);
        target.textViewPaymentStatus = Utils.findRequiredViewAsType(source, R.id.text_view_payment_status, "field 'textViewPaymentStatus'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Copying the target to a local before clearing the field lets the four views be nulled
        // while any repeat call still fails the null check.
        WithdrawAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewPaymentMethod = null;
        target.textViewDate = null;
        target.textViewAmount = null;
        target.textViewPaymentStatus = null;
    }
}
