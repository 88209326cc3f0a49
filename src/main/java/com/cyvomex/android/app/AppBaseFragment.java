/*
 * Base fragment that adds shared behavior for the app's screens. It tints progress indicators with
 * the host activity's theme color and provides one reusable confirm dialog with one or two
 * buttons. It also offers intents to the auth, pay and intelligent activities and reports the page
 * name when data is bound. Most cross-cutting calls (tracking, logging events, failed permissions,
 * language, session and account errors, version checks) go to the host only when it is an
 * AppBaseActivity and are dropped otherwise. The error and version callbacks also require the
 * fragment to be visible. gson is set in onInitData, baseManager is released in onDestroyView, and
 * every dialog helper shares twoButtonsDialog.
 */
package com.cyvomex.android.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyvomex.android.R;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.main.activity.IntelligentActivity;
import com.cyvomex.android.modules.main.fragment.MainFragment;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.android.modules.main.response.GetAppVersionResponse;
import com.cyvomex.android.modules.pay.activity.PayActivity;
import com.cyvomex.android.widget.RegularFontTextView;
import com.google.gson.Gson;
import com.lib.base.BaseFragment;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.errorlabellayout.ErrorLabelLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.lantelor.wyvisionhelper.app.AppBaseApplication;

public class AppBaseFragment extends BaseFragment {

    /**
     * Null until onInitData runs, so subclasses should not use it before then.
     */
    protected Gson gson;
    /**
     * Holds only the most recently created dialog. dismissTwoButtonsDialog acts on this reference
     * alone, and a visible dialog blocks new ones from being shown.
     */
    protected AlertDialog twoButtonsDialog;
    protected boolean isLoading;
    /**
     * Never assigned in this class. A subclass sets it, and onDestroyView skips the cleanup while
     * it is still null.
     */
    protected BaseManager baseManager;

    @Override
    public void onCreateToolbar(final Toolbar toolbar) {
        super.onCreateToolbar(toolbar);
    }

    @Override
    public void onSetupToolbar() {
    }

    @Override
    public void onSetupView() {
    }

    @Override
    public void onClickToolbarNavigation() {
        // On the main screen the navigation button opens the menu instead of going back. Every
        // other fragment treats it as back.
        if (getCurrentFragment() instanceof MainFragment) {
            // The bottom-to-top animation is turned on just for this one switch and turned off
            // right after, so later switches keep their normal transition.
            showFragmentBottomTopAnimation(true);
            switchFragment(MenuFragment.newInstance(false));
            showFragmentBottomTopAnimation(false);
        } else {
            onBackPressed();
        }
    }

    protected Drawable getBackIconDrawable() {
        return getIconDrawable(R.layout.view_menu_back);
    }

