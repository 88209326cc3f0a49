/*
 * Wires a CheckSubscribeFragment to its layout: the constructor looks up the pull-refresh layout
 * and the check-list RecyclerView in the source view, stores them in the fragment's fields, and
 * sends clicks on the close layout to the fragment's onViewClicked. unbind reverses this and works
 * only once, because it clears the target first and a second call then finds it null and throws.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

/**
 * The Class CheckSubscribeFragment_ViewBinding.
 */
public class CheckSubscribeFragment_ViewBinding implements Unbinder {
  
  /** The target. */
  private CheckSubscribeFragment target;

  /** The relative layout close view. */
  private View relativeLayoutCloseView;

  /**
   * Instantiates a new check subscribe fragment view binding.
   *
   * @param target the target
   * @param source the source
   */
  public CheckSubscribeFragment_ViewBinding(final CheckSubscribeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout mismatch fails here rather than later.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh,
        "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.recyclerCheckList = Utils.findRequiredViewAsType(source, R.id.recycler_check_list,
        "field 'recyclerCheckList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    // The ButterKnife debouncing listener ignores further clicks until the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /* (non-Javadoc)
   * @see butterknife.Unbinder#unbind()
   */
  @Override
  public void unbind() {
    CheckSubscribeFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the other fields is what makes a repeated unbind fail fast.
    this.target = null;

    target.pullRefreshLayout = null;
    target.recyclerCheckList = null;

    // Removing the listener stops the close view from keeping the fragment reachable.
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
  }
}
