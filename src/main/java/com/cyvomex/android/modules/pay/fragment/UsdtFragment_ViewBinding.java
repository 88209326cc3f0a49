/*
 * Binds UsdtFragment's list view and routes taps on the close area and the action button to
 * onViewClicked. unbind clears the field and both listeners once, and throws if called again.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class UsdtFragment_ViewBinding implements Unbinder {
  private UsdtFragment target;

  private View viewClose;

  private View viewButton;

  public UsdtFragment_ViewBinding(final UsdtFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The button has no field in the fragment. Only its listener is wired, and viewButton keeps
    // the view so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.text_view_button, "method 'onViewClicked'");
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UsdtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
