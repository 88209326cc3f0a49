/*
 * Hosts the membership screen. onSetupView sets the layout, names the frame that fragments are
 * placed in and turns on slide transitions. onBindData then puts a new MemberFragment into that
 * frame, so the frame must already be set by then.
 */
package com.cyvomex.android.modules.member.activity;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.modules.member.fragment.MemberFragment;

public class MemberActivity extends AppBaseActivity {
    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_member);
        setFrameLayoutView(R.id.frame_layout_member);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        switchFragment(MemberFragment.newInstance());
    }
}
