/*
 * A fragment base that builds its whole view in one pass in onCreateView: it wraps the subclass
 * layout in ScreenOverlays so every screen has loading and error panels, then calls the subclass
 * hooks around it. A subclass must call setLayoutView no later than onSetupView, because inflation
 * reads the stored id right after that hook. The toolbar, overlays and ButterKnife bindings are
 * rebuilt on each view creation, and the bindings are released in onDestroyView. Stack navigation
 * and keyboard calls need the fragment to be attached to a BaseActivity.
 */
package com.lib.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen plumbing for every fragment. In onCreateView: onGetBundleData (when there are arguments),
 * onInitData, onSetupView (which names the layout), inflate and bind, the toolbar, progress and
 * exception hooks, then onBindData and onLoadData. Stack calls go to the host BaseActivity.
 */
public class BaseFragment extends Fragment {
    /**
     * Differs from BaseActivity's request code, so neither result handler acts on the other's
     * request.
     */
    private static final int REQUEST_PERMISSIONS = 101;

    /**
     * Stays zero until setLayoutView is called; inflating resource id zero throws
     * Resources.NotFoundException.
     */
    private int layoutResId;
    private ScreenOverlays overlays;
    private Toolbar toolbar;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before onInitData so that the data hooks can already use the argument values.
        if (getArguments() != null) {
            onGetBundleData(getArguments());
        }
        onInitData();
        onSetupView();
        // attachToRoot is false: the container only supplies layout params, and the overlay root,
        // not this view, is returned and added.
        View content = inflater.inflate(layoutResId, container, false);
        overlays = new ScreenOverlays(getContext(), content, () -> onClickButtonRetry(null));
        // Binding against the overlay root also finds the subclass's views, since the inflated
        // content is a child of that root.
        unbinder = ButterKnife.bind(this, overlays.getRoot());
        // Only the first Toolbar found depth-first is used; with none, the field stays null and
        // the setToolbar methods do nothing.
        toolbar = findToolbar(content);
        if (toolbar != null) {
            onCreateToolbar(toolbar);
            toolbar.setNavigationOnClickListener(v -> onClickToolbarNavigation());
        }
        onSetupToolbar();
        // Only the overlay indicator exists, so the progress bar argument is null every time.
        onCreateProgressbar(null, overlays.getIndicator());
        onCreateExceptionLayout(overlays.getExceptionIcon(), overlays.getExceptionMessage(), overlays.getExceptionRetry());
        onBindData();
        // Runs last, after binding and the overlay hooks, so it can call showProgress or
        // showExceptionLayout at once.
        onLoadData();
        return overlays.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays null if onCreateView never reached binding; clearing it stops a second unbind on a
        // later destroy.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Checks the view itself, then each child in order, recursing into nested groups, so a toolbar
     * inside a child layout is still found.
     */
    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void onGetBundleData(Bundle bundle) {
    }

    public void onInitData() {
    }

    public void onSetupView() {
    }

    public void setLayoutView(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void onCreateToolbar(Toolbar toolbar) {
    }

    public void onSetupToolbar() {
    }

    public void onClickToolbarNavigation() {
    }

    public void onCreateProgressbar(ProgressBar progressBar, AVLoadingIndicatorView aviLoadingIndicatorView) {
    }

    public void onCreateExceptionLayout(ImageView imageViewIcon, TextView textViewMessage, TextView textViewRefresh) {
    }

    public void onBindData() {
    }

    public void onLoadData() {
    }

    /**
     * Receives the bundle given when the fragments above this one were popped.
     */
    public void onUpdateFragment(Bundle bundle) {
    }

    /**
     * By default this pops the fragment through the host; BaseActivity.onBackPressed(Bundle)
     * finishes the activity when this is the only stack entry.
     */
    public void onBackPressed() {
        host().onBackPressed(null);
    }

    /**
     * Does the same as onBackPressed, but subclasses do not override it, so it still goes back
     * when they have overridden onBackPressed.
     */
    public void backToPreviousFragment() {
        host().onBackPressed(null);
    }

    public void switchFragment(Fragment fragment) {
        host().switchFragment(fragment);
    }

    public Fragment getCurrentFragment() {
        return host().getCurrentFragment();
    }

    public void clearFragmentStack() {
        host().clearFragmentStack();
    }

    public void clearFragmentStack(Class<?> cls, Bundle bundle) {
        host().clearFragmentStack(cls, bundle);
    }

    protected void showFragmentBottomTopAnimation(boolean enabled) {
        host().showFragmentBottomTopAnimation(enabled);
    }

    /**
     * Throws ClassCastException if the host is not a BaseActivity; getActivity() is null while the
     * fragment is detached, so the stack calls then throw NullPointerException.
     */
    private BaseActivity host() {
        return (BaseActivity) getActivity();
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

    /**
     * The empty-state form: an icon and a message; the flag shows the retry button.
     */
    public void showExceptionLayout(int iconRes, int messageRes, boolean showRetry) {
        // The message resource is resolved at once, so messageRes must be a valid string id.
        if (overlays != null) {
            overlays.showException(iconRes, getString(messageRes), showRetry);
        }
    }

    /**
     * Uses the error panel with the retry button shown and no icon.
     */
    public void showEmptyLayout(String message) {
        showExceptionLayout(message);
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
     * As the activity's: all granted → onAllPermissionsGranted with the requested array; else
     * onPermissionsGrantedFailed with the denied ones.
     */
    public void checkPermissions(String[] permissions) {
        // If any one permission is missing, the full array is requested again, not just the
        // missing ones.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onAllPermissionsGranted(permissions);
        } else {
            // Fragment.requestPermissions sends the result to this fragment's
            // onRequestPermissionsResult below.
            requestPermissions(permissions, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            String[] denied = denied(permissions, grantResults);
            if (denied.length == 0) {
                onAllPermissionsGranted(permissions);
            } else {
                onPermissionsGrantedFailed(denied);
            }
        }
    }

    /**
     * Example: permissions {CAMERA, STORAGE} with results {GRANTED, DENIED} give {STORAGE}.
     * Results shorter than the permissions, such as the empty array of an interrupted request,
     * count as denied.
     */
    static String[] denied(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied.toArray(new String[0]);
    }

    public void onAllPermissionsGranted(String[] permissions) {
    }

    public void onPermissionsGrantedFailed(String[] permissions) {
    }

    public void showKeyboard() {
        // The keyboard opens only for the view that holds focus; with no focus, nothing happens.
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null) {
            manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard() {
        // Uses the fragment root's window token; before the view exists or after it is destroyed,
        // this does nothing.
        View view = getView();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void displayToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public Context getAppContext() {
        return getContext().getApplicationContext();
    }

    /**
     * Draws a small layout into a bitmap, e.g. a toolbar icon.
     */
    protected Drawable getIconDrawable(int layoutResId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        // UNSPECIFIED lets the view take its natural wrap-content size instead of being bounded by
        // a parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // createBitmap throws on a zero width or height, so each side is at least 1; e.g. a view
        // measuring 0×24 gives a 1×24 bitmap.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(getResources(), bitmap);
    }

    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void setToolbarNavigationIcon(Drawable icon) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
        }
    }

    /**
     * colorRes is a color resource id that ContextCompat turns into a color value, not a color
     * value itself.
     */
    public void setToolbarBackgroundColor(int colorRes) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }
}
