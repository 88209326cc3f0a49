/*
 * Wires a WithdrawFragment to its inflated layout. The constructor looks up each required view
 * under the given source, stores it in the fragment's fields, and attaches debounced click
 * listeners that all forward to the fragment's single onViewClicked method. Views that carry a
 * listener are also kept in this binding's own fields so unbind can detach them later. Unbind must
 * be called once when the views are torn down. After that the binding is spent, and a second call
 * throws.
 */
package com.cyvomex.android.modules.task.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private WithdrawFragment target;

  /**
   * Each View field in this class holds a clickable view so unbind can remove its listener later;
   * these references are separate from the fragment's own fields.
   */
  private View relativeLayoutAlipayView;

  private View relativeLayoutBankView;

  private View relativeLayoutUsdtView;

  private View textUsdtAddressCopyView;

  private View tvWithdrawAllView;

  private View relativeLayoutWithdrawView;

  private View textWithdrawView;

  /**
   * The close icon has no matching fragment field, so this reference is the only handle left for
   * clearing its listener.
   */
  private View imageViewCloseView;

  /**
   * Must run after the layout is inflated, because every ID is looked up under source and a
   * missing one throws instead of binding null.
   */
  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    // Each findRequired call throws an IllegalStateException naming the field when the ID is
    // absent from source. A layout that lacks any of these views therefore fails here rather than
    // later with a null field.
    target.textViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.text_view_total_amount, "field 'textViewTotalAmount'", AppCompatTextView.class);
    View view;
    // Clickable views are fetched untyped first so the same instance can be cast into the fragment
    // field, saved in this binding and given a listener.
    view = Utils.findRequiredView(source, R.id.relative_layout_alipay, "field 'relativeLayoutAlipay' and method 'onViewClicked'");
    target.relativeLayoutAlipay = Utils.castView(view, R.id.relative_layout_alipay, "field 'relativeLayoutAlipay'", RelativeLayout.class);
    relativeLayoutAlipayView = view;
    // All eight listeners call the same onViewClicked, so the fragment must tell them apart by the
    // clicked view's ID; the debouncing base class ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which finds and casts in one step; they get
    // no field in this binding and need nothing cleared except the fragment field.
    target.textViewAlipay = Utils.findRequiredViewAsType(source, R.id.text_view_alipay, "field 'textViewAlipay'", AppCompatTextView.class);
    target.imageViewAlipay = Utils.findRequiredViewAsType(source, R.id.image_view_alipay, "field 'imageViewAlipay'", AppCompatImageView.class);
    target.imageViewAlipayUnbind = Utils.findRequiredViewAsType(source, R.id.image_view_alipay_unbind, "field 'imageViewAlipayUnbind'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_bank, "field 'relativeLayoutBank' and method 'onViewClicked'");
    target.relativeLayoutBank = Utils.castView(view, R.id.relative_layout_bank, "field 'relativeLayoutBank'", RelativeLayout.class);
    relativeLayoutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewBank = Utils.findRequiredViewAsType(source, R.id.text_view_bank, "field 'textViewBank'", AppCompatTextView.class);
    target.imageViewBank = Utils.findRequiredViewAsType(source, R.id.image_view_bank, "field 'imageViewBank'", AppCompatImageView.class);
    target.imageViewBankUnbind = Utils.findRequiredViewAsType(source, R.id.image_view_bank_unbind, "field 'imageViewBankUnbind'", AppCompatImageView.class);
    target.editTextViewAccount = Utils.findRequiredViewAsType(source, R.id.edit_text_view_account, "field 'editTextViewAccount'", AppCompatEditText.class);
    target.editTextViewUsername = Utils.findRequiredViewAsType(source, R.id.edit_text_view_username, "field 'editTextViewUsername'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_usdt, "field 'relativeLayoutUsdt' and method 'onViewClicked'");
    target.relativeLayoutUsdt = Utils.castView(view, R.id.relative_layout_usdt, "field 'relativeLayoutUsdt'", RelativeLayout.class);
    relativeLayoutUsdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewUsdt = Utils.findRequiredViewAsType(source, R.id.text_view_usdt, "field 'textViewUsdt'", AppCompatTextView.class);
    target.imageViewUsdt = Utils.findRequiredViewAsType(source, R.id.image_view_usdt, "field 'imageViewUsdt'", AppCompatImageView.class);
    target.imageViewUsdtUnbind = Utils.findRequiredViewAsType(source, R.id.image_view_usdt_unbind, "field 'imageViewUsdtUnbind'", AppCompatImageView.class);
    target.editTextViewName = Utils.findRequiredViewAsType(source, R.id.edit_text_view_name, "field 'editTextViewName'", AppCompatEditText.class);
    target.editTextViewCardno = Utils.findRequiredViewAsType(source, R.id.edit_text_view_cardno, "field 'editTextViewCardno'", AppCompatEditText.class);
    target.editTextViewBankname = Utils.findRequiredViewAsType(source, R.id.edit_text_view_bankname, "field 'editTextViewBankname'", AppCompatEditText.class);
    target.linearLayoutAlippay = Utils.findRequiredViewAsType(source, R.id.linear_layout_alippay, "field 'linearLayoutAlippay'", LinearLayout.class);
    target.linearLayoutBank = Utils.findRequiredViewAsType(source, R.id.linear_layout_bank, "field 'linearLayoutBank'", LinearLayout.class);
    target.linearLayoutUsdt = Utils.findRequiredViewAsType(source, R.id.linear_layout_usdt, "field 'linearLayoutUsdt'", LinearLayout.class);
    // The fragment field is named recyclerView, but it is bound from the USDT list ID, so its name
    // and layout ID differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_usdt, "field 'recyclerView'", RecyclerView.class);
    target.editTextUsdtAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_usdt_address, "field 'editTextUsdtAddress'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.text_usdt_address_copy, "field 'textUsdtAddressCopy' and method 'onViewClicked'");
    target.textUsdtAddressCopy = Utils.castView(view, R.id.text_usdt_address_copy, "field 'textUsdtAddressCopy'", AppCompatTextView.class);
    textUsdtAddressCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClicked'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", AppCompatTextView.class);
    tvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_withdraw, "field 'relativeLayoutWithdraw' and method 'onViewClicked'");
    target.relativeLayoutWithdraw = Utils.castView(view, R.id.relative_layout_withdraw, "field 'relativeLayoutWithdraw'", RelativeLayout.class);
    relativeLayoutWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_withdraw, "field 'textWithdraw' and method 'onViewClicked'");
    target.textWithdraw = Utils.castView(view, R.id.text_withdraw, "field 'textWithdraw'", AppCompatTextView.class);
    textWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.edit_text_amount, "field 'editTextAmount'", AppCompatEditText.class);
    target.textViewFee = Utils.findRequiredViewAsType(source, R.id.text_view_fee, "field 'textViewFee'", AppCompatTextView.class);
    // Only a listener is bound for the close icon, which is why the description string mentions
    // just the method and no field.
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every reference taken in the constructor; calling it before construction finished is
   * not possible, and calling it twice throws.
   */
  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared, so the rest of the method can still
    // reach the fragment.
    WithdrawFragment target = this.target;
    // A second unbind finds target null and fails here instead of dereferencing the view fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the old view hierarchy be collected while the
    // fragment object itself stays alive.
    target.textViewTotalAmount = null;
    target.relativeLayoutAlipay = null;
    target.textViewAlipay = null;
    target.imageViewAlipay = null;
    target.imageViewAlipayUnbind = null;
    target.relativeLayoutBank = null;
    target.textViewBank = null;
    target.imageViewBank = null;
    target.imageViewBankUnbind = null;
    target.editTextViewAccount = null;
    target.editTextViewUsername = null;
    target.relativeLayoutUsdt = null;
    target.textViewUsdt = null;
    target.imageViewUsdt = null;
    target.imageViewUsdtUnbind = null;
    target.editTextViewName = null;
    target.editTextViewCardno = null;
    target.editTextViewBankname = null;
    target.linearLayoutAlippay = null;
    target.linearLayoutBank = null;
    target.linearLayoutUsdt = null;
    target.recyclerView = null;
    target.editTextUsdtAddress = null;
    target.textUsdtAddressCopy = null;
    target.tvWithdrawAll = null;
    target.relativeLayoutWithdraw = null;
    target.textWithdraw = null;
    target.editTextAmount = null;
    target.textViewFee = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment, so
    // the detached views no longer keep it reachable.
    relativeLayoutAlipayView.setOnClickListener(null);
    relativeLayoutAlipayView = null;
    relativeLayoutBankView.setOnClickListener(null);
    relativeLayoutBankView = null;
    relativeLayoutUsdtView.setOnClickListener(null);
    relativeLayoutUsdtView = null;
    textUsdtAddressCopyView.setOnClickListener(null);
    textUsdtAddressCopyView = null;
    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
    relativeLayoutWithdrawView.setOnClickListener(null);
    relativeLayoutWithdrawView = null;
    textWithdrawView.setOnClickListener(null);
    textWithdrawView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
  }
}
