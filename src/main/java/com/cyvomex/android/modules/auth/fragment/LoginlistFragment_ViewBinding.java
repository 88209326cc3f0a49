/*
 * Binds LoginlistFragment's four view fields from source and sends clicks on relative_layout_close
 * to onViewClicked through a debounced listener. unbind undoes this once, and a second call
 * throws.
 */
package com.cyvomex.android.modules.auth.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class LoginlistFragment_ViewBinding implements Unbinder {
  private LoginlistFragment target;

  private View closeClickView;

  public LoginlistFragment_ViewBinding(final LoginlistFragment target, View source) {
    this.target = target;

    View view;
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    target.recyclerLoginList = Utils.findRequiredViewAsType(source, R.id.recycler_login_list, "field 'recyclerLoginList'", RecyclerView.class);
    target.textViewNote = Utils.findRequiredViewAsType(source, R.id.text_view_note, "field 'textViewNote'", RegularFontTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    // The close layout is bound for its click only, with no fragment field, so its description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginlistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw above.
    this.target = null;

    target.imageViewClose = null;
    target.recyclerLoginList = null;
    target.textViewNote = null;
    target.relativeLayout = null;

    // Detaching the listener releases the anonymous class that captures the fragment.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
