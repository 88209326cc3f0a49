/*
 * Gives every app screen one set of shared dialogs, tied to the presenter that onInitData creates.
 * The update dialog's cancelability and its button follow the manager's force flag.
 * onSuccessAppVersionUpdate stores the server's version data, then rebuilds and shows that dialog.
 * The session-expiry and force-logout hooks clear the stored account and restart on the sign-in
 * screen. The other account errors only show a message.
 */
package com.cyvomex.android.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyvomex.android.R;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.main.model.AndroidModel;
import com.cyvomex.android.modules.main.response.GetAppVersionResponse;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.base.BaseActivity;
import com.lib.base.BaseFragment;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

import java.util.Locale;

/**
 * Base for app activities: the presenter, the app's dialogs, the update flow and the session
 * error hooks. Fragments reach these through AppBaseFragment.
 */
public class AppBaseActivity extends BaseActivity {
    protected BaseManager baseManager;
    private AlertDialog updateRequiredDialog;

    @Override
    public void onInitData() {
        super.onInitData();
        // Screens that read the manager without assigning their own get this one.
        baseManager = new BaseManager<>(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy can run even when onInitData never assigned a manager, so the null check keeps
        // teardown from failing.
        if (baseManager != null) {
            baseManager.unregisterAllSubscriptions();
            baseManager.removeView();
        }
    }

    public AlertDialog createOneButtonDialog(String title, String message, String buttonText, View.OnClickListener listener) {
        // An empty right text hides the second button, so this form shows a single button with no
        // right listener.
        return createOneButtonDialog(title, message, buttonText, "", listener, null);
    }

    /**
     * A dialog with a left button (text and listener one) and, when its text is not empty, a right
     * button (text and listener two). It is returned unshown; the listeners dismiss it themselves.
     */
    public AlertDialog createOneButtonDialog(String title, String message, String leftText, String rightText, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_box, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme).setView(view).create();
        if (dialog.getWindow() != null) {
            // The layout draws its own shape, so the window background is cleared to let it show
            // without the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        RegularFontTextView textViewTitle = view.findViewById(R.id.text_view_title);
        RegularFontTextView textViewMessage = view.findViewById(R.id.text_view_message);
        RegularFontTextView textViewLeft = view.findViewById(R.id.text_view_button_one);
        RegularFontTextView textViewRight = view.findViewById(R.id.text_view_button_two);
        textViewTitle.setText(title);
        // An empty title is hidden rather than left as a blank gap above the message.
        textViewTitle.setVisibility(ValidUtil.isEmpty(title) ? View.GONE : View.VISIBLE);
        textViewMessage.setText(message);
        textViewLeft.setText(leftText);
        textViewLeft.setOnClickListener(leftListener);
        if (ValidUtil.isEmpty(rightText)) {
            textViewRight.setVisibility(View.GONE);
        } else {
            textViewRight.setVisibility(View.VISIBLE);
            textViewRight.setText(rightText);
            textViewRight.setOnClickListener(rightListener);
        }
        return dialog;
    }

    public void initUpdateRequiredDialog() {
        updateRequiredDialog = createOneButtonDialog(getString(R.string.__t_application_alert_update_title),
                getString(R.string.__t_application_alert_update_message), getString(R.string.__t_application_alert_update_now), v -> {
                    // When the update is forced the dialog stays open behind the download, so the
                    // user cannot get back to the app.
                    if (!baseManager.isForceUpdate()) {
                        updateRequiredDialog.dismiss();
                    }
                    downApkCheckPermission();
                });
        // Cancelability is fixed when the dialog is built. A later change to the force flag only
        // takes effect once the dialog is rebuilt.
        boolean cancelable = !baseManager.isForceUpdate();
        updateRequiredDialog.setCancelable(cancelable);
        updateRequiredDialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Shows the update dialog; it cannot be dismissed while the stored version forces the update.
     */
    public void showUpdateRequiredDialog() {
        if (updateRequiredDialog == null) {
            initUpdateRequiredDialog();
        }
        // This skips showing on an activity that is finishing, since its window is going away.
        if (!isFinishing()) {
            updateRequiredDialog.show();
        }
    }

    /**
     * The update dialog's confirm button; screens that offer the update ask for storage first.
     */
    public void downApkCheckPermission() {
    }

    public void showWhatNewDialog() {
        AndroidModel model = baseManager.getAndroidVersionModel();
        String content = model == null ? "" : model.getContent();
        // A one-element array lets the click lambda reach the dialog that the same statement is
        // still creating. A plain local would not yet be assigned there.
        AlertDialog[] dialog = new AlertDialog[1];
        // With no stored version model the dialog still opens, with an empty message.
        dialog[0] = createOneButtonDialog(getString(R.string.__t_application_alert_what_new_title), content,
                getString(R.string.__t_global_text_ok), v -> dialog[0].dismiss());
        dialog[0].show();
    }

    public void switchToLoginFragment(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, AuthActivity.class);
        // NEW_TASK lets a non-activity context start it, and CLEAR_TOP drops the screens above an
        // existing sign-in activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_GO_LOGIN_PAGE", true);
        bundle.putBoolean("ARG_FROM_MAIN", true);
        intent.putExtras(bundle);
        startActivity(intent);
        // The caller is finished so that Back from sign-in does not return to the signed-out
        // screen.
        fromActivity.finish();
    }

    /**
     * No analytics service is linked; events go to the log.
     */
    public void firebaseLogEvent(String event) {
        LogUtil.logInfo("AppEvent", event);
    }

    public void trackPageName(String pageName) {
        LogUtil.logInfo("AppPage", pageName);
    }

    public int getCurrentThemeColor() {
        // This returns a color resource id, not a resolved color value. Callers must resolve it
        // themselves.
        return R.color.color_app_main;
    }

    /**
     * Explains a denied permission; the user may ask again or open the app's settings.
     */
    public void showRequestPermissionDialog(BaseFragment fragment, String[] permissions) {
        AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = createOneButtonDialog("", getString(R.string.__t_application_alert_permission_needed),
                getString(R.string.__t_application_alert_permission_settings), getString(R.string.__t_global_text_retry), v -> {
                    dialog[0].dismiss();
                    // The package URI opens this app's own details page in system settings, where
                    // the permission can be granted by hand.
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                }, v -> {
                    dialog[0].dismiss();
                    // Retry sends the same permissions back through the fragment, which may bring
                    // this dialog up again if they are denied again.
                    fragment.checkPermissions(permissions);
                });
        dialog[0].show();
    }

    /**
     * The session ended: the account store is cleared and the sign-in screen opens.
     */
    public void onErrorSessionExpired() {
        // The store is cleared before navigating, so the sign-in screen starts with no account
        // data.
        baseManager.clearSharedPref();
        switchToLoginFragment(this);
    }

    public void onErrorForceLogout() {
        // A forced logout takes exactly the session-expiry path.
        onErrorSessionExpired();
    }

    public void onErrorAccountSuspended() {
        // Suspended accounts and both email cases share one generic message.
        showMessage(getString(R.string.__t_application_alert_account_error));
    }

    public void onErrorEmailReported() {
        showMessage(getString(R.string.__t_application_alert_account_error));
    }

    public void onErrorEmailUpdated() {
        showMessage(getString(R.string.__t_application_alert_account_error));
    }

    public void onErrorAppVersionUpdate(String errorMessage) {
        // The server's own text is shown as given.
        showMessage(errorMessage);
    }

    private void showMessage(String message) {
        AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = createOneButtonDialog("", message, getString(R.string.__t_global_text_ok), v -> dialog[0].dismiss());
        dialog[0].show();
    }

    public void onSuccessAppVersionUpdate(GetAppVersionResponse response) {
        // All three values are stored before the check, so the rebuilt dialog reads the new force
        // flag.
        baseManager.setAppVersion(response.getVersion());
        baseManager.setVersionUrl(response.getVersionUrl());
        baseManager.setForceUpdate(response.isVersionForceUpdate());
        if (baseManager.hasNewVersion()) {
            // Any dialog still open is dismissed before the field is replaced, so no shown dialog
            // is left without a reference.
            if (updateRequiredDialog != null) {
                updateRequiredDialog.dismiss();
            }
            // The dialog is rebuilt because its cancelability was fixed from the old force flag.
            initUpdateRequiredDialog();
            showUpdateRequiredDialog();
        }
    }

    /**
     * Applies the stored language as the splash screen does, then rebuilds the screen in it.
     */
    public void changeLanguage(String code) {
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        // The code is lower-cased first, so "EN" becomes the locale "en".
        conf.setLocale(new Locale(code.toLowerCase()));
        res.updateConfiguration(conf, res.getDisplayMetrics());
        // Recreating reloads the screen's resources, so every string shows in the new locale.
        recreate();
    }
}
