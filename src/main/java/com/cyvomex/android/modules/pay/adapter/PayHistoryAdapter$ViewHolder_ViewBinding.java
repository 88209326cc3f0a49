/*
 * Connects a PayHistoryAdapter.ViewHolder to the four text views of one history row. The
 * constructor looks each view up by id, and unbind nulls them, once only.
 */
package com.cyvomex.android.modules.pay.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class PayHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PayHistoryAdapter.ViewHolder target;

    public PayHistoryAdapter$ViewHolder_ViewBinding(PayHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id makes findRequiredViewAsType throw, so the history row layout must contain
        // all four ids. The refund view is looked up under the id text_view_refundstaus.
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", RegularFontTextView.class);
        target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.text_view_month, "field 'textViewMonth'", RegularFontTextView.class);
        target.textViewPackage = Utils.findRequiredViewAsType(source, R.id.text_view_package, "field 'textViewPackage'", RegularFontTextView.class);
        target.textViewRefundstatus = Utils.findRequiredViewAsType(source, R.id.text_view_refundstaus, "field 'textViewRefundstatus'", RegularFontTextView.class);
    }

    @Override
    public void unbind() {
        PayHistoryAdapter.ViewHolder target = this.target;
        // this.target is nulled before the fields, so a second unbind throws IllegalStateException
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDate = null;
        target.textViewMonth = null;
        target.textViewPackage = null;
        target.textViewRefundstatus = null;
    }
}
