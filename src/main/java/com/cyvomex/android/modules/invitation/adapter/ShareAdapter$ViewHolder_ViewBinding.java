/*
 * Fills a ShareAdapter.ViewHolder's icon and text fields with views found by id in the row it was
 * built from, and clears them again on unbind; the constructor must run before unbind.
 */
package com.cyvomex.android.modules.invitation.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class ShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareAdapter.ViewHolder target;

  public ShareAdapter$ViewHolder_ViewBinding(ShareAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view has another
    // type.
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'imageViewIcon'", AppCompatImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    ShareAdapter.ViewHolder target = this.target;
    // Because the first call sets target to null, any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.textView = null;
  }
}
