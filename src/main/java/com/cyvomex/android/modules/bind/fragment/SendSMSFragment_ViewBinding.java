/*
 * Binds SendSMSFragment's annotated views and routes clicks on four views to its onViewClicked.
 * The constructor finds each required view, assigns the fragment's fields and attaches debounced
 * listeners, keeping the clickable views so unbind can detach them. unbind clears all fields and
 * listeners and may run only once per binding.
 */
package com.cyvomex.android.modules.bind.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;
import com.hbb20.CountryCodePicker;

public class SendSMSFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as released and makes a second unbind
   * throw.
   */
  private SendSMSFragment target;

  private View editTextViewPhoneClickView;

  private View buttonConfirmClickView;

  private View textViewSkipClickView;

  /**
   * Only reference to the close layout, which has a click handler but no fragment field.
   */
  private View relativeLayoutCloseClickView;

  public SendSMSFragment_ViewBinding(SendSMSFragment target, View source) {
    this.target = target;

    View view;
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    // The phone field is both stored and clickable, so it is looked up once, cast, and the same
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.edit_text_view_phone, "field 'editTextViewPhone' and method 'onViewClicked'");
    target.editTextViewPhone = Utils.castView(view, R.id.edit_text_view_phone, "field 'editTextViewPhone'", AppCompatEditText.class);
    editTextViewPhoneClickView = view;
    // Every listener forwards to the same onViewClicked, which branches on the view id; debouncing
    // ignores taps that land while a previous click is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewErrorMobile = Utils.findRequiredViewAsType(source, R.id.text_view_error_mobile, "field 'textViewErrorMobile'", RegularFontTextView.class);
    // A missing ccp_number id or a view of another type fails here, at bind time, rather than
    // later in onBindData.
    target.ccpNumber = Utils.findRequiredViewAsType(source, R.id.ccp_number, "field 'ccpNumber'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", AppCompatButton.class);
    buttonConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_skip, "field 'textViewSkip' and method 'onViewClicked'");
    target.textViewSkip = Utils.castView(view, R.id.text_view_skip, "field 'textViewSkip'", RegularFontTextView.class);
    textViewSkipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendSMSFragment target = this.target;
    // Checked before clearing, so calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.editTextViewPhone = null;
    target.textViewErrorMobile = null;
    target.ccpNumber = null;
    target.buttonConfirm = null;
    target.textViewSkip = null;

    // Detaching the listeners drops their captured reference to the fragment.
    editTextViewPhoneClickView.setOnClickListener(null);
    editTextViewPhoneClickView = null;
    buttonConfirmClickView.setOnClickListener(null);
    buttonConfirmClickView = null;
    textViewSkipClickView.setOnClickListener(null);
    textViewSkipClickView = null;
    relativeLayoutCloseClickView.setOnClickListener(null);
    relativeLayoutCloseClickView = null;
  }
}
