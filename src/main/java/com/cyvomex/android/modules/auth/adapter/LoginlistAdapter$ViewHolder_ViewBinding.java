/*
 * Binds and releases the two text views of a LoginlistAdapter.ViewHolder. The constructor finds
 * each required view by id in the row view and casts it, and unbind clears both fields once.
 */
package com.cyvomex.android.modules.auth.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class LoginlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoginlistAdapter.ViewHolder target;

  public LoginlistAdapter$ViewHolder_ViewBinding(LoginlistAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewDeviceName = Utils.findRequiredViewAsType(source, R.id.text_view_device_name, "field 'textViewDeviceName'", RegularFontTextView.class);
    target.textViewLogout = Utils.findRequiredViewAsType(source, R.id.text_view_logout, "field 'textViewLogout'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    LoginlistAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDeviceName = null;
    target.textViewLogout = null;
  }
}
