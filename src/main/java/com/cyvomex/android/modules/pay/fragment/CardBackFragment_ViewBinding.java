/*
 * Binds the CVV text view of a CardBackFragment from its inflated layout and clears that field
 * again on unbind. The binder holds the target only from construction until a single unbind call.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class CardBackFragment_ViewBinding implements Unbinder {
  private CardBackFragment target;

  public CardBackFragment_ViewBinding(CardBackFragment target, View source) {
    this.target = target;

    target.textViewCvv = Utils.findRequiredViewAsType(source, R.id.text_view_cvv, "field 'textViewCvv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CardBackFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCvv = null;
  }
}
