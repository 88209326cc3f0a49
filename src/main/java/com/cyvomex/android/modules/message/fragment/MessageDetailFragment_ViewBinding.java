/*
 * Connects MessageDetailFragment's fields to its views, routes clicks on the close area to
 * onViewClicked, and undoes both in unbind. The constructor looks up each required view in the
 * given source. unbind nulls the fields, detaches the click listener and allows only one call.
 */
package com.cyvomex.android.modules.message.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class MessageDetailFragment_ViewBinding implements Unbinder {
  private MessageDetailFragment target;

  private View relativeLayoutCloseView;

  public MessageDetailFragment_ViewBinding(final MessageDetailFragment target, View source) {
    this.target = target;

    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    View view;
    // The close layout is looked up once and serves both as the field and as the click source.
    // relativeLayoutCloseView keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "field 'relativeLayoutClose' and method 'onViewClicked'");
    target.relativeLayoutClose = Utils.castView(view, R.id.relative_layout_close, "field 'relativeLayoutClose'", RelativeLayout.class);
    relativeLayoutCloseView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", RegularFontTextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", RegularFontTextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.relativeLayoutClose = null;
    target.textViewTitle = null;
    target.textViewTime = null;
    target.textViewContent = null;

    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
  }
}
