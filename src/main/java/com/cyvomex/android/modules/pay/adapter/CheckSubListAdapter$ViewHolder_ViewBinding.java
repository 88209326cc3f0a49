/*
 * Connects a CheckSubListAdapter.ViewHolder to the views inside one inflated subscription row, and
 * later releases them. The constructor looks up each of the eight views by resource id in the row
 * and stores it in the matching holder field. unbind clears the same fields and is meant to run
 * once.
 */
package com.cyvomex.android.modules.pay.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class CheckSubListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private CheckSubListAdapter.ViewHolder target;

    public CheckSubListAdapter$ViewHolder_ViewBinding(CheckSubListAdapter.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is absent from the row and uses
        // the quoted field name in its message, so the row layout must contain every id listed
        // here.
        target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", RegularFontTextView.class);
        target.buttonBuy = Utils.findRequiredViewAsType(source, R.id.button_buy, "field 'buttonBuy'", AppCompatButton.class);
        target.textViewCardno = Utils.findRequiredViewAsType(source, R.id.textView_cardno, "field 'textViewCardno'", RegularFontTextView.class);
        target.textViewCreateTime = Utils.findRequiredViewAsType(source, R.id.textView_create_time, "field 'textViewCreateTime'", RegularFontTextView.class);
        target.textViewStartTime = Utils.findRequiredViewAsType(source, R.id.textView_start_time, "field 'textViewStartTime'", RegularFontTextView.class);
        target.textViewEndTime = Utils.findRequiredViewAsType(source, R.id.textView_end_time, "field 'textViewEndTime'", RegularFontTextView.class);
        target.textViewExpireTime = Utils.findRequiredViewAsType(source, R.id.textView_expire_time, "field 'textViewExpireTime'", RegularFontTextView.class);
        target.textViewCardBrand = Utils.findRequiredViewAsType(source, R.id.textView_card_brand, "field 'textViewCardBrand'", RegularFontTextView.class);
    }

    @Override
    public void unbind() {
        CheckSubListAdapter.ViewHolder target = this.target;
        // this.target is cleared before the fields, so any later call stops here with an exception
        // instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewAmount = null;
        target.buttonBuy = null;
        target.textViewCardno = null;
        target.textViewCreateTime = null;
        target.textViewStartTime = null;
        target.textViewEndTime = null;
        target.textViewExpireTime = null;
        target.textViewCardBrand = null;
    }
}
