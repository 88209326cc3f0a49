/*
 * Binds FeedbackFragment's views for ButterKnife: the constructor finds each view by id in the
 * given source view, casts it to the field's type and assigns it to the fragment. It also routes
 * clicks on the submit button and the close area to onViewClicked through debouncing listeners.
 * Both clicked views are kept in fields so unbind can remove their listeners. unbind clears every
 * bound field and both listeners; a second call throws IllegalStateException because the target
 * has already been set to null.
 */
package com.cyvomex.android.modules.feedback.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.widget.errorlabellayout.ErrorLabelLayout;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View view7f0900df;

  private View view7f090348;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout; the quoted text names
    // the field in that error.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    target.editTextFeedBack = Utils.findRequiredViewAsType(source, R.id.edit_text_feedback, "field 'editTextFeedBack'", AppCompatEditText.class);
    // The submit button is both a field and a click target, so it is found once, cast to the field
    // type, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.button_feedback, "field 'buttonFeedback' and method 'onViewClicked'");
    target.buttonFeedback = Utils.castView(view, R.id.button_feedback, "field 'buttonFeedback'", AppCompatButton.class);
    view7f0900df = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, which limits repeated submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewErrorFeedback = Utils.findRequiredViewAsType(source, R.id.text_view_error_feedback, "field 'textViewErrorFeedback'", RegularFontTextView.class);
    target.editTextViewSignUsername = Utils.findRequiredViewAsType(source, R.id.edit_text_view_sign_username, "field 'editTextViewSignUsername'", AppCompatEditText.class);
    target.errorLabelLayoutSignUsername = Utils.findRequiredViewAsType(source, R.id.error_label_layout_sign_username, "field 'errorLabelLayoutSignUsername'", ErrorLabelLayout.class);
    target.editTextViewEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_view_email, "field 'editTextViewEmail'", AppCompatEditText.class);
    target.errorLabelLayoutEmail = Utils.findRequiredViewAsType(source, R.id.error_label_layout_email, "field 'errorLabelLayoutEmail'", ErrorLabelLayout.class);
    // The close area has no field; it is only looked up to attach the click listener.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // Clearing the target first makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.editTextFeedBack = null;
    target.buttonFeedback = null;
    target.textViewErrorFeedback = null;
    target.editTextViewSignUsername = null;
    target.errorLabelLayoutSignUsername = null;
    target.editTextViewEmail = null;
    target.errorLabelLayoutEmail = null;

    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
  }
}
