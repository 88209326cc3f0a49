/*
 * Wires the four text views of a USDT list row into the holder's fields by resource id, and clears
 * them again on unbind. The constructor must run first, and unbind can succeed only once per
 * binding.
 */
package com.cyvomex.android.modules.pay.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class UsdtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsdtAdapter.ViewHolder target;

  public UsdtAdapter$ViewHolder_ViewBinding(UsdtAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so layout and holder fields must agree.
    target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.text_view_month, "field 'textViewMonth'", AppCompatTextView.class);
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.text_view_money, "field 'textViewMoney'", AppCompatTextView.class);
    target.textViewUsdt = Utils.findRequiredViewAsType(source, R.id.text_view_usdt, "field 'textViewUsdt'", AppCompatTextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'textViewDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UsdtAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMonth = null;
    target.textViewMoney = null;
    target.textViewUsdt = null;
    target.textViewDescription = null;
  }
}
