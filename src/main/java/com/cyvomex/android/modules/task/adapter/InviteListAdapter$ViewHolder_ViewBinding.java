/*
 * Fills the three text fields of an InviteListAdapter row holder from the row view, and clears
 * them on unbind. Each lookup throws an error naming the field if its id is missing from the
 * layout. unbind can run only once, because the second call finds target null and throws
 * IllegalStateException.
 */
package com.cyvomex.android.modules.task.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class InviteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteListAdapter.ViewHolder target;

  public InviteListAdapter$ViewHolder_ViewBinding(InviteListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", RegularFontTextView.class);
    // textViewInviteTime is filled from the view whose id is text_view_invitetime.
    target.textViewInviteTime = Utils.findRequiredViewAsType(source, R.id.text_view_invitetime, "field 'textViewInviteTime'", RegularFontTextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    InviteListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.textViewName = null;
    target.textViewInviteTime = null;
    target.textViewTime = null;
  }
}
