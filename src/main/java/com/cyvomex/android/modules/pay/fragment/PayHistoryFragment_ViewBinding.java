/*
 * Connects PayHistoryFragment to its inflated layout in the ButterKnife style. The constructor
 * looks up each view by id, stores it in the fragment's package-visible fields, and routes taps on
 * the three tabs and the close area to onViewClicked. unbind reverses that work and can run once
 * per binding, since a second call finds target already null and throws.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class PayHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is null once unbound.
   */
  private PayHistoryFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. This includes the
   * close area, which has no field in the fragment.
   */
  private View viewClose;

  private View viewCompleted;

  private View viewProcessed;

  private View viewRefundStatus;

  public PayHistoryFragment_ViewBinding(final PayHistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description string when the id is missing
    // from the layout, so a renamed id surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.text_view_completed, "field 'textViewCompleted' and method 'onViewClicked'");
    target.textViewCompleted = Utils.castView(view, R.id.text_view_completed, "field 'textViewCompleted'", RegularFontTextView.class);
    viewCompleted = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_to_processed, "field 'textViewProcessed' and method 'onViewClicked'");
    target.textViewProcessed = Utils.castView(view, R.id.text_view_to_processed, "field 'textViewProcessed'", RegularFontTextView.class);
    viewProcessed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_refund_status, "field 'textViewRefundstatus' and method 'onViewClicked'");
    target.textViewRefundstatus = Utils.castView(view, R.id.text_view_refund_status, "field 'textViewRefundstatus'", RegularFontTextView.class);
    viewRefundStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views take no clicks and are only looked up and cast to their field types.
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.linearLayoutTop = Utils.findRequiredViewAsType(source, R.id.linear_layout_top, "field 'linearLayoutTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.textViewCompleted = null;
    target.textViewProcessed = null;
    target.textViewRefundstatus = null;
    target.recyclerViewList = null;
    target.pullRefreshLayout = null;
    target.linearLayoutTop = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    viewCompleted.setOnClickListener(null);
    viewCompleted = null;
    viewProcessed.setOnClickListener(null);
    viewProcessed = null;
    viewRefundStatus.setOnClickListener(null);
    viewRefundStatus = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
