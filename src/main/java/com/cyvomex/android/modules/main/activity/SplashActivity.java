/*
 * Drives the launch screen. It fixes the app language and shows the branded text. It then gates
 * startup on a stored force-update notice and the phone-state permission, before choosing an API
 * host and running a chain of requests. The chain is host selection, then a first-open report or a
 * token refresh, then a version check, with BaseManager delivering each result to the view
 * callbacks here. Payment deep links skip the chain and go straight to the main screen. A failure
 * on a chained endpoint switches from the primary to the backup host once; otherwise a blocking
 * dialog ends the activity. Success posts a delayed runnable that opens the next screen at most
 * once.
 */
package com.cyvomex.android.modules.main.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.app.App;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.baseurl.httpconnect.HttpConnect;
import com.cyvomex.android.modules.baseurl.response.GetDomainListResponse;
import com.cyvomex.android.modules.main.model.AndroidUpdate;
import com.cyvomex.android.modules.main.request.FirstTimeOpenRequest;
import com.cyvomex.android.modules.main.request.GetAppVersionRequest;
import com.cyvomex.android.modules.main.request.RefreshTokenRequest;
import com.cyvomex.android.modules.main.response.FirstTimeOpenResponse;
import com.cyvomex.android.modules.main.response.GetAppVersionResponse;
import com.cyvomex.android.modules.main.response.GetBackupUrlResponse;
import com.cyvomex.android.modules.main.response.RefreshTokenResponse;
import com.cyvomex.android.modules.main.view.GetAppVersionView;
import com.cyvomex.android.modules.service.UpdateAppService;
import com.cyvomex.android.widget.KerningTextView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.cyvomex.ss.core.LocalVpnService;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.SettingsUtil;
import com.lib.utils.ValidUtil;
import com.lib.utils.ViewUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.lantelor.wyvisionhelper.api.ApiUrl;
import com.lantelor.wyvisionhelper.app.AppConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppBaseActivity implements GetAppVersionView {

    /**
     * Delay in milliseconds between a finished startup step and navigation, used by every
     * postDelayed of runnable.
     */
    private int SPLASH_DURATION = 500;
    @BindView(R.id.loading_indicator_view)
    AVLoadingIndicatorView progresBar;
    @BindView(R.id.text_view_info1)
    KerningTextView textViewInfo1;
    @BindView(R.id.text_view_info2)
    RegularFontTextView textViewInfo2;
    @BindView(R.id.text_view_info)
    RegularFontTextView textViewInfo;
    @BindView(R.id.text_view_app_name)
    RegularFontTextView textViewAppName;
    @BindView(R.id.linear_layout_bg)
    LinearLayout layoutBg;
    /**
     * Shared by showNetworkError and isForce; the click listeners dismiss whichever dialog the
     * field holds at click time.
     */
    private AlertDialog errorDialog;
    /**
     * Built in checkApiError and fired by loadUrl; its listener stores the parsed force-update
     * model in BaseManager.
     */
    private HttpConnect httpDomainConnect;
    private HttpConnect httpOtherChecking;
    private HttpConnect httpIpChecking;
    /**
     * Read and set by runnable so navigation happens at most once, even when runnable is posted
     * more than once.
     */
    private boolean isSkilSplash = false;
    private boolean isSkipmain = false;

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_splash);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        statusBarControl(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Routing the launch intent through onNewIntent stores it with setIntent, the same path a
        // re-delivered intent takes, so handleLaunchIntent reads the latest one.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onSetupToolbar() {
        super.onSetupToolbar();
    }

    @Override
    public void onBindData() {
        super.onBindData();

        // Stores the device IMEI into the shared AppConstants field before anything else runs.
        performPreApiCall();
        baseManager = new BaseManager<>(getAppContext(), this);
        baseManager.setShowNotification(true);
        baseManager.setShowAdv(true);

        // Reads the first system locale, with getLocales on API 24 and up and the older locale
        // field before that.
        Locale defaultLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defaultLocale = App.getAppContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            defaultLocale = App.getAppContext().getResources().getConfiguration().locale;
        }
        String code = defaultLocale.getLanguage();// 获取语言代码

        LogUtil.logInfo("SplashActivity", "language code default-" + code);
        LogUtil.logInfo("SplashActivity", "language code local-" + baseManager.getLanguageCode());
        LogUtil.logInfo("SplashActivity", "language code local222-" + defaultLocale.getDisplayCountry());
        // Only when no language is stored yet: a system "en" keeps "en", "fa" keeps "fa", and
        // anything else, for example "de", falls back to "tw".
        if (ValidUtil.isEmpty(baseManager.getLanguageCode())) {
            if (!ValidUtil.isEmpty(code) && code.equals("en")) {
                LogUtil.logInfo("SplashActivity", "language code default-11111");
                baseManager.setLanguageCode("en");
            } else if (!ValidUtil.isEmpty(code) && code.equals("fa")) {
                LogUtil.logInfo("SplashActivity", "language code default-33333");
                baseManager.setLanguageCode("fa");
            } else {
                LogUtil.logInfo("SplashActivity", "language code default-22222");
                baseManager.setLanguageCode("tw");
            }
        }


        // Applies the stored code to this activity's resources before the texts below are read, so
        // the splash strings come out in the chosen language.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(baseManager.getLanguageCode().toLowerCase())); // API 17+ only.
        res.updateConfiguration(conf, dm);


        textViewAppName.setText(getAppContext().getString(R.string.__t_appname));
        textViewInfo1.setText(getAppContext().getString(R.string.__t_splash_info));
        textViewInfo2.setText(getAppContext().getString(R.string.__t_splash_info_2));
        textViewInfo.setText(getAppContext().getString(R.string.__t_splash_info_extract));
        progresBar.setVisibility(View.VISIBLE);

        fixOppoAssetManager();

        // Only builds the domain-check connection; the request itself is sent later by loadUrl.
        checkApiError();



        // When a stored notice demands an update, isForce shows its blocking dialog and the
        // permission request is skipped, and with it the whole startup chain.
        if (!isForce()) {
            checkPermission2();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up an invite code from a copied share link
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                try {
                    // A missing clip or item throws here, and the catch below swallows it so
                    // resume carries on.
                    CharSequence clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                    if (!ValidUtil.isEmpty(clipText) && clipText.toString().contains("share_code=")) {
                        LogUtil.logInfo("cccccccqweqweqweqweqwe", "aaaaaaaa=" + clipText);
                        // Takes the last six characters as the code: a clip ending in
                        // "share_code=AB12CD" yields "AB12CD". The text holds the eleven-character
                        // marker, so it is always long enough for this substring.
                        String inviteCode = clipText.toString().substring(clipText.length() - 6);
                        LogUtil.logInfo("cccccccqweqweqweqweqwe", "aaaaaaaa invite=" + inviteCode);
                        baseManager.setInviteCode(inviteCode);
                        // Clears the clipboard so the same code is not read again on the next
                        // resume.
                        ViewUtil.copyToClipboard(SplashActivity.this, "");
                    } else {
                        LogUtil.logInfo("ccccccc", "aaaaaaaa=no share code");
                    }
                } catch (Exception e) {
                    LogUtil.logInfo("ccccccc", "aaaaaaaa=error");
                }
            }
        }, 1000L);
    }


    @Override
    public void onPermissionsGrantedFailed(String[] permissions) {
        // Denying any requested permission closes the splash screen.
        finish();
    }

    @Override
    public void downApkCheckPermission() {
        // Asks for the storage permissions. Once they are granted, onAllPermissionsGranted sees a
        // first entry other than READ_PHONE_STATE and starts the download.
        checkPermission();
    }

    @Override
    public void onAllPermissionsGranted(String[] permissions) {
        if (!ValidUtil.isEmpty(permissions)) {

            // Only the first granted permission decides the path: phone state continues startup,
            // and anything else, such as the storage pair, starts the download.
            int position = 0;
            if (permissions[position].equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE)) {
                handleLaunchIntent();
            } else {
                download();
            }
        }
    }

    private void download() {
        // Hands the stored version URL to UpdateAppService under the "downLoadUrl" extra.
        String downUrl = baseManager.getVersionUrl();
        Intent intent = new Intent(this, UpdateAppService.class);
        intent.putExtra("downLoadUrl", downUrl);
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops any pending delayed navigation so it cannot start another screen after destroy.
        handler.removeCallbacks(runnable);
    }

    private void navigateToMainScreen(boolean isPaymentCallback) {
        navigateToMainScreen(isPaymentCallback, "");
    }

    /**
     * Payment callbacks always go to MainActivity with the "testing" and "status" extras.
     * Otherwise the target is AuthActivity unless BaseManager allows skipping the auth page, and a
     * bundle flag asks for the login page. Both cases add NEW_TASK and CLEAR_TOP, then finish the
     * splash.
     */
    private void navigateToMainScreen(boolean isPaymentCallback, String payStatus) {
        Class clazz = AuthActivity.class;
        if (baseManager.isSkipAuthPage()) {
            clazz = MainActivity.class;
        }
        baseManager.setIsFromSplash(true);
        Intent intent;
        if (isPaymentCallback) {
            intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra("testing", isPaymentCallback);
            intent.putExtra("status", payStatus);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_GO_LOGIN_PAGE", true);

            intent = new Intent(SplashActivity.this, clazz);
            intent.putExtras(bundle);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    private void performPreApiCall() {
        AppConstants.DEVICE_IMEI = SettingsUtil.getDeviceImei(this);
    }

    @Override
    public void onSuccessRefersToken(RefreshTokenResponse response) {
        // Continues the chain with the version check unless the activity is already finishing.
        if (!isFinishing()) {
            getNewVersion();
        }
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // Any failure first clears the stored local domain.
        baseManager.setLocalDomain("");
        if (!isFinishing()) {
            if (error.getUrl().equalsIgnoreCase("/down/calchannel")) {
                // Only the primary host fails over: the backup becomes the base URL and the chain
                // restarts through checkIfFirstTimeOpen. A failure while already on the backup
                // shows the blocking network error dialog instead.
                if (ApiUrl.BASE_URL_LIVE.equalsIgnoreCase("https://api.primary-host.example/")) {
                    useApiHost("https://api.backup-host.example/");
                } else {
                    showNetworkError(getString(R.string.error_network_connection));
                }
                Toast.makeText(SplashActivity.this, ApiUrl.BASE_URL_LIVE + "/down/calchannel==code:" + error.getStatusCode() + "message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            } else if (error.getUrl().equalsIgnoreCase("/other/version")) {
                if (ApiUrl.BASE_URL_LIVE.equalsIgnoreCase("https://api.primary-host.example/")) {
                    useApiHost("https://api.backup-host.example/");
                } else {
                    showNetworkError(getString(R.string.error_network_connection));
                }
                Toast.makeText(SplashActivity.this, ApiUrl.BASE_URL_LIVE + "/other/version==code:" + error.getStatusCode() + "message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            } else if (error.getUrl().equalsIgnoreCase("/user/refreshtoken")) {
                if (ApiUrl.BASE_URL_LIVE.equalsIgnoreCase("https://api.primary-host.example/")) {
                    useApiHost("https://api.backup-host.example/");
                } else {
                    showNetworkError(getString(R.string.error_network_connection));
                }
                Toast.makeText(SplashActivity.this, ApiUrl.BASE_URL_LIVE + "/other/version==code:" + error.getStatusCode() + "message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            }else{
                handler.postDelayed(runnable,SPLASH_DURATION);
            }
        }
    }

    private Handler handler = new Handler();

    /**
     * Posted on the main-thread handler and run after SPLASH_DURATION; it opens the next screen
     * without a payment callback.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isSkilSplash) {
                isSkilSplash = true;
                navigateToMainScreen(false);
            }
        }
    };

    @Override
    public void onSuccessFirstTimeOpen(FirstTimeOpenResponse firstTimeOpenResponse) {

        // Logs the open event, then sets the first-time flag so later launches skip the first-open
        // request in checkIfFirstTimeOpen.
        firebaseLogEvent("CHT_OPEN");

        baseManager.setFirstTimeLogin(true);
        refreshToken();
    }


    @Override
    public void onGetAppVersion(GetAppVersionResponse getAppVersionResponse) {
        // Stores the version data first; download later reads the URL back from BaseManager.
        baseManager.setAppVersion(getAppVersionResponse.getVersion());
        baseManager.setVersionUrl(getAppVersionResponse.getVersionUrl());
        baseManager.setForceUpdate(getAppVersionResponse.isVersionForceUpdate());
        // The update dialog appears only when the Android version model has a positive constraint
        // value and a newer version exists, and then no navigation is scheduled. Every other case
        // schedules navigation.
        if (baseManager.getAndroidVersionModel().getIsConstraint() > 0) {
            if (baseManager.hasNewVersion()) {
                initUpdateRequiredDialog();
                showUpdateRequiredDialog();
            } else {
                if (!isFinishing()) {
                    handler.postDelayed(runnable,SPLASH_DURATION);
                }
            }
        } else {
            if (!isFinishing()) {
                handler.postDelayed(runnable,SPLASH_DURATION);
            }
        }
    }

    /**
     * Logged-in users refresh their token first, and onSuccessRefersToken then fetches the
     * version; everyone else goes straight to the version check.
     */
    public void refreshToken() {
        if (baseManager.isUserLogin()) {
            baseManager.refreshToken(new RefreshTokenRequest.Builder()
                    .refreshToken(baseManager.getRefreshToken())
                    .context(this)
                    .build());
        } else {
            getNewVersion();
        }
    }

    private void showNetworkError(String msg) {
        if (!isFinishing()) {
            // Clears the stored domain, then shows a non-cancelable dialog whose only button
            // closes the activity.
            baseManager.setLocalDomain("");
            errorDialog = createOneButtonDialog(getString(R.string.__t_global_text_network_connection_error), msg, getString(R.string.__t_global_text_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorDialog.dismiss();
                    finish();
                }
            });
            errorDialog.setCancelable(false);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.show();
        }
    }


    private void getNewVersion() {
        // Sends App.SYSTEM_STATUS as the channel, the same value the first-open request uses.
        baseManager.getAppVersion(new GetAppVersionRequest.Builder()
                .context(getAppContext())
                .channel(App.SYSTEM_STATUS)
                .build());
    }

    /**
     * An active VPN counts as connected without checking the system network.
     */
    private boolean isConnection() {
        if (vpnIsConnect()) {
            return true;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    private boolean isFirstTimeLogin() {
        return baseManager.isFirstTimeLogin();
    }

    /**
     * Records the chosen base URL as the local domain before any request. With the first-time flag
     * unset it reports the first open, and onSuccessFirstTimeOpen then refreshes the token;
     * otherwise it refreshes directly.
     */
    private void checkIfFirstTimeOpen() {
        baseManager.setLocalDomain(ApiUrl.BASE_URL_LIVE);
        if (!isFirstTimeLogin()) {
            baseManager.firstTimeOpenApp(new FirstTimeOpenRequest.Builder()
                    .context(getAppContext())
                    .channel(App.SYSTEM_STATUS)
                    .build());
        } else {
            refreshToken();
        }

    }

    public void checkPermission() {
        // Requested as one batch; the grant comes back in onAllPermissionsGranted.
        checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    public void checkPermission2() {
        // READ_PHONE_STATE gates the main startup path through handleLaunchIntent.
        checkPermissions(new String[]{Manifest.permission.READ_PHONE_STATE});
    }


    private void handleLaunchIntent() {
        Intent intent = getIntent();

        // Only links with scheme "cyvomex" and host "alipay" or "threedpay" skip the host check,
        // and "threedpay" passes its "status" query value on. Any other intent, or one without
        // data or host, runs loadUrl. The token query value is logged only as empty or received.
        if (intent != null && intent.getData() != null && intent.getData().getHost() != null) {

            if (intent.getData().getHost().equals("alipay") && intent.getData().getScheme().equals("cyvomex")) {//情况1：（支付宝支付成功判断）scheme匹配上，host匹配上
                navigateToMainScreen(true);
            } else if (intent.getData().getHost().equals("threedpay") && intent.getData().getScheme().equals("cyvomex")) {
                String status = intent.getData().getQueryParameter("status");

                String to = intent.getData().getQueryParameter("token");
                LogUtil.logError("aaaaxaxax","tok----"+(ValidUtil.isEmpty(to) ? "empty" : "received"));

                navigateToMainScreen(true, status);
            } else { //都不满足上面两种情况就走校验线路
                loadUrl();
            }
        } else { //都不满足上面两种情况就走校验线路
            loadUrl();
        }


    }

    // Stops the finalizer watchdog daemon through reflection
    private void fixOppoAssetManager() {

        LogUtil.logError("OPPOP-","");
        try{
            // Looks up the FinalizerWatchdogDaemon class, its INSTANCE field and its superclass's
            // stop method, all made accessible, then calls stop on the instance. Any reflection
            // failure, including members absent on a platform, is caught and logged.
            Class daemonsClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            final Method superStopMethod = daemonsClass.getSuperclass().getDeclaredMethod("stop");
            superStopMethod.setAccessible(true);
            Field instanceField = daemonsClass.getDeclaredField("INSTANCE");
            instanceField.setAccessible(true);
            Object watchDogInstance = instanceField.get(null);
            superStopMethod.invoke(watchDogInstance);
        } catch(Throwable e){
            LogUtil.logError("OPPOP-",e.toString());
            e.printStackTrace();
        }
    }

    public boolean vpnIsConnect() {

        // The local VPN service's static running flag wins first. Otherwise the current tunnel of
        // the app backend must be UP, which requires that backend to be a GoBackend.
        if (LocalVpnService.IsRunning){
            return LocalVpnService.IsRunning;
        }

        Tunnel currentTunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();

        return (currentTunnel != null && currentTunnel.getState() == Tunnel.State.UP);
    }


    private void initBg() {
        if (baseManager.IsImageDisplay()) {
            layoutBg.setBackground(getDrawable(R.drawable.ic_app_bg_new));
        } else {
            layoutBg.setBackground(getDrawable(R.drawable.ic_app_bg));
        }
    }

    private void initIpAddress() {

        // Without any connection the chain stops at the network error dialog. With one, the host
        // is the API field of the stored force model, or the primary host when that model or field
        // is empty.
        if (isConnection()) {
            AndroidUpdate androidUpdate = baseManager.getAndroidForceModel();
            if (!ValidUtil.isEmpty(androidUpdate) && !ValidUtil.isEmpty(androidUpdate.getApi())) {
                useApiHost(androidUpdate.getApi());
            } else {
                useApiHost("https://api.primary-host.example/");
            }
        } else {
            showNetworkError(getString(R.string.__t_global_network_connection_error));
        }

    }

    private void checkApiError() {
        // The listener shows progress while loading. On success it reads status, msg, url,
        // android_code and API from the "data" object into a new AndroidUpdate and stores it. A
        // JSON error, such as a missing field, leaves the previous model in place, and request
        // errors are only logged.
        httpDomainConnect = new HttpConnect(new HttpConnect.HttpConnectionListener() {
            @Override
            public void onLoading() {
                showProgress();
            }

            @Override
            public void onSuccess(String uri, String response, boolean isLayeredEncryption) {
                hideProgress();
                LogUtil.logError("logDomain", "domain-" + response);
                try {
                    JSONObject jb = new JSONObject(response).getJSONObject("data");

                    AndroidUpdate androidUpdate = new AndroidUpdate();
                    androidUpdate.setStatus(jb.getString("status"));
                    androidUpdate.setMsg(jb.getString("msg"));
                    androidUpdate.setUrl(jb.getString("url"));
                    androidUpdate.setAndroid_code(jb.getString("android_code"));
                    androidUpdate.setApi(jb.getString("API"));
                    baseManager.setAndroidForceModel(androidUpdate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String uri, String error, boolean isLayeredEncryption) {
                hideProgress();
                LogUtil.logError("logDomain", "domain error-" + error);
            }
        });
    }


    private void loadUrl() {
        // The domain check is sent only without an active VPN; initIpAddress runs in either case.
        if (!vpnIsConnect()) {
            httpDomainConnect.connection("https://api.domain-check.example/lb");
        }
        initIpAddress();
    }

    private boolean isForce() {
        AndroidUpdate androidUpdate = baseManager.getAndroidForceModel();
        if (!ValidUtil.isEmpty(androidUpdate)) {
            // Blocks when android_code parses to at least 81 and status is "1", ignoring case; for
            // example "85" with "1" shows the dialog. The copy button puts the URL on the
            // clipboard and finishes. The website button opens the URL but leaves the splash open.
            // Returning true makes onBindData skip the permission request.
            if (81 <= ParseUtil.parseInt(androidUpdate.getAndroid_code()) && androidUpdate.getStatus().equalsIgnoreCase("1")) {
                errorDialog = createOneButtonDialog(getString(R.string.__t_application_alert_what_new_title), androidUpdate.getMsg() + "\n" + androidUpdate.getUrl(), getString(R.string.__t_application_alert_force_copy), getString(R.string.__t_application_alert_force_to_website), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                        ViewUtil.copyToClipboard(SplashActivity.this, androidUpdate.getUrl());
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidUpdate.getUrl()));
                        startActivity(intent);
                    }
                });
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
                errorDialog.show();
                return true;
            }
        }
        return false;
    }

    private void useApiHost(String url) {
        // Writes the static base URL that onErrorResponse compares against, then restarts the
        // request chain.
        ApiUrl.BASE_URL_LIVE = url;
        checkIfFirstTimeOpen();
    }

    /**
     * Domain-list and backup-URL results are ignored on this screen.
     */
    @Override
    public void onGetDomainList(GetDomainListResponse getDomainListResponse) { }
    @Override
    public  void onGetBackUrlList(GetBackupUrlResponse getBackupUrlResponse) { }

}
