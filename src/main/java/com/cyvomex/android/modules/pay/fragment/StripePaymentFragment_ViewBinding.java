/*
 * Binds the action button and pager of a StripePaymentFragment and sends button clicks to its
 * onViewClicked through a debouncing listener. unbind undoes both the field assignments and the
 * click listener.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.lib.widget.NonSwipeableViewPager;

public class StripePaymentFragment_ViewBinding implements Unbinder {
  private StripePaymentFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's field is nulled.
   */
  private View buttonActionView;

  public StripePaymentFragment_ViewBinding(final StripePaymentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_action, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.button_action, "field 'btnAction'", Button.class);
    buttonActionView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nonSwipeableViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'nonSwipeableViewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    StripePaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAction = null;
    target.nonSwipeableViewPager = null;

    // Removing the listener stops clicks from reaching a fragment whose views are no longer bound.
    buttonActionView.setOnClickListener(null);
    buttonActionView = null;
  }
}
