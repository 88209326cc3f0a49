/*
 * Connects a PackageListAdapter.ViewHolder to the ten views of one package row, and later releases
 * them. The constructor finds each view by id in the row and assigns it to the holder field of the
 * same name. unbind nulls those fields and is meant to run once per binding.
 */
package com.cyvomex.android.modules.pay.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class PackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views. unbind sets this to null as the marker that the bindings are
     * gone.
     */
    private PackageListAdapter.ViewHolder target;

    public PackageListAdapter$ViewHolder_ViewBinding(PackageListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row lacks the id. Any change to the package row
        // layout must therefore keep all ten ids, including the three container layouts.
        target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.text_view_month, "field 'textViewMonth'", RegularFontTextView.class);
        target.buttonBuy = Utils.findRequiredViewAsType(source, R.id.button_buy, "field 'buttonBuy'", AppCompatButton.class);
        target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.text_view_money, "field 'textViewMoney'", RegularFontTextView.class);
        target.textViewOldprice = Utils.findRequiredViewAsType(source, R.id.textView_oldprice, "field 'textViewOldprice'", RegularFontTextView.class);
        target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textView_discount, "field 'textViewDiscount'", RegularFontTextView.class);
        target.textViewDay = Utils.findRequiredViewAsType(source, R.id.text_view_one_day, "field 'textViewDay'", RegularFontTextView.class);
        target.imageViewHot = Utils.findRequiredViewAsType(source, R.id.image_view_hot, "field 'imageViewHot'", AppCompatImageView.class);
        target.rlAllline = Utils.findRequiredViewAsType(source, R.id.rl_allline, "field 'rlAllline'", RelativeLayout.class);
        target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
        target.llTrial = Utils.findRequiredViewAsType(source, R.id.ll_trial, "field 'llTrial'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PackageListAdapter.ViewHolder target = this.target;
        // this.target is cleared before the fields, so a repeated unbind fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewMonth = null;
        target.buttonBuy = null;
        target.textViewMoney = null;
        target.textViewOldprice = null;
        target.textViewDiscount = null;
        target.textViewDay = null;
        target.imageViewHot = null;
        target.rlAllline = null;
        target.rlDetail = null;
        target.llTrial = null;
    }
}
