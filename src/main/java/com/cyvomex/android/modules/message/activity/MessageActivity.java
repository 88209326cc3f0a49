/*
 * Hosts the message screen. onSetupView sets the activity layout, the frame layout for fragments
 * and slide transitions between fragments. onBindData then shows a fresh MessageFragment.
 */
package com.cyvomex.android.modules.message.activity;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.modules.message.fragment.MessageFragment;

public class MessageActivity extends AppBaseActivity {

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_message);
        setFrameLayoutView(R.id.frame_layout_message);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        switchFragment(MessageFragment.newInstance());
    }
}
