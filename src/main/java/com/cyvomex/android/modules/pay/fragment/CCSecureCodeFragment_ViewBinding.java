/*
 * Connects CCSecureCodeFragment's eight view fields to views found by id under a root view, and
 * nulls them on unbind. The eight are the CVV, email and address inputs, each with its error
 * label, plus the subscription checkbox and its row.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.CreditCardEditText;
import com.cyvomex.android.widget.RegularFontTextView;

public class CCSecureCodeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; that null is how a repeated unbind is detected.
   */
  private CCSecureCodeFragment target;

  @UiThread
  public CCSecureCodeFragment_ViewBinding(CCSecureCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, with the quoted field
    // name in the message. A layout lacking any of these views therefore fails while binding.
    target.editTextCardCvv = Utils.findRequiredViewAsType(source, R.id.edit_text_card_cvv, "field 'editTextCardCvv'", CreditCardEditText.class);
    target.textViewErrorCardCvv = Utils.findRequiredViewAsType(source, R.id.text_view_error_card_cvv, "field 'textViewErrorCardCvv'", RegularFontTextView.class);
    // The checkbox and its row are required even when the subscription row is hidden, so the
    // layout must always contain them.
    target.checkboxSub = Utils.findRequiredViewAsType(source, R.id.checkbox_sub, "field 'checkboxSub'", AppCompatCheckBox.class);
    target.linearLayoutSubscript = Utils.findRequiredViewAsType(source, R.id.linear_layout_subscript, "field 'linearLayoutSubscript'", LinearLayout.class);
    target.editTextCardEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_card_email, "field 'editTextCardEmail'", AppCompatEditText.class);
    target.textViewErrorCardEmail = Utils.findRequiredViewAsType(source, R.id.text_view_error_card_email, "field 'textViewErrorCardEmail'", RegularFontTextView.class);
    target.editTextCardAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_card_address, "field 'editTextCardAddress'", AppCompatEditText.class);
    target.textViewErrorCardAddress = Utils.findRequiredViewAsType(source, R.id.text_view_error_card_address, "field 'textViewErrorCardAddress'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    CCSecureCodeFragment target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, getCvvValue, getEmailValue and getAddressValue in the fragment return empty
    // strings.
    target.editTextCardCvv = null;
    target.textViewErrorCardCvv = null;
    target.checkboxSub = null;
    target.linearLayoutSubscript = null;
    target.editTextCardEmail = null;
    target.textViewErrorCardEmail = null;
    target.editTextCardAddress = null;
    target.textViewErrorCardAddress = null;
  }
}
