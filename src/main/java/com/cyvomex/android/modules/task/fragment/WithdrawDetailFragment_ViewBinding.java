/*
 * Wires WithdrawDetailFragment's four display fields to its layout and attaches click listeners to
 * two views, all in the constructor; unbind reverses each step. The click targets are kept only as
 * plain Views in this binding, not on the fragment, so unbind needs them to take the listeners
 * off. Both listeners call the same onViewClicked, which receives the clicked view and tells the
 * two apart by id.
 */
package com.cyvomex.android.modules.task.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

/**
 * Binds the summary labels and the history list, and routes the close row and the withdraw
 * button to onViewClicked.
 */
public class WithdrawDetailFragment_ViewBinding implements Unbinder {
  private WithdrawDetailFragment target;

  private View relativeLayoutCloseView;

  private View textViewWithdrawView;

  public WithdrawDetailFragment_ViewBinding(final WithdrawDetailFragment target, View source) {
    this.target = target;

    View view;
    target.textViewTotalCommission = Utils.findRequiredViewAsType(source, R.id.text_view_total_commission, "field 'textViewTotalCommission'", RegularFontTextView.class);
    target.textViewCurrentCommission = Utils.findRequiredViewAsType(source, R.id.text_view_current_commission, "field 'textViewCurrentCommission'", RegularFontTextView.class);
    target.textViewWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.text_view_withdraw_amount, "field 'textViewWithdrawAmount'", RegularFontTextView.class);
    target.recyclerViewWithdraw = Utils.findRequiredViewAsType(source, R.id.recycler_view_withdraw, "field 'recyclerViewWithdraw'", RecyclerView.class);
    // Only a click source, so it is found without a type cast and never stored on the fragment; a
    // missing id fails binding here.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the second click target after the first was saved in its own
    // field.
    view = Utils.findRequiredView(source, R.id.text_view_withdraw, "method 'onViewClicked'");
    textViewWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call throws instead of reaching the already
    // nulled view fields.
    this.target = null;

    target.textViewTotalCommission = null;
    target.textViewCurrentCommission = null;
    target.textViewWithdrawAmount = null;
    target.recyclerViewWithdraw = null;

    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
    textViewWithdrawView.setOnClickListener(null);
    textViewWithdrawView = null;
  }
}
