/*
 * Binds EnterCodeFragment's views and click handling. The constructor looks up each required view
 * in the inflated layout, stores it in the fragment's fields and attaches a debounced listener
 * that forwards clicks to the fragment's onViewClicked, keeping a reference to every clickable
 * view. unbind reverses this once, clearing the fragment fields and detaching the listeners, so
 * the fragment must not touch these fields afterwards.
 */
package com.cyvomex.android.modules.bind.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class EnterCodeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, so a second unbind fails fast instead of
   * clearing twice.
   */
  private EnterCodeFragment target;

  private View editTextViewCodeClickView;

  private View textViewCountdownClickView;

  private View relativeLayoutResendClickView;

  private View buttonConfirmClickView;

  /**
   * Only reference to the close layout, which gets a click handler but no fragment field; the
   * click-view fields exist so unbind can detach listeners.
   */
  private View relativeLayoutCloseClickView;

  public EnterCodeFragment_ViewBinding(EnterCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change surfaces here at bind time.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    target.textViewSentTo = Utils.findRequiredViewAsType(source, R.id.text_view_sent_to, "field 'textViewSentTo'", RegularFontTextView.class);
    // The code field needs both a field and a click handler, so the view is looked up once, then
    // cast, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.edit_text_view_code, "field 'editTextViewCode' and method 'onViewClicked'");
    target.editTextViewCode = Utils.castView(view, R.id.edit_text_view_code, "field 'editTextViewCode'", AppCompatEditText.class);
    editTextViewCodeClickView = view;
    // All five listeners call the same onViewClicked, and the fragment tells them apart by view
    // id; debouncing drops taps that arrive while a previous click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_countdown, "field 'textViewCountdown' and method 'onViewClicked'");
    target.textViewCountdown = Utils.castView(view, R.id.text_view_countdown, "field 'textViewCountdown'", RegularFontTextView.class);
    textViewCountdownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_resend, "field 'relativeLayoutResend' and method 'onViewClicked'");
    target.relativeLayoutResend = Utils.castView(view, R.id.relative_layout_resend, "field 'relativeLayoutResend'", RelativeLayout.class);
    relativeLayoutResendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewErrorMobileCode = Utils.findRequiredViewAsType(source, R.id.text_view_error_mobile_code, "field 'textViewErrorMobileCode'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", AppCompatButton.class);
    buttonConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close layout is bound for clicks only, so there is no cast or field assignment.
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
    EnterCodeFragment target = this.target;
    // Guard makes unbind single-use: target is nulled before anything else, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.textViewSentTo = null;
    target.editTextViewCode = null;
    target.textViewCountdown = null;
    target.relativeLayoutResend = null;
    target.textViewErrorMobileCode = null;
    target.buttonConfirm = null;

    // Detaching the listeners drops their captured reference to the fragment.
    editTextViewCodeClickView.setOnClickListener(null);
    editTextViewCodeClickView = null;
    textViewCountdownClickView.setOnClickListener(null);
    textViewCountdownClickView = null;
    relativeLayoutResendClickView.setOnClickListener(null);
    relativeLayoutResendClickView = null;
    buttonConfirmClickView.setOnClickListener(null);
    buttonConfirmClickView = null;
    relativeLayoutCloseClickView.setOnClickListener(null);
    relativeLayoutCloseClickView = null;
  }
}
