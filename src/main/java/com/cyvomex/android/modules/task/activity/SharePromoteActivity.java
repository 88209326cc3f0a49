/*
 * Acts as a container for a single fragment. onSetupView sets the layout and the
 * frame_layout_share container with slide transitions enabled, and onBindData places
 * SharePromoteFragment in that container.
 */
package com.cyvomex.android.modules.task.activity;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.modules.task.fragment.SharePromoteFragment;

public class SharePromoteActivity extends AppBaseActivity {
    public SharePromoteActivity() {
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_share_promote);
        setFrameLayoutView(R.id.frame_layout_share);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        switchFragment(SharePromoteFragment.newInstance());

    }
}
