/*
 * Wires the views of one favorite VPN row to the fields of a FavoriteVpnAdapter.ViewHolder and
 * later detaches them. The constructor looks up each view in the inflated row by its resource id
 * and assigns it to the holder. unbind reverses this once, clearing the same fields so the holder
 * no longer holds the row's views.
 */
package com.cyvomex.android.modules.favorite.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;
import com.cyvomex.android.widget.RingProgressView;
import com.lib.widget.imageview.CircleImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class FavoriteVpnAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FavoriteVpnAdapter.ViewHolder target;

  public FavoriteVpnAdapter$ViewHolder_ViewBinding(FavoriteVpnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.text_view_country_code, "field 'textViewCountryCode'", RegularFontTextView.class);
    target.textViewVpnNumber = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_number, "field 'textViewVpnNumber'", RegularFontTextView.class);
    target.linearLayoutVpnInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_vpn_info, "field 'linearLayoutVpnInfo'", LinearLayout.class);
    target.textViewVpnName = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_name, "field 'textViewVpnName'", RegularFontTextView.class);
    target.textViewVpnPing = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_ping, "field 'textViewVpnPing'", RegularFontTextView.class);
    target.imageViewFavorite = Utils.findRequiredViewAsType(source, R.id.image_view_favorite, "field 'imageViewFavorite'", CircleImageView.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_indicator_view, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RingProgressView.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.text_view_num, "field 'textViewNum'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    FavoriteVpnAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the holder.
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
