package com.lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyvomex.android.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Screen plumbing for every activity: the hooks onInitData, onSetupView, onSetupToolbar and
 * onBindData run in that order from onCreate; fragments are stacked in one container, each switch
 * hiding the one below; loading and error overlays; runtime permissions.
 */
public class BaseActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 100;
    private static final long EXIT_INTERVAL_MS = 2000;

    private int frameLayoutId;
    private boolean slideTransition;
    private boolean bottomTopTransition;
    private long lastBackPressTime;
    private ScreenOverlays overlays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screens build their fragment stack in onBindData, so none is restored from saved state
        // (a rebuilt screen, e.g. after a language change, would stack a second copy).
        super.onCreate(null);
        onInitData();
        onSetupView();
        onSetupToolbar();
        onBindData();
    }

    public void onInitData() {
    }

    public void onSetupView() {
    }

    public void onSetupToolbar() {
    }

    public void onBindData() {
    }

    public void setLayoutView(int layoutResId) {
        View content = getLayoutInflater().inflate(layoutResId, null);
        overlays = new ScreenOverlays(this, content, () -> onClickButtonRetry(null));
        setContentView(overlays.getRoot());
        ButterKnife.bind(this);
    }

    public void setFrameLayoutView(int containerId) {
        frameLayoutId = containerId;
    }

    public void setEnabledSlideFragmentTransition(boolean enabled) {
        slideTransition = enabled;
    }

    public void showFragmentBottomTopAnimation(boolean enabled) {
        bottomTopTransition = enabled;
    }

    /**
     * Adds the fragment on top of the container and records it on the back stack; the fragment
     * below stays, hidden. Done at once, so getCurrentFragment returns the new fragment afterwards.
     */
    public void switchFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (bottomTopTransition) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        } else if (slideTransition) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        Fragment current = getCurrentFragment();
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(frameLayoutId, fragment).addToBackStack(fragment.getClass().getName()).commit();
        manager.executePendingTransactions();
    }

    /**
     * The fragment on top of the container, or null.
     */
    public Fragment getCurrentFragment() {
        return frameLayoutId == 0 ? null : getSupportFragmentManager().findFragmentById(frameLayoutId);
    }

    @Override
    public void onBackPressed() {
        Fragment current = getCurrentFragment();
        if (current instanceof BaseFragment) {
            ((BaseFragment) current).onBackPressed();
        } else {
            onBackPressed(null);
        }
    }

    /**
     * Pops the top fragment and hands the bundle, when there is one, to the fragment below. On the
     * last fragment, onLastFragmentBackPressed runs instead.
     */
    public void onBackPressed(Bundle bundle) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() <= 1) {
            onLastFragmentBackPressed();
            return;
        }
        manager.popBackStackImmediate();
        updateCurrentFragment(bundle);
    }

    public void onLastFragmentBackPressed() {
        finish();
    }

    public void doublePressToExit(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastBackPressTime < EXIT_INTERVAL_MS) {
            activity.finish();
        } else {
            lastBackPressTime = now;
            Toast.makeText(activity, R.string.__t_global_text_press_again_to_exit, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pops every fragment above the first fragment.
     */
    public void clearFragmentStack() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStackImmediate(manager.getBackStackEntryAt(1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Pops the fragments above the top instance of the class, then hands it the bundle.
     */
    public void clearFragmentStack(Class<?> cls, Bundle bundle) {
        clearFragmentStackIncluded(cls);
        updateCurrentFragment(bundle);
    }

    /**
     * Pops the fragments above the top instance of the class, so that it becomes the current one.
     */
    public void clearFragmentStackIncluded(Class<?> cls) {
        FragmentManager manager = getSupportFragmentManager();
        while (!cls.isInstance(getCurrentFragment()) && manager.getBackStackEntryCount() > 1) {
            manager.popBackStackImmediate();
        }
    }

    private void updateCurrentFragment(Bundle bundle) {
        Fragment current = getCurrentFragment();
        if (bundle != null && current instanceof BaseFragment) {
            ((BaseFragment) current).onUpdateFragment(bundle);
        }
    }

    public void showProgress() {
        if (overlays != null) {
            overlays.showProgress();
        }
    }

    public void hideProgress() {
        if (overlays != null) {
            overlays.hideProgress();
        }
    }

    public void showExceptionLayout(String message) {
        if (overlays != null) {
            overlays.showException(0, message, true);
        }
    }

    public void hideExceptionLayout() {
        if (overlays != null) {
            overlays.hideException();
        }
    }

    public void onClickButtonRetry(Object tag) {
        hideExceptionLayout();
    }

    /**
     * Asks for the permissions still missing. When all are granted, now or after the system
     * dialog, onAllPermissionsGranted gets the requested array; otherwise onPermissionsGrantedFailed
     * gets the denied ones.
     */
    public void checkPermissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onAllPermissionsGranted(permissions);
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            String[] denied = BaseFragment.denied(permissions, grantResults);
            if (denied.length == 0) {
                onAllPermissionsGranted(permissions);
            } else {
                onPermissionsGrantedFailed(denied);
            }
        }
    }

    public void onAllPermissionsGranted(String[] permissions) {
    }

    public void onPermissionsGrantedFailed(String[] permissions) {
    }

    /**
     * Lays the screen out under a transparent status bar.
     */
    public void statusBarControl(boolean transparent) {
        if (transparent) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

}
