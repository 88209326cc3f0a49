/*
 * Connects InvitationFragment's invite-code field and its two clickable layouts to views found in
 * the inflated layout, and forwards both clicks to onViewClicked through debounced listeners.
 * unbind clears the field, detaches both listeners and drops the stored views. It throws if called
 * a second time.
 */
package com.cyvomex.android.modules.invitation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  /**
   * Kept so unbind can remove the listener from the close layout.
   */
  private View view7f090348;

  private View view7f090354;

  public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a RegularFontTextView.
    target.textViewInviteCode = Utils.findRequiredViewAsType(source, R.id.text_view_invite_code, "field 'textViewInviteCode'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The view local is reused for each layout, so each one is saved to its own field before
    // moving on.
    view = Utils.findRequiredView(source, R.id.relative_layout_invitation, "method 'onViewClicked'");
    view7f090354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewInviteCode = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // fragment.
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090354.setOnClickListener(null);
    view7f090354 = null;
  }
}
