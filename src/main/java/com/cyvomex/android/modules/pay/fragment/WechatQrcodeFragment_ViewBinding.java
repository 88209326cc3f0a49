/*
 * Connects a WechatQrcodeFragment to its inflated layout. The constructor looks up seven text and
 * image views by id, stores them in the fragment's fields, and attaches a click handler to the
 * close area that forwards to the fragment's onViewClicked. unbind undoes this exactly once by
 * clearing those fields and detaching the listener. It may only be called after construction.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

/**
 * 微信二维码
 */

public class WechatQrcodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WechatQrcodeFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View viewRelativeLayoutClose;

  public WechatQrcodeFragment_ViewBinding(final WechatQrcodeFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing from source
    // or has a different type, so the layout and the fragment fields must stay in step.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", RegularFontTextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'textViewPrice'", RegularFontTextView.class);
    target.imageViewQrCode = Utils.findRequiredViewAsType(source, R.id.image_view_qr_code, "field 'imageViewQrCode'", AppCompatImageView.class);
    target.textViewPackage = Utils.findRequiredViewAsType(source, R.id.text_view_package, "field 'textViewPackage'", RegularFontTextView.class);
    target.textViewOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_view_order_number, "field 'textViewOrderNumber'", RegularFontTextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.text_view_product_name, "field 'textViewProductName'", RegularFontTextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", RegularFontTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    viewRelativeLayoutClose = view;
    // The debouncing listener drops quickly repeated clicks, so one burst of taps does not run
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatQrcodeFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewPrice = null;
    target.imageViewQrCode = null;
    target.textViewPackage = null;
    target.textViewOrderNumber = null;
    target.textViewProductName = null;
    target.textViewAmount = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the close
    // view no longer keeps the fragment reachable.
    viewRelativeLayoutClose.setOnClickListener(null);
    viewRelativeLayoutClose = null;
  }
}
