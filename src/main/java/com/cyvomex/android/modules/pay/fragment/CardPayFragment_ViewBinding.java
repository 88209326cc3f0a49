/*
 * Connects CardPayFragment to its inflated layout. It looks up seven views by id into the
 * fragment's fields and gives the close area and action button debounced click listeners that both
 * call onViewClicked. unbind reverses this, nulling the fields and detaching the listeners, and
 * can succeed only once.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;
import com.stripe.android.view.CardInputWidget;

public class CardPayFragment_ViewBinding implements Unbinder {
  private CardPayFragment target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners; the fragment has
   * no fields for them.
   */
  private View relativeLayoutCloseView;

  private View buttonActionView;

  public CardPayFragment_ViewBinding(final CardPayFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.checkboxSub = Utils.findRequiredViewAsType(source, R.id.checkbox_sub, "field 'checkboxSub'", AppCompatCheckBox.class);
    target.editTextCardEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_card_email, "field 'editTextCardEmail'", AppCompatEditText.class);
    target.textViewErrorCardEmail = Utils.findRequiredViewAsType(source, R.id.text_view_error_card_email, "field 'textViewErrorCardEmail'", RegularFontTextView.class);
    target.editTextCardAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_card_address, "field 'editTextCardAddress'", AppCompatEditText.class);
    target.textViewErrorCardAddress = Utils.findRequiredViewAsType(source, R.id.text_view_error_card_address, "field 'textViewErrorCardAddress'", RegularFontTextView.class);
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
    target.textViewErrorCard = Utils.findRequiredViewAsType(source, R.id.text_view_error_card, "field 'textViewErrorCard'", RegularFontTextView.class);
    // The message names onViewClicked, so a missing id points at the click binding rather than a
    // field.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been reset
    // on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_action, "method 'onViewClicked'");
    buttonActionView = view;
    // Shares onViewClicked with the close area; the method tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardPayFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxSub = null;
    target.editTextCardEmail = null;
    target.textViewErrorCardEmail = null;
    target.editTextCardAddress = null;
    target.textViewErrorCardAddress = null;
    target.cardInputWidget = null;
    target.textViewErrorCard = null;

    // Removing the listeners drops the anonymous classes that still reference the fragment.
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
    buttonActionView.setOnClickListener(null);
    buttonActionView = null;
  }
}
