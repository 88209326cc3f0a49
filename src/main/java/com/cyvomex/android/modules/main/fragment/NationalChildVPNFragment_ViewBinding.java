/*
 * Binds NationalChildVPNFragment's layout views into nine fragment fields and wires three views to
 * its single onViewClicked handler through ButterKnife's Utils. The constructor performs every
 * lookup against the given root view. The layout must therefore hold all ten ids with the declared
 * view classes, or construction throws. unbind clears the fields and detaches the listeners, and
 * must be called exactly once after construction.
 */
package com.cyvomex.android.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.widget.imageview.CircleImageView;

public class NationalChildVPNFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind. Its null value is what the repeated-call check in unbind tests.
   */
  private NationalChildVPNFragment target;

  /**
   * Held so unbind can detach the listener. It is the same view as the fragment's tvGetTask field.
   */
  private View viewTvGetTask;

  private View viewButtonConnect;

  private View viewClose;

  public NationalChildVPNFragment_ViewBinding(final NationalChildVPNFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws unless the view exists and is an instance of the named class.
    target.textViewExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_expire_date, "field 'textViewExpireDate'", RegularFontTextView.class);
    target.linearLayoutVipDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_vip_date, "field 'linearLayoutVipDate'", LinearLayout.class);
    target.realTask = Utils.findRequiredViewAsType(source, R.id.real_task, "field 'realTask'", RelativeLayout.class);
    // Fetched untyped first so the same view can be cast into tvGetTask and also kept in
    // viewTvGetTask for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_get_task, "field 'tvGetTask' and method 'onViewClicked'");
    target.tvGetTask = Utils.castView(view, R.id.tv_get_task, "field 'tvGetTask'", RegularFontTextView.class);
    viewTvGetTask = view;
    // Each listener forwards the clicked view, leaving onViewClicked to tell the three sources
    // apart by id. The debouncing base ignores taps that arrive before it re-enables on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewVpnList = Utils.findRequiredViewAsType(source, R.id.recycler_view_vpn_list, "field 'recyclerViewVpnList'", RecyclerView.class);
    target.imageViewVpn = Utils.findRequiredViewAsType(source, R.id.image_view_vpn, "field 'imageViewVpn'", CircleImageView.class);
    target.textViewVpnName = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_name, "field 'textViewVpnName'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.button_connect, "field 'buttonConnect' and method 'onViewClicked'");
    target.buttonConnect = Utils.castView(view, R.id.button_connect, "field 'buttonConnect'", AppCompatButton.class);
    viewButtonConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreeDis = Utils.findRequiredViewAsType(source, R.id.tv_free_dis, "field 'tvFreeDis'", RegularFontTextView.class);
    // The close row gets only a listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NationalChildVPNFragment target = this.target;
    // Throws on a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewExpireDate = null;
    target.linearLayoutVipDate = null;
    target.realTask = null;
    target.tvGetTask = null;
    target.recyclerViewVpnList = null;
    target.imageViewVpn = null;
    target.textViewVpnName = null;
    target.buttonConnect = null;
    target.tvFreeDis = null;

    // Removing the listeners releases the anonymous instances that capture the fragment.
    viewTvGetTask.setOnClickListener(null);
    viewTvGetTask = null;
    viewButtonConnect.setOnClickListener(null);
    viewButtonConnect = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
