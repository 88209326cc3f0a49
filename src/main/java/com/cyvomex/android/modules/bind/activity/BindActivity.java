/*
 * Hosts the phone-binding flow. It inflates activity_bind with frame_layout_bind as the fragment
 * container and enables slide transitions. Once data is bound, it opens SendSMSFragment with
 * "bind" as its first argument.
 */
package com.cyvomex.android.modules.bind.activity;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.modules.bind.fragment.SendSMSFragment;

/**
 * An {@link AppBaseActivity} to bind a phone.
 */
public class BindActivity
    extends AppBaseActivity {

  @Override
  public void onSetupView() {
    super.onSetupView();
    setLayoutView(R.layout.activity_bind);
    setFrameLayoutView(R.id.frame_layout_bind);
    setEnabledSlideFragmentTransition(true);
  }

  @Override
  public void onBindData() {
    super.onBindData();
    switchFragment(SendSMSFragment.newInstance("bind", ""));
  }
}
