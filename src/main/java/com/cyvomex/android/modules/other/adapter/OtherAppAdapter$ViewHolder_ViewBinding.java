/*
 * Fills a ViewHolder's two view fields from a row view and clears them again. The constructor
 * looks up each id with findRequiredViewAsType, which throws if the id is missing or the view has
 * another type. unbind nulls the fields and may run only once per binding.
 */
package com.cyvomex.android.modules.other.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

/**
 * Looks up the icon and the name of an other-app row; both ids must exist in item_other_app.
 */
public class OtherAppAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherAppAdapter.ViewHolder target;

  public OtherAppAdapter$ViewHolder_ViewBinding(OtherAppAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'imageViewIcon'", AppCompatImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    OtherAppAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.textViewName = null;
  }
}
