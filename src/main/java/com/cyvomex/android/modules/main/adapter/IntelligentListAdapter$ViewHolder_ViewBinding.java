/*
 * Fills the three view fields of one app row in IntelligentListAdapter.ViewHolder by looking each
 * up by id, and clears them again on unbind. The constructor must run before the holder touches
 * its views, and unbind can run only once.
 */
package com.cyvomex.android.modules.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class IntelligentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private com.cyvomex.android.modules.main.adapter.IntelligentListAdapter.ViewHolder target;

  public IntelligentListAdapter$ViewHolder_ViewBinding(com.cyvomex.android.modules.main.adapter.IntelligentListAdapter.ViewHolder target,
                                                       View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or names a view of another class. The
    // quoted field name goes into that error message.
    target.imageViewApp = Utils.findRequiredViewAsType(source, R.id.itemicon, "field 'imageViewApp'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.textViewApp = Utils.findRequiredViewAsType(source, R.id.text_view_app, "field 'textViewApp'", TextView.class);
  }

  @Override
  public void unbind() {
    com.cyvomex.android.modules.main.adapter.IntelligentListAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewApp = null;
    target.checkBox = null;
    target.textViewApp = null;
  }
}
