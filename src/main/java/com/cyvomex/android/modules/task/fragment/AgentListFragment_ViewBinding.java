/*
 * Connects an AgentListFragment to its inflated layout. The constructor finds the list, the
 * pull-to-refresh container and the total-count text by id and stores them in the fragment's
 * fields, and it sends clicks on the close image to onViewClicked. unbind undoes this and may run
 * only once per binding.
 */
package com.cyvomex.android.modules.task.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class AgentListFragment_ViewBinding implements Unbinder {
  private AgentListFragment target;
  /**
   * Kept so unbind can detach the click listener, which holds the fragment through its captured
   * target.
   */
  private View imageViewCloseView;

  public AgentListFragment_ViewBinding(AgentListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewList'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.textViewTotalAgent = Utils.findRequiredViewAsType(source, R.id.text_view_total_agent, "field 'textViewTotalAgent'", AppCompatTextView.class);
    // Throws if the layout has no view with this id, so a renamed or removed id fails at bind time
    // instead of later.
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
    AgentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewList = null;
    target.pullRefreshLayout = null;
    target.textViewTotalAgent = null;

    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
  }
}
