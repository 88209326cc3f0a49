/*
 * Butter Knife binding for SplashActivity: the constructors find each required view by id and
 * assign it to the matching activity field, and unbind clears those fields again.
 */
package com.cyvomex.android.modules.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.KerningTextView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // A missing view or one of another type makes findRequiredViewAsType fail, naming the field in
    // its message.
    target.progresBar = Utils.findRequiredViewAsType(source, R.id.loading_indicator_view, "field 'progresBar'", AVLoadingIndicatorView.class);
    target.textViewInfo1 = Utils.findRequiredViewAsType(source, R.id.text_view_info1, "field 'textViewInfo1'", KerningTextView.class);
    target.textViewInfo2 = Utils.findRequiredViewAsType(source, R.id.text_view_info2, "field 'textViewInfo2'", RegularFontTextView.class);
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.text_view_info, "field 'textViewInfo'", RegularFontTextView.class);
    target.textViewAppName = Utils.findRequiredViewAsType(source, R.id.text_view_app_name, "field 'textViewAppName'", RegularFontTextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.linear_layout_bg, "field 'layoutBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progresBar = null;
    target.textViewInfo1 = null;
    target.textViewInfo2 = null;
    target.textViewInfo = null;
    target.textViewAppName = null;
    target.layoutBg = null;
  }
}
