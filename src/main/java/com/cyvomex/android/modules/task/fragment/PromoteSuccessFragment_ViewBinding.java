/*
 * Connects a PromoteSuccessFragment to its layout. The sign text, close image and invite list are
 * found by id, type-checked and stored in the fragment's fields. The close image gets a debounced
 * listener that calls onViewClicked. unbind clears those fields, removes the listener, and throws
 * if the binding was already cleared.
 */
package com.cyvomex.android.modules.task.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class PromoteSuccessFragment_ViewBinding implements Unbinder {
  private PromoteSuccessFragment target;

  /**
   * Held only so unbind can remove the listener; the fragment's imageViewClose field points to the
   * same view.
   */
  private View imageViewCloseView;

  public PromoteSuccessFragment_ViewBinding(PromoteSuccessFragment target, View source) {
    this.target = target;

    View view;
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", RegularFontTextView.class);
    // One lookup serves both the field and the click listener, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.image_view_close, "field 'imageViewClose' and method 'onViewClicked'");
    target.imageViewClose = Utils.castView(view, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerInviteList = Utils.findRequiredViewAsType(source, R.id.recycler_invite_list, "field 'recyclerInviteList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromoteSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSign = null;
    target.imageViewClose = null;
    target.recyclerInviteList = null;

    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
  }
}
