/*
 * Wires a PackageBuyFragment to its layout: the constructor finds the close image, the connection
 * layout, the package RecyclerView and the pull-refresh layout in the source view and stores them
 * in the fragment's fields, then routes clicks on the close layout and the my-order button to the
 * fragment's onViewClicked. unbind nulls those fields and detaches both listeners; it may run
 * once, since a second call sees the cleared target and throws.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

/**
 * The Class PackageBuyFragment_ViewBinding.
 */
public class PackageBuyFragment_ViewBinding implements Unbinder {
  
  /** The target. */
  private PackageBuyFragment target;

  /** The relative layout close view. */
  private View relativeLayoutCloseView;

  /** The button myorder view. */
  private View buttonMyorderView;

  /**
   * Instantiates a new package buy fragment view binding.
   *
   * @param target the target
   * @param source the source
   */
  public PackageBuyFragment_ViewBinding(final PackageBuyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view is of another type.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close,
        "field 'imageViewClose'", AppCompatImageView.class);
    target.linearLayoutVpnConnection = Utils.findRequiredViewAsType(source, R.id.linear_layout_vpn_connection,
        "field 'linearLayoutVpnConnection'", RelativeLayout.class);
    target.recyclerViewPackageList = Utils.findRequiredViewAsType(source, R.id.recycler_view_package_list,
        "field 'recyclerViewPackageList'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh,
        "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    // The debouncing listener drops further clicks until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The same handler serves both views, so onViewClicked must keep telling them apart by id.
    view = Utils.findRequiredView(source, R.id.button_myorder, "method 'onViewClicked'");
    buttonMyorderView = view;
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
    PackageBuyFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind throw instead of failing on null
    // views.
    this.target = null;

    target.imageViewClose = null;
    target.linearLayoutVpnConnection = null;
    target.recyclerViewPackageList = null;
    target.pullRefreshLayout = null;

    // Detaching the listeners stops both views from holding a reference to the fragment.
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
    buttonMyorderView.setOnClickListener(null);
    buttonMyorderView = null;
  }
}
