/*
 * Connects IntelligentFragment to its inflated layout: the constructor fills the three view fields
 * and routes clicks on the storage text and the close area to onViewClicked. It keeps those two
 * views so unbind can detach their listeners. unbind nulls the fields, removes both click
 * listeners and may run only once.
 */
package com.cyvomex.android.modules.main.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

/**
 * The type Intelligent fragment binding.
 */
public class IntelligentFragment_ViewBinding implements Unbinder {
  private IntelligentFragment target;

  private View viewTextViewStorage;

  private View viewRelativeLayoutClose;

  /**
   * Instantiates a new Intelligent fragment binding.
   *
   * @param target the target
   * @param source the source
   */
  public IntelligentFragment_ViewBinding(final IntelligentFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerApList = Utils.findRequiredViewAsType(source, R.id.recycler_app_list, "field 'recyclerApList'", RecyclerView.class);
    target.checkBoxSelectAll = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all, "field 'checkBoxSelectAll'", CheckBox.class);
    // The storage text is both a field and a click target, so it is found once and then cast to
    // its view type for the field.
    view = Utils.findRequiredView(source, R.id.text_view_storage, "field 'regularFontTextView' and method 'onViewClicked'");
    target.regularFontTextView = Utils.castView(view, R.id.text_view_storage, "field 'regularFontTextView'", RegularFontTextView.class);
    viewTextViewStorage = view;
    // The debouncing wrapper forwards to onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    viewRelativeLayoutClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntelligentFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerApList = null;
    target.checkBoxSelectAll = null;
    target.regularFontTextView = null;

    viewTextViewStorage.setOnClickListener(null);
    viewTextViewStorage = null;
    viewRelativeLayoutClose.setOnClickListener(null);
    viewRelativeLayoutClose = null;
  }
}
