/*
 * Hosts a new IntelligentFragment, which onBindData shows through switchFragment. The activity
 * reuses the settings layout and its frame container, with slide fragment transitions turned on.
 */
package com.cyvomex.android.modules.main.activity;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.modules.main.fragment.IntelligentFragment;

public class IntelligentActivity extends AppBaseActivity {

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_setting);
        setFrameLayoutView(R.id.frame_layout_setting);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        switchFragment(IntelligentFragment.newInstance());
    }

}
