/*
 * Hosts the package purchase screen: onSetupView sets the layout, names frame_layout_pay as the
 * fragment container and turns on slide transitions, and onBindData then shows a new
 * PackageBuyFragment in that container.
 */
package com.cyvomex.android.modules.pay.activity;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.modules.pay.fragment.PackageBuyFragment;

public class PayActivity extends AppBaseActivity {

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_pay);
        setFrameLayoutView(R.id.frame_layout_pay);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        switchFragment(PackageBuyFragment.newInstance());
    }
}
