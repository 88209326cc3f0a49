/*
 * Hosts the login flow. It reads two launch flags, shows LoginMainFragment, and offers an update
 * dialog when BaseManager reports a newer version. The update path runs downApkCheckPermission,
 * then a request for the storage permissions, then download once all of them are granted. download
 * hands the version URL to UpdateAppService. When the last fragment is left, the app either
 * returns to MainActivity or waits for a second back press, depending on how the screen was
 * launched.
 */
package com.cyvomex.android.modules.auth.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.fragment.LoginMainFragment;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.service.UpdateAppService;
import com.lib.utils.ValidUtil;

public class AuthActivity extends AppBaseActivity {

    /**
     * Read from the ARG_GO_LOGIN_PAGE extra and passed to LoginMainFragment.newInstance, which
     * stores it as that fragment's afterSkip flag.
     */
    private boolean isLoginPage;
    /**
     * True when launched with ARG_FROM_MAIN. It makes back on the last fragment return to
     * MainActivity instead of asking for a double press to exit.
     */
    private boolean isFromMainPage;

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_auth);
        setFrameLayoutView(R.id.frame_layout_auth);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<>(this);
        Bundle arguments = getIntent().getExtras();
        // Without extras both flags keep their default of false, so the fragment starts with
        // afterSkip false and back uses the double-press exit.
        if (arguments != null) {
            isLoginPage = arguments.getBoolean("ARG_GO_LOGIN_PAGE", false);
            isFromMainPage = arguments.getBoolean("ARG_FROM_MAIN", false);
        }

        switchFragment(LoginMainFragment.newInstance(isLoginPage));
        // The update dialog is shown on top of the login fragment that was just switched in.
        if(baseManager.hasNewVersion()){
            showUpdateRequiredDialog();
        }
    }

    @Override
    public void downApkCheckPermission() {
        checkPermission();
    }

    @Override
    public void onAllPermissionsGranted(String[] permissions) {
        download();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        statusBarControl(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onLastFragmentBackPressed() {
        if(isFromMainPage){
            swithcToMainActivity();
        }else{
            doublePressToExit(this);
        }
    }

    public void swithcToMainActivity(){
        // Records 6 when a user mobile is stored and 5 when it is empty, before MainActivity
        // starts.
        if (!ValidUtil.isEmpty(baseManager.getUserMobile())) {
            baseManager.setBindPhoneNumber(6);
        } else {
            baseManager.setBindPhoneNumber(5);
        }
        // CLEAR_TOP closes anything above an existing MainActivity in the task, and finish drops
        // this screen so back does not return to login.
        startActivity(new Intent(AuthActivity.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    public void checkPermission(){
        checkPermissions(new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        });
    }

    private void download(){
        String downLoadUrl = baseManager.getVersionUrl();
        Intent intent = new Intent(this,UpdateAppService.class);
        intent.putExtra("downLoadUrl",downLoadUrl);
        // The URL is passed in the "downLoadUrl" extra, which the service reads under that exact
        // key.
        startService(intent);
    }
}
