/*
 * Fills the ten view fields of one server row in NationalChildVpnAdapter.ViewHolder: text labels,
 * layouts, the favourite icon, a loading spinner and a ring gauge. Each is looked up by id and
 * cast to its widget class, then stored on the holder. unbind sets every field back to null. The
 * constructor must run before bindView touches these fields, and unbind may run only once, because
 * a second call finds the target already cleared and throws.
 */
package com.cyvomex.android.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;
import com.cyvomex.android.widget.RingProgressView;
import com.lib.widget.imageview.CircleImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class NationalChildVpnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private com.cyvomex.android.modules.main.adapter.NationalChildVpnAdapter.ViewHolder target;

  public NationalChildVpnAdapter$ViewHolder_ViewBinding(com.cyvomex.android.modules.main.adapter.NationalChildVpnAdapter.ViewHolder target,
                                                        View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent from the row or the view there is not of the
    // named class. The quoted field name is used in that error message.
    target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.text_view_country_code, "field 'textViewCountryCode'", RegularFontTextView.class);
    target.textViewVpnNumber = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_number, "field 'textViewVpnNumber'", RegularFontTextView.class);
    target.linearLayoutVpnInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_vpn_info, "field 'linearLayoutVpnInfo'", LinearLayout.class);
    target.textViewVpnName = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_name, "field 'textViewVpnName'", RegularFontTextView.class);
    target.textViewVpnPing = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_ping, "field 'textViewVpnPing'", RegularFontTextView.class);
    // The favourite icon is cast to CircleImageView, so the layout view under that id must be that
    // class or a subclass of it.
    target.imageViewFavorite = Utils.findRequiredViewAsType(source, R.id.image_view_favorite, "field 'imageViewFavorite'", CircleImageView.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_indicator_view, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RingProgressView.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.text_view_num, "field 'textViewNum'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    com.cyvomex.android.modules.main.adapter.NationalChildVpnAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any repeat call fails here instead of touching fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCountryCode = null;
    target.textViewVpnNumber = null;
    target.linearLayoutVpnInfo = null;
    target.textViewVpnName = null;
    target.textViewVpnPing = null;
    target.imageViewFavorite = null;
    target.loadingIndicatorView = null;
    target.linearLayout = null;
    target.progressBar = null;
    target.textViewNum = null;
  }
}
