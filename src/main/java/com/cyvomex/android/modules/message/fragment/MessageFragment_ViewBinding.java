/*
 * Connects MessageFragment's image view, list and refresh layout to their views, and routes clicks
 * on the close area to onViewClicked. unbind reverses this, and it can run only once.
 */
package com.cyvomex.android.modules.message.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View relativeLayoutCloseView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    target.recyclerMessageList = Utils.findRequiredViewAsType(source, R.id.recycler_message_list, "field 'recyclerMessageList'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    View view;
    // The close area has no field of its own, only a click handler, so the view is kept just in
    // relativeLayoutCloseView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    // Repeat clicks are ignored until the debouncing listener re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.recyclerMessageList = null;
    target.pullRefreshLayout = null;

    // Removing the listener stops the view from calling back into a fragment whose fields are now
    // null.
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
  }
}
