/*
 * Connects MemberFragment's fields to the views in its inflated layout and routes clicks to
 * onViewClicked. The constructor looks up each required view by id, casts it to the field's type,
 * and keeps the five clickable views so unbind can detach their listeners. unbind nulls the
 * target, clears every bound field, then removes the listeners; after that the instance cannot be
 * reused.
 */
package com.cyvomex.android.modules.member.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It is set to null on unbind, which doubles as the guard
   * against a second unbind.
   */
  private MemberFragment target;

  /**
   * This view and the four clickable view fields below are kept only so unbind can remove their
   * click listeners.
   */
  private View imageViewCloseView;

  private View butSilvermemberView;

  private View butSeniorView;

  private View butGoldView;

  private View butBuyView;

  /**
   * Each ButterKnife lookup throws if the id is missing from source. The description string names
   * the field and method in that error.
   */
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_view_close, "field 'imageViewClose' and method 'onViewClicked'");
    target.imageViewClose = Utils.castView(view, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    imageViewCloseView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding the tapped view
    // to onViewClicked, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in a single call, with no reference kept
    // here.
    target.textViewAllAmount = Utils.findRequiredViewAsType(source, R.id.text_view_all_amount, "field 'textViewAllAmount'", RegularFontTextView.class);
    target.textViewExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_expire_date, "field 'textViewExpireDate'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.but_silvermember, "field 'butSilvermember' and method 'onViewClicked'");
    target.butSilvermember = Utils.castView(view, R.id.but_silvermember, "field 'butSilvermember'", AppCompatButton.class);
    butSilvermemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_senior, "field 'butSenior' and method 'onViewClicked'");
    target.butSenior = Utils.castView(view, R.id.but_senior, "field 'butSenior'", AppCompatButton.class);
    butSeniorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_gold, "field 'butGold' and method 'onViewClicked'");
    target.butGold = Utils.castView(view, R.id.but_gold, "field 'butGold'", AppCompatButton.class);
    butGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textviewMoney = Utils.findRequiredViewAsType(source, R.id.textview_money, "field 'textviewMoney'", RegularFontTextView.class);
    target.tvGetNormal2 = Utils.findRequiredViewAsType(source, R.id.tv_get_normal2, "field 'tvGetNormal2'", RegularFontTextView.class);
    target.tvGetNormal3 = Utils.findRequiredViewAsType(source, R.id.tv_get_normal3, "field 'tvGetNormal3'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.but_buy, "field 'butBuy' and method 'onViewClicked'");
    target.butBuy = Utils.castView(view, R.id.but_buy, "field 'butBuy'", AppCompatButton.class);
    butBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The first-buy layout and the three badges are bound last. initData changes their visibility
    // and backgrounds after each member load.
    target.rlFirstbuy = Utils.findRequiredViewAsType(source, R.id.rl_firstbuy, "field 'rlFirstbuy'", RelativeLayout.class);
    target.imageSilvermember = Utils.findRequiredViewAsType(source, R.id.image_silvermember, "field 'imageSilvermember'", AppCompatImageView.class);
    target.imageSeniormember = Utils.findRequiredViewAsType(source, R.id.image_seniormember, "field 'imageSeniormember'", AppCompatImageView.class);
    target.imageGoldmember = Utils.findRequiredViewAsType(source, R.id.image_goldmember, "field 'imageGoldmember'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // A second call fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared first, so the fragment no longer refers to the
    // destroyed layout.
    target.imageViewClose = null;
    target.textViewAllAmount = null;
    target.textViewExpireDate = null;
    target.butSilvermember = null;
    target.butSenior = null;
    target.butGold = null;
    target.textviewMoney = null;
    target.tvGetNormal2 = null;
    target.tvGetNormal3 = null;
    target.butBuy = null;
    target.rlFirstbuy = null;
    target.imageSilvermember = null;
    target.imageSeniormember = null;
    target.imageGoldmember = null;

    // Each listener is detached before the reference is dropped, so the views no longer hold a
    // callback that reaches the fragment.
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
    butSilvermemberView.setOnClickListener(null);
    butSilvermemberView = null;
    butSeniorView.setOnClickListener(null);
    butSeniorView = null;
    butGoldView.setOnClickListener(null);
    butGoldView = null;
    butBuyView.setOnClickListener(null);
    butBuyView = null;
  }
}
