/*
 * Connects CCValidityFragment's two view fields to views found by id under a root view, and nulls
 * them on unbind.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.CreditCardEditText;
import com.cyvomex.android.widget.RegularFontTextView;

public class CCValidityFragment_ViewBinding implements Unbinder {
  private CCValidityFragment target;

  @UiThread
  public CCValidityFragment_ViewBinding(CCValidityFragment target, View source) {
    // Keeps the target so unbind can clear its fields later.
    this.target = target;

    // Throws if the id is absent or the view has another class; the quoted field name appears in
    // the error message.
    target.editTextCardValidity = Utils.findRequiredViewAsType(source, R.id.edit_text_card_validity, "field 'editTextCardValidity'", CreditCardEditText.class);
    target.textViewErrorCardValidity = Utils.findRequiredViewAsType(source, R.id.text_view_error_card_validity, "field 'textViewErrorCardValidity'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    CCValidityFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextCardValidity = null;
    target.textViewErrorCardValidity = null;
  }
}
