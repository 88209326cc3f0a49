/*
 * Fills the three view fields of one menu row in MenuListAdapter.ViewHolderItem by id, and clears
 * them on unbind. The constructor binds once per holder, and a second unbind throws because the
 * stored target is already null.
 */
package com.cyvomex.android.modules.main.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class MenuListAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private com.cyvomex.android.modules.main.adapter.MenuListAdapter.ViewHolderItem target;

  public MenuListAdapter$ViewHolderItem_ViewBinding(com.cyvomex.android.modules.main.adapter.MenuListAdapter.ViewHolderItem target,
                                                    View source) {
    this.target = target;

    // Typed lookups throw if the id is absent or the view is not of the named class, and the
    // quoted field name goes into the message.
    target.textViewMenuName = Utils.findRequiredViewAsType(source, R.id.text_view_menu_name, "field 'textViewMenuName'", RegularFontTextView.class);
    target.imageViewMenu = Utils.findRequiredViewAsType(source, R.id.image_view_menu, "field 'imageViewMenu'", AppCompatImageView.class);
    // viewTop uses the untyped lookup, so any View under that id is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  public void unbind() {
    com.cyvomex.android.modules.main.adapter.MenuListAdapter.ViewHolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMenuName = null;
    target.imageViewMenu = null;
    target.viewTop = null;
  }
}
