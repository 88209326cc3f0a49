/*
 * Binds MainFragment's layout views into its fields and sends six clickable views to the
 * fragment's single onViewClicked handler, using ButterKnife's Utils lookups. The constructor does
 * every lookup against the given root view and installs the listeners. unbind reverses that work
 * and may run only once, after construction. Each clickable view is also kept in a private field
 * so unbind can detach its listener later.
 */
package com.cyvomex.android.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here means the bindings are already cleared.
   */
  private MainFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The same object is also assigned to
   * the fragment's buttonChooseOneVpn field.
   */
  private View viewChooseOneVpn;

  private View viewFavorite;

  private View viewHistory;

  private View viewLogin;

  private View viewRegister;

  private View viewIntelligentModel;

  /**
   * Each findRequired lookup throws if its id is absent from source or has the wrong view class,
   * so the layout must contain all nine ids. The quoted strings only name the field or method in
   * that error message.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewVpnList = Utils.findRequiredViewAsType(source, R.id.recycler_view_vpn_list, "field 'recyclerViewVpnList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_choose_one_vpn, "field 'buttonChooseOneVpn' and method 'onViewClicked'");
    target.buttonChooseOneVpn = Utils.castView(view, R.id.button_choose_one_vpn, "field 'buttonChooseOneVpn'", AppCompatButton.class);
    viewChooseOneVpn = view;
    // The debouncing base ignores taps that arrive before its re-enable post runs on the main
    // thread. It passes the clicked view on, so onViewClicked must tell the six sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.linear_layout_login, "field 'linearLayoutLogin'", LinearLayout.class);
    target.linearLayoutSkipLogin = Utils.findRequiredViewAsType(source, R.id.linear_layout_skip_login, "field 'linearLayoutSkipLogin'", LinearLayout.class);
    // The favorite and history rows are click sources only, and no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.relative_layout_favorite, "method 'onViewClicked'");
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_history, "method 'onViewClicked'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_register, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_intelligent_model, "method 'onViewClicked'");
    viewIntelligentModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second call fails here before it touches the view fields, which the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewVpnList = null;
    target.buttonChooseOneVpn = null;
    target.linearLayoutLogin = null;
    target.linearLayoutSkipLogin = null;

    // Clearing the listeners drops the anonymous listeners, each of which captures the fragment,
    // so the views no longer keep it reachable.
    viewChooseOneVpn.setOnClickListener(null);
    viewChooseOneVpn = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewIntelligentModel.setOnClickListener(null);
    viewIntelligentModel = null;
  }
}
