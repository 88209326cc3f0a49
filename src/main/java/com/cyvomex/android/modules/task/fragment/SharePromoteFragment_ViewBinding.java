/*
 * Looks up the share-promote screen's views in an inflated layout, stores them in the fragment's
 * fields, and routes clicks on six views to the fragment's single onViewClicked handler through
 * debouncing listeners. The constructor does all the binding in one pass. unbind reverses it once:
 * it clears the fragment's fields and detaches each listener. Clickable views are also kept in
 * this object's own fields, so unbind can still reach them after the fragment's references are
 * nulled. A second unbind call throws because target has already been cleared.
 */
package com.cyvomex.android.modules.task.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class SharePromoteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private SharePromoteFragment target;

  /**
   * Each of these six fields holds a clickable view only so unbind can remove its listener. For
   * the get-task view this is the only reference, because the fragment has no field for it.
   */
  private View imageViewCloseView;

  private View linearApplyView;

  private View linearPromoteView;

  private View linearDownloadView;

  private View tvShareLogView;

  private View tvGetTaskView;

  /**
   * Every lookup is required. If source lacks one of these ids, or a view has the wrong type,
   * Utils throws and binding stops partway. The string argument only names the field or method in
   * that error message.
   */
  public SharePromoteFragment_ViewBinding(final SharePromoteFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_view_close, "field 'imageViewClose' and method 'onViewClicked'");
    target.imageViewClose = Utils.castView(view, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    imageViewCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.linear_apply, "field 'linearApply' and method 'onViewClicked'");
    target.linearApply = Utils.castView(view, R.id.linear_apply, "field 'linearApply'", LinearLayout.class);
    linearApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewQrCode = Utils.findRequiredViewAsType(source, R.id.image_view_qr_code, "field 'imageViewQrCode'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_promote, "field 'linearPromote' and method 'onViewClicked'");
    target.linearPromote = Utils.castView(view, R.id.linear_promote, "field 'linearPromote'", LinearLayout.class);
    linearPromoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_download, "field 'linearDownload' and method 'onViewClicked'");
    target.linearDownload = Utils.castView(view, R.id.linear_download, "field 'linearDownload'", LinearLayout.class);
    linearDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_log, "field 'tvShareLog' and method 'onViewClicked'");
    target.tvShareLog = Utils.castView(view, R.id.tv_share_log, "field 'tvShareLog'", RegularFontTextView.class);
    tvShareLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayoutSkipLogin = Utils.findRequiredViewAsType(source, R.id.linear_layout_skip_login, "field 'linearLayoutSkipLogin'", LinearLayout.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_indicator_view, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    target.textViewDownloading = Utils.findRequiredViewAsType(source, R.id.text_view_downloading, "field 'textViewDownloading'", AppCompatTextView.class);
    // This view is bound only for its click, so the fragment gets no field and tvGetTaskView keeps
    // the sole reference.
    view = Utils.findRequiredView(source, R.id.tv_get_task, "method 'onViewClicked'");
    tvGetTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePromoteFragment target = this.target;
    // target acts as the bound flag: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views, so any later use of these fields fails with
    // NullPointerException instead of touching a detached layout.
    target.imageViewClose = null;
    target.tvApply = null;
    target.linearApply = null;
    target.imageViewQrCode = null;
    target.linearPromote = null;
    target.linearDownload = null;
    target.tvShareLog = null;
    target.linearLayoutSkipLogin = null;
    target.loadingIndicatorView = null;
    target.textViewDownloading = null;

    // The listeners capture the fragment, so removing them stops a retained view from calling
    // onViewClicked on an unbound fragment.
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
    linearApplyView.setOnClickListener(null);
    linearApplyView = null;
    linearPromoteView.setOnClickListener(null);
    linearPromoteView = null;
    linearDownloadView.setOnClickListener(null);
    linearDownloadView = null;
    tvShareLogView.setOnClickListener(null);
    tvShareLogView = null;
    tvGetTaskView.setOnClickListener(null);
    tvGetTaskView = null;
  }
}
