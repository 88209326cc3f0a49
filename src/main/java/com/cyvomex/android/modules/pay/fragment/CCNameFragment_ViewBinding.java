/*
 * Connects CCNameFragment's two view fields to views found by id under a given root view, and
 * nulls them again on unbind.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.CreditCardEditText;
import com.cyvomex.android.widget.RegularFontTextView;

public class CCNameFragment_ViewBinding implements Unbinder {
  private CCNameFragment target;

  @UiThread
  public CCNameFragment_ViewBinding(CCNameFragment target, View source) {
    // Keeps the target so unbind can clear its fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name goes into that error.
    target.editTextCardHolderName = Utils.findRequiredViewAsType(source, R.id.edit_text_card_holder_name, "field 'editTextCardHolderName'", CreditCardEditText.class);
    target.textViewErrorCardHolderName = Utils.findRequiredViewAsType(source, R.id.text_view_error_card_holder_name, "field 'textViewErrorCardHolderName'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    CCNameFragment target = this.target;
    // unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextCardHolderName = null;
    target.textViewErrorCardHolderName = null;
  }
}
