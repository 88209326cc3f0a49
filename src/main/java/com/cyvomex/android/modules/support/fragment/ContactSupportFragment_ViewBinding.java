/*
 * Connects ContactSupportFragment's annotated fields to views in its inflated layout, and sends
 * clicks from the contact button and the close area to its onViewClicked. Each required lookup
 * fails with a message naming the field or method when the id is missing from the layout. The two
 * clickable views are kept here so that unbind can detach their listeners. unbind clears the
 * fragment's fields and may run only once.
 */
package com.cyvomex.android.modules.support.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class ContactSupportFragment_ViewBinding implements Unbinder {
  private ContactSupportFragment target;

  private View buttonContactView;

  private View relativeLayoutCloseView;

  public ContactSupportFragment_ViewBinding(final ContactSupportFragment target, View source) {
    this.target = target;

    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    target.editTextContent = Utils.findRequiredViewAsType(source, R.id.edit_text_content, "field 'editTextContent'", AppCompatEditText.class);
    View view;
    // The view is looked up once and then cast, because it both fills buttonContact and receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.button_contact, "field 'buttonContact' and method 'onViewClicked'");
    target.buttonContact = Utils.castView(view, R.id.button_contact, "field 'buttonContact'", AppCompatButton.class);
    buttonContactView = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewErrorCustomerSupport = Utils.findRequiredViewAsType(source, R.id.text_view_error_customer_support, "field 'textViewErrorCustomerSupport'", RegularFontTextView.class);
    // The close area is bound only for clicks; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContactSupportFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.editTextContent = null;
    target.buttonContact = null;
    target.textViewErrorCustomerSupport = null;

    // Removing the listeners stops these views from holding a reference to the fragment.
    buttonContactView.setOnClickListener(null);
    buttonContactView = null;
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
  }
}
