/*
 * Looks up the five card-front views by id in the given layout and assigns them to the
 * CardFrontFragment fields. On unbind it nulls those same fields and drops the target, so the
 * binding can be undone only once.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class CardFrontFragment_ViewBinding implements Unbinder {
  private CardFrontFragment target;

  public CardFrontFragment_ViewBinding(CardFrontFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five views with these types.
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.text_view_card_number, "field 'textViewNumber'", AppCompatTextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_member_name, "field 'textViewName'", AppCompatTextView.class);
    target.textViewValidity = Utils.findRequiredViewAsType(source, R.id.text_view_validity, "field 'textViewValidity'", AppCompatTextView.class);
    target.imageViewType = Utils.findRequiredViewAsType(source, R.id.image_view_type, "field 'imageViewType'", AppCompatImageView.class);
    target.textViewExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_expire_date, "field 'textViewExpireDate'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CardFrontFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind stops at the null check above.
    this.target = null;

    target.textViewNumber = null;
    target.textViewName = null;
    target.textViewValidity = null;
    target.imageViewType = null;
    target.textViewExpireDate = null;
  }
}
