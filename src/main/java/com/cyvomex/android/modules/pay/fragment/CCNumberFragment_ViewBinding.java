package com.cyvomex.android.modules.pay.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.CreditCardEditText;
import com.cyvomex.android.widget.RegularFontTextView;

/**
 * Fills CCNumberFragment's two bound view fields and nulls them on unbind.
 */
public class CCNumberFragment_ViewBinding implements Unbinder {
  private CCNumberFragment target;

  @UiThread
  public CCNumberFragment_ViewBinding(CCNumberFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view type does not match.
    target.editTextCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_card_number, "field 'editTextCardNumber'", CreditCardEditText.class);
    target.textViewErrorCardNumber = Utils.findRequiredViewAsType(source, R.id.text_view_error_card_number, "field 'textViewErrorCardNumber'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    CCNumberFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextCardNumber = null;
    target.textViewErrorCardNumber = null;
  }
}
