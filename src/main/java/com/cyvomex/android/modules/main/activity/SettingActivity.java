/*
 * A settings screen that shows the package purchase fragment or the menu fragment, depending on an
 * intent flag. It can also restart MainActivity after storing a bind-phone value of 6 or 5, chosen
 * by whether a user mobile is stored.
 */
package com.cyvomex.android.modules.main.activity;

import android.content.Intent;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.android.modules.pay.fragment.PackageBuyFragment;
import com.lib.utils.ValidUtil;

public class SettingActivity extends AppBaseActivity {

    boolean isToPaymentList;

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

        // Defaults to false when the extra is absent, so the menu is shown.
        isToPaymentList = getIntent().getBooleanExtra("ARG_IS_TO_PAYMENT_LIST", false);

        if (isToPaymentList) {
            switchFragment(PackageBuyFragment.newInstance());
        } else {
            switchFragment(MenuFragment.newInstance(isToPaymentList));
        }
        // Assigned only here; reloadMainActivity relies on it being set.
        baseManager = new BaseManager<>(this);
    }

    public void reloadMainActivity() {
        if (!ValidUtil.isEmpty(baseManager.getUserMobile())) {
            baseManager.setBindPhoneNumber(6);
        } else {
            baseManager.setBindPhoneNumber(5);
        }

        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
        // CLEAR_TOP clears the activities above an existing MainActivity; finish then closes this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public boolean isToPaymentList () {
        return isToPaymentList;
    }
}
