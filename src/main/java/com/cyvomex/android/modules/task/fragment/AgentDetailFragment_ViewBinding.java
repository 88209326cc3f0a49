/*
 * Connects AgentDetailFragment's annotated fields and its onViewClicked handler to views in the
 * inflated layout, and undoes that in unbind. The constructor finds each view by id in source,
 * casts it, and assigns it to the matching fragment field. Each clickable view gets a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked. Three clickable views
 * have no field in the fragment and are held only here, so unbind can detach their listeners.
 * unbind may run once; a second call throws.
 */
package com.cyvomex.android.modules.task.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class AgentDetailFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and doubles as the flag for whether bindings
   * are still active.
   */
  private AgentDetailFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners. This includes the two close
   * views and the agent-info view, which the fragment never stores.
   */
  private View linearInviteView;
  private View linearSaveqrView;
  private View linearCopyView;
  private View tvWithdrawView;
  private View tvDetailView;
  private View relativeLayoutCloseView;
  private View imageViewCloseView;
  private View tvAgentInfoView;

  public AgentDetailFragment_ViewBinding(final AgentDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.linear_invite, "field 'linearInvite' and method 'onViewClicked'");
    target.linearInvite = Utils.castView(view, R.id.linear_invite, "field 'linearInvite'", LinearLayout.class);
    linearInviteView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one's
    // re-enable has run on the main thread. A rapid double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only view: it is assigned to its field but gets no listener.
    target.imageViewQrCode = Utils.findRequiredViewAsType(source, R.id.image_view_qr_code, "field 'imageViewQrCode'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_saveqr, "field 'linearSaveqr' and method 'onViewClicked'");
    target.linearSaveqr = Utils.castView(view, R.id.linear_saveqr, "field 'linearSaveqr'", LinearLayout.class);
    linearSaveqrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_copy, "field 'linearCopy' and method 'onViewClicked'");
    target.linearCopy = Utils.castView(view, R.id.linear_copy, "field 'linearCopy'", LinearLayout.class);
    linearCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three amount and count text views are display-only; onSuccessAgentInfo fills them later.
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvTotalmoney'", RegularFontTextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balancemoney, "field 'tvBalance'", RegularFontTextView.class);
    target.tvInv = Utils.findRequiredViewAsType(source, R.id.tv_invnum, "field 'tvInv'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", RegularFontTextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tvInvitecode'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", RegularFontTextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearInfoDetail = Utils.findRequiredViewAsType(source, R.id.linear_info_detail, "field 'linearInfoDetail'", LinearLayout.class);
    // No field exists for this view, so only the listener is installed and the reference is held
    // locally.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agentinfo, "method 'onViewClicked'");
    tvAgentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as unbound from this point on.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree once the bindings are
    // released.
    target.linearInvite = null;
    target.imageViewQrCode = null;
    target.linearSaveqr = null;
    target.linearCopy = null;
    target.tvTotalmoney = null;
    target.tvBalance = null;
    target.tvInv = null;
    target.tvWithdraw = null;
    target.tvInvitecode = null;
    target.tvDetail = null;
    target.linearInfoDetail = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // fragment reachable.
    linearInviteView.setOnClickListener(null);
    linearInviteView = null;
    linearSaveqrView.setOnClickListener(null);
    linearSaveqrView = null;
    linearCopyView.setOnClickListener(null);
    linearCopyView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
    tvAgentInfoView.setOnClickListener(null);
    tvAgentInfoView = null;
  }
}