    private boolean isToolbarTransparentType(Toolbar toolbar) {
        try {
            return toolbar.getTag().toString().equals("toolbar_transparent");
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void onCreateProgressbar(ProgressBar progressBar, AVLoadingIndicatorView aviLoadingIndicatorView) {
        super.onCreateProgressbar(progressBar, aviLoadingIndicatorView);
        // -1 means the host is not an AppBaseActivity. In that case both indicators keep their
        // default colors.
        int colorRes = getCurrentThemeColor();
        if (progressBar != null && colorRes != -1) {
            // SRC_IN replaces the drawable's color and keeps its shape, so the spinner is drawn
            // fully in the theme color.
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), colorRes), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (aviLoadingIndicatorView != null && colorRes != -1) {
            aviLoadingIndicatorView.setIndicatorColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    @Override
    public void onCreateExceptionLayout(ImageView imageViewIcon, TextView textViewMessage, TextView textViewRefresh) {
        super.onCreateExceptionLayout(imageViewIcon, textViewMessage, textViewRefresh);
        if (textViewRefresh != null) {
            textViewRefresh.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_btn_white));
        }
    }

    @Override
    public void onBindData() {
        // Runs on every bind. It logs the full class name, and analytics gets the simple class
        // name as the page name.
        LogUtil.logError("MyFragment", getCurrentFragment().getClass().getName());
        trackPageName(getCurrentFragment().getClass().getSimpleName());
    }

    /**
     * Releases the manager's subscriptions and its view reference.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (baseManager != null) {
            baseManager.unregisterAllSubscriptions();
        }
        if (baseManager != null) {
            baseManager.removeView();
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Reuses the application-wide Gson when it exists. Otherwise this fragment creates its own
        // instance.
        gson = AppBaseApplication.gson != null ? AppBaseApplication.gson : new Gson();
    }

    @Override
    public void onPermissionsGrantedFailed(String[] permissions) {
        super.onPermissionsGrantedFailed(permissions);

        // A denied permission produces the explanation dialog only under an AppBaseActivity host.
        // Under any other host the base handling is all that happens.
        if (getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).showRequestPermissionDialog(this, permissions);
        }
    }

    public void trackPageName(String pageName) {
        if (getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).trackPageName(pageName);
        }
    }

    public void firebaseLogEvent(String event) {
        if (getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).firebaseLogEvent(event);
        }
    }

    /**
     * -1 is a sentinel that callers such as onCreateProgressbar check before resolving a color.
     */
    protected int getCurrentThemeColor() {
        if (getActivity() instanceof AppBaseActivity) {
            return ((AppBaseActivity) getActivity()).getCurrentThemeColor();
        }
        return -1;
    }

    /**
     * The isVisible check drops errors that arrive while the fragment is hidden or detached, so
     * only the visible screen reacts to them. The sibling error and version callbacks below use
     * the same check.
     */
    public void onErrorSessionExpired() {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).onErrorSessionExpired();
        }
    }

    public void onErrorForceLogout() {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).onErrorForceLogout();
        }
    }

    public void onErrorAccountSuspended() {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).onErrorAccountSuspended();
        }
    }


    public void onErrorEmailReported() {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).onErrorEmailReported();
        }
    }

    public void onErrorEmailUpdated() {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).onErrorEmailUpdated();
        }
    }

    public void onErrorAppVersionUpdate(String errorMessage) {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).onErrorAppVersionUpdate(errorMessage);
        }
    }


    public void onSuccessAppVersionUpdate(GetAppVersionResponse appVersionEntity) {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).onSuccessAppVersionUpdate(appVersionEntity);
        }
    }

    /**
     * Only a focusable field gets the keyboard and focus. A non-focusable field just shows the
     * error label.
     */
    protected void showErrorField(EditText editText, ErrorLabelLayout errorLabelLayout, String errorMessage) {
        if (editText.isFocusable()) {
            showKeyboard();
            editText.requestFocus();
        }
        errorLabelLayout.setError(errorMessage);
    }

    /*
     *show two buttons dialog
     */
    protected void showTwoButtonsDialog(String title, String content, String rightButtonText, String leftButtonText, View.OnClickListener rightButtonClickListener, View.OnClickListener leftButtonClickListener, boolean isCancelable) {
        // A request made while a dialog is already showing is ignored entirely, not queued, so its
        // text and listeners are lost.
        if (twoButtonsDialog != null && twoButtonsDialog.isShowing()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_confirm_box, null);
        // A new dialog is built on every call and replaces the stored reference, so no earlier
        // dialog is reused.
        twoButtonsDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme).create();
        if (twoButtonsDialog.getWindow() != null) {
            // The window background is made transparent so the inflated layout's own background
            // and shape are what appear.
            twoButtonsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        twoButtonsDialog.setView(view);
        RegularFontTextView textViewTitle = view.findViewById(R.id.text_view_title);
        RegularFontTextView textViewContent = view.findViewById(R.id.text_view_message);
        // Left maps to button one and right to button two. The left button is always shown, and
        // only the right button can be hidden.
        RegularFontTextView textViewLeftButton = view.findViewById(R.id.text_view_button_one);
        RegularFontTextView textViewRightButton = view.findViewById(R.id.text_view_button_two);
        textViewTitle.setText(title);
        textViewContent.setText(content);

        textViewLeftButton.setText(leftButtonText);
        textViewLeftButton.setOnClickListener(leftButtonClickListener);
        // Empty right-button text hides the right button. This is how the one-button variants end
        // up with a single OK button.
        if (!ValidUtil.isEmpty(rightButtonText)) {
            textViewRightButton.setVisibility(View.VISIBLE);
            textViewRightButton.setText(rightButtonText);
            textViewRightButton.setOnClickListener(rightButtonClickListener);
        } else {
            textViewRightButton.setVisibility(View.GONE);
        }
        // An empty title hides the title view, so a content-only dialog has no blank header row.
        if (ValidUtil.isEmpty(title)) {
            textViewTitle.setVisibility(View.GONE);
        } else {
            textViewTitle.setVisibility(View.VISIBLE);
        }
        twoButtonsDialog.show();
        // Cancelable settings are applied after show() and take effect on the displayed dialog.
        // The same flag controls both back-press and outside-touch dismissal.
        twoButtonsDialog.setCancelable(isCancelable);
        twoButtonsDialog.setCanceledOnTouchOutside(isCancelable);
    }

    /*
     *show two buttons dialog
     */
    public void showTwoButtonsDialog(String title, String content, String rightButtonText, String leftButtonText, View.OnClickListener rightButtonClickListener, View.OnClickListener leftButtonClickListener) {
        // Defaults to a cancelable dialog.
        showTwoButtonsDialog(title, content, rightButtonText, leftButtonText, rightButtonClickListener, leftButtonClickListener, true);
    }

    /*
     *show one buttons dialog
     */
    public void showOneButtonsDialog(String content) {
        // The OK button sits in the left slot. Empty title and right text hide the other views,
        // and its listener closes the dialog.
        showTwoButtonsDialog("", content, "", getString(R.string.__t_global_text_ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissTwoButtonsDialog();
            }
        });
    }

    /*
     *show one buttons dialog
     */
    public void showOneButtonsDialog(String content, View.OnClickListener okButtonClickListener) {
        // The dialog is closed only if the caller's listener calls dismissTwoButtonsDialog. A null
        // listener leaves the OK button doing nothing.
        showTwoButtonsDialog("", content, "", getString(R.string.__t_global_text_ok), null, okButtonClickListener);
    }

    /*
     *show one buttons dialog
     */
    public void showOneButtonsDialog(String content, View.OnClickListener okButtonClickListener, boolean isCancelable) {
        showTwoButtonsDialog("", content, "", getString(R.string.__t_global_text_ok), null, okButtonClickListener, isCancelable);
    }

    /*
     *dismiss two buttons dialog
     */
    protected void dismissTwoButtonsDialog() {
        if (twoButtonsDialog != null && twoButtonsDialog.isShowing()) {
            twoButtonsDialog.dismiss();
        }
    }
    public void changeLanguage(String language) {
        if (getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).changeLanguage(language);
        }
    }
    /**
     * The new task and clear-top flags are set, the main-origin flag goes into the extras, and
     * then the calling activity is finished so it leaves the back stack.
     */
    public void switchToRegisterFragment(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_FROM_MAIN", true);
        intent.putExtras(bundle);
        startActivity(intent);
        fromActivity.finish();
    }

    public void switchToLoginFragment(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // This differs from switchToRegisterFragment only by this extra flag.
        bundle.putBoolean("ARG_GO_LOGIN_PAGE", true);
        bundle.putBoolean("ARG_FROM_MAIN", true);
        intent.putExtras(bundle);
        startActivity(intent);
        fromActivity.finish();
    }

    public void switchToPayFragment() {
        // Unlike the auth switches, this keeps the current activity open, so back returns to it.
        Intent intent = new Intent(getContext(), PayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void switchToProxyFragment() {
        Intent intent = new Intent(getContext(), IntelligentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Both version values are fixed literals rather than read from the installed package, so they
     * must be updated by hand with each release.
     */
    protected String getVersionCode() {
        return String.valueOf(81);
    }
    protected String getVersionName() {
        return "2.45.1";
    }
}
