/*
 * Connects OtherAppFragment to its layout. The constructor sets recyclerViewOtherApp and installs
 * a listener on relative_layout_close that calls onViewClicked, and unbind reverses both. The
 * close view is kept in a field because unbind must remove the listener from that exact view after
 * the fragment's field is nulled.
 */
package com.cyvomex.android.modules.other.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

/**
 * Binds the app list and routes the close row's clicks to onViewClicked.
 */
public class OtherAppFragment_ViewBinding implements Unbinder {
  private OtherAppFragment target;

  private View viewRelativeLayoutClose;

  public OtherAppFragment_ViewBinding(final OtherAppFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewOtherApp = Utils.findRequiredViewAsType(source, R.id.recycler_view_other_app, "field 'recyclerViewOtherApp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    viewRelativeLayoutClose = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOtherApp = null;

    viewRelativeLayoutClose.setOnClickListener(null);
    viewRelativeLayoutClose = null;
  }
}
