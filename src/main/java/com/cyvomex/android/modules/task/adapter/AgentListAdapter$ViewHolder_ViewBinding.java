/*
 * Fills the three text fields of an AgentListAdapter row holder from the row view, and clears them
 * on unbind. Each lookup throws an error naming the field if its id is missing from the row
 * layout. unbind can run only once, and a second call throws IllegalStateException.
 */
package com.cyvomex.android.modules.task.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class AgentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgentListAdapter.ViewHolder target;

  public AgentListAdapter$ViewHolder_ViewBinding(AgentListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewMemberName = Utils.findRequiredViewAsType(source, R.id.text_view_member_name, "field 'textViewMemberName'", AppCompatTextView.class);
    target.textViewRegisterDate = Utils.findRequiredViewAsType(source, R.id.text_view_register_date, "field 'textViewRegisterDate'", AppCompatTextView.class);
    // textViewFrom is filled from the view whose id is text_view_come_from.
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.text_view_come_from, "field 'textViewFrom'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AgentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.textViewMemberName = null;
    target.textViewRegisterDate = null;
    target.textViewFrom = null;
  }
}
