/*
 * Connects the history fragment's list view and close button to its field and click handler, and
 * clears both when unbind is called.
 */
package com.cyvomex.android.modules.history.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class HistoryListFragment_ViewBinding implements Unbinder {
  private HistoryListFragment target;

  private View viewRelativeLayoutClose;

  public HistoryListFragment_ViewBinding(final HistoryListFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails when the layout has no view with this id.
    target.recyclerViewVpnList = Utils.findRequiredViewAsType(source, R.id.recycler_view_vpn_list, "field 'recyclerViewVpnList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    viewRelativeLayoutClose = view;
    // DebouncingOnClickListener drops quick repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewVpnList = null;

    // Removing the listener stops later clicks from reaching a fragment that has been unbound.
    viewRelativeLayoutClose.setOnClickListener(null);
    viewRelativeLayoutClose = null;
  }
}
