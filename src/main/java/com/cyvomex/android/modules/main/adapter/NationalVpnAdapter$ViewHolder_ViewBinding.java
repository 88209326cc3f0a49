/*
 * Wires a NationalVpnAdapter.ViewHolder to its row layout: the constructor looks up four required
 * child views by id and stores them in the holder's fields, and unbind sets those fields back to
 * null. Each instance can be unbound once; a second unbind throws.
 */
package com.cyvomex.android.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.widget.imageview.CircleImageView;

/**
 * The type View holder binding.
 */
public class NationalVpnAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private NationalVpnAdapter.ViewHolder target;

  /**
   * Instantiates a new View holder binding.
   *
   * @param target the target
   * @param source the source
   */
  public NationalVpnAdapter$ViewHolder_ViewBinding(NationalVpnAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the holder never gets a silent null here.
    target.imageViewVpn = Utils.findRequiredViewAsType(source, R.id.image_view_vpn, "field 'imageViewVpn'", CircleImageView.class);
    target.textViewVpnName = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_name, "field 'textViewVpnName'", RegularFontTextView.class);
    target.imageViewMore = Utils.findRequiredViewAsType(source, R.id.image_view_more, "field 'imageViewMore'", AppCompatImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NationalVpnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewVpn = null;
    target.textViewVpnName = null;
    target.imageViewMore = null;
    target.linearLayout = null;
  }
}
