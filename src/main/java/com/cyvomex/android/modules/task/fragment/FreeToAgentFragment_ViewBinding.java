/*
 * Connects a FreeToAgentFragment to its layout. The apply row and the apply text are found by id,
 * cast and stored in the fragment's fields. Those two views and the close image each get a
 * debounced click listener that calls onViewClicked. Each clicked view is also held here so unbind
 * can remove its listener. unbind clears the fragment's fields and throws if it is called a second
 * time.
 */
package com.cyvomex.android.modules.task.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class FreeToAgentFragment_ViewBinding implements Unbinder {
  private FreeToAgentFragment target;

  private View linearApplyView;

  private View tvApplyView;

  private View imageViewCloseView;

  public FreeToAgentFragment_ViewBinding(FreeToAgentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // LinearLayout, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.linear_apply, "field 'linearApply' and method 'onViewClicked'");
    target.linearApply = Utils.castView(view, R.id.linear_apply, "field 'linearApply'", LinearLayout.class);
    linearApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", RegularFontTextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    FreeToAgentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above.
    this.target = null;

    target.linearApply = null;
    target.tvApply = null;

    linearApplyView.setOnClickListener(null);
    linearApplyView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
  }
}
