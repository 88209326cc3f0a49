/*
 * Connects WebViewBaseFragment to its layout. The constructor looks up the WebView and title views
 * into the fragment's fields. It also routes clicks on the close layout to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener and drops the target, so the
 * fragment must not use them afterwards.
 */
package com.cyvomex.android.modules.help.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class WebViewBaseFragment_ViewBinding implements Unbinder {
  private WebViewBaseFragment target;

  /**
   * Kept so that unbind can detach the click listener from the close layout.
   */
  private View view7f090348;

  public WebViewBaseFragment_ViewBinding(final WebViewBaseFragment target, View source) {
    this.target = target;

    View view;
    target.webViewHelpContent = Utils.findRequiredViewAsType(source, R.id.web_view_help_content, "field 'webViewHelpContent'", WebView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewBaseFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewHelpContent = null;
    target.textViewTitle = null;

    view7f090348.setOnClickListener(null);
    view7f090348 = null;
  }
}
