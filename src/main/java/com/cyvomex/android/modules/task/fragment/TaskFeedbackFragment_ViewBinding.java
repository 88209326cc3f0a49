/*
 * Binds the feedback fragment's form views to its fields and sends clicks on the submit button and
 * the close image to its onViewClicked, through debouncing listeners. unbind undoes this once,
 * clearing the fields and the listeners; a second call throws.
 */
package com.cyvomex.android.modules.task.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RatingBarView;
import com.cyvomex.android.widget.RegularFontTextView;

public class TaskFeedbackFragment_ViewBinding implements Unbinder {
  private TaskFeedbackFragment target;

  /**
   * Kept so unbind can remove the listeners. The close image has no fragment field, so
   * imageViewCloseView is its only reference here.
   */
  private View buttonFeedbackView;

  private View imageViewCloseView;

  /**
   * Each required lookup throws if the id is missing from source or the view has another type. The
   * layout must therefore contain the views for all seven fields and the close image.
   */
  public TaskFeedbackFragment_ViewBinding(final TaskFeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.editTextFeedback = Utils.findRequiredViewAsType(source, R.id.edit_text_feedback, "field 'editTextFeedback'", AppCompatEditText.class);
    target.textViewErrorFeedback = Utils.findRequiredViewAsType(source, R.id.text_view_error_feedback, "field 'textViewErrorFeedback'", RegularFontTextView.class);
    // The submit button is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.button_feedback, "field 'buttonFeedback' and method 'onViewClicked'");
    target.buttonFeedback = Utils.castView(view, R.id.button_feedback, "field 'buttonFeedback'", AppCompatButton.class);
    buttonFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingBarOverall = Utils.findRequiredViewAsType(source, R.id.rating_bar_overall, "field 'ratingBarOverall'", RatingBarView.class);
    target.ratingBarSpeed = Utils.findRequiredViewAsType(source, R.id.rating_bar_speed, "field 'ratingBarSpeed'", RatingBarView.class);
    target.ratingBarService = Utils.findRequiredViewAsType(source, R.id.rating_bar_service, "field 'ratingBarService'", RatingBarView.class);
    target.ratingBarDesign = Utils.findRequiredViewAsType(source, R.id.rating_bar_design, "field 'ratingBarDesign'", RatingBarView.class);
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskFeedbackFragment target = this.target;
    // target doubles as the bound flag; it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextFeedback = null;
    target.textViewErrorFeedback = null;
    target.buttonFeedback = null;
    target.ratingBarOverall = null;
    target.ratingBarSpeed = null;
    target.ratingBarService = null;
    target.ratingBarDesign = null;

    // Removing the listeners keeps these views from calling back into the fragment after
    // unbinding.
    buttonFeedbackView.setOnClickListener(null);
    buttonFeedbackView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
  }
}
