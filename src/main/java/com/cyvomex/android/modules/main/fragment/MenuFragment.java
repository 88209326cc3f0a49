/*
 * Builds the settings and account menu screen: it shows the stored subscription dates, language,
 * version and login state, and turns row taps into fragment switches or outside app and browser
 * intents. onBindData must run first, because it creates baseManager, which every later step
 * reads, and passes this fragment as the view that receives the user-info, logout and
 * web-login-URL callbacks. reloadInfo paints the rows from values baseManager already holds, and
 * getUserInfo asks the server again so that onSuccessGetUserInfo can repaint them. Logout runs as
 * a chain: a confirm dialog, then vpnChecking, which stops the tunnel when one is up, then
 * callLogout, then onSuccessLogout, which clears stored state and opens AuthActivity.
 */
package com.cyvomex.android.modules.main.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.app.App;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.app.AppUtil;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.auth.fragment.LoginMainFragment;
import com.cyvomex.android.modules.auth.fragment.LoginlistFragment;
import com.cyvomex.android.modules.auth.fragment.RegisterFragment;
import com.cyvomex.android.modules.bind.fragment.SendSMSFragment;
import com.cyvomex.android.modules.dns.fragment.DnsFragment;
import com.cyvomex.android.modules.feedback.fragment.FeedbackFragment;
import com.cyvomex.android.modules.help.fragment.WebViewBaseFragment;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.cyvomex.android.modules.main.request.GetUserInfoRequest;
import com.cyvomex.android.modules.main.request.LogoutRequest;
import com.cyvomex.android.modules.main.response.GetUerResponse;
import com.cyvomex.android.modules.main.response.LogoutResponse;
import com.cyvomex.android.modules.main.view.GetUserInfoView;
import com.cyvomex.android.modules.member.fragment.MemberFragment;
import com.cyvomex.android.modules.message.request.GetWebLoginUrlRequest;
import com.cyvomex.android.modules.message.response.GetWebLoginUrlResponse;
import com.cyvomex.android.modules.other.fragment.OtherAppFragment;
import com.cyvomex.android.modules.password.fragment.ExchangePasswordFragment;
import com.cyvomex.android.modules.pay.fragment.CheckSubscribeFragment;
import com.cyvomex.android.modules.pay.fragment.PackageBuyFragment;
import com.cyvomex.android.modules.pay.fragment.PayHistoryFragment;
import com.cyvomex.android.modules.redeem.fragment.RedeemFragment;
import com.cyvomex.android.modules.support.fragment.ContactSupportFragment;
import com.cyvomex.android.modules.task.activity.TaskActivity;
import com.cyvomex.android.modules.task.fragment.AgentDetailFragment;
import com.cyvomex.android.modules.task.fragment.FreeToAgentFragment;
import com.cyvomex.android.widget.RegularFontEditText;
import com.cyvomex.android.widget.RegularFontTextView;
import com.cyvomex.ss.core.LocalVpnService;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.DateUtil;
import com.lib.utils.LogUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements GetUserInfoView so that baseManager, built with this as its view, hands network
 * results and errors back to the callbacks below.
 */
public class MenuFragment extends AppBaseFragment implements GetUserInfoView {

    @BindView(R.id.image_view_language_arrow)
    AppCompatImageView imageViewLanguageArrow;
    @BindView(R.id.linear_layout_login_device)
    LinearLayout linearLayoutLoginDevice;
    @BindView(R.id.line_task)
    View lineTask;
    @BindView(R.id.view_refund)
    View viewRefund;
    @BindView(R.id.view_other_app)
    View viewOtherApp;
    @BindView(R.id.linear_layout_line)
    LinearLayout linearLayoutLine;
    @BindView(R.id.relative_layout_automatic_protect_skip_login)
    RelativeLayout relativeLayoutAutomaticProtectSkipLogin;
    @BindView(R.id.relative_layout_automatic_protect_login)
    RelativeLayout relativeLayoutAutomaticProtectLogin;
    @BindView(R.id.text_view_privacy_policy)
    RegularFontTextView textViewPrivacyPolicy;
    @BindView(R.id.text_view_user_agreement)
    RegularFontTextView textViewUserAgreement;
    @BindView(R.id.relative_layout_refund)
    RelativeLayout relativeLayoutRefund;
    @BindView(R.id.linear_layout_task)
    RelativeLayout linearLayoutTask;
    @BindView(R.id.relative_layout_other_app)
    RelativeLayout relativeLayoutOtherApp;
    @BindView(R.id.linear_layout_free_date)
    LinearLayout linearLayoutFreeDate;
    @BindView(R.id.linear_layout_game_date)
    LinearLayout linearLayoutGameDate;
    @BindView(R.id.text_view_free_expire_date)
    RegularFontTextView textViewFreeExpireDate;
    @BindView(R.id.relative_layout_language)
    RelativeLayout relativeLayoutLanguage;
    @BindView(R.id.text_view_language)
    RegularFontTextView textViewLanguage;
    @BindView(R.id.text_view_store_rating)
    RegularFontTextView textViewStoreRating;
    @BindView(R.id.linear_layout_subscript)
    LinearLayout linearLayoutSubscript;
    @BindView(R.id.text_view_history)
    RegularFontTextView textViewHistory;
    @BindView(R.id.linear_layout_vip_date)
    LinearLayout linearLayoutVipDate;
    @BindView(R.id.text_view_game_expire_date)
    RegularFontTextView textViewGameExpireDate;
    @BindView(R.id.text_view_version)
    RegularFontTextView textViewVersion;
    @BindView(R.id.relative_layout_dns_set)
    RelativeLayout relativeLayoutDnsSet;
    @BindView(R.id.relative_layout_customer_service)
    RelativeLayout relativeLayoutCustomerService;
    @BindView(R.id.text_view_order)
    RegularFontTextView textViewOrder;
    @BindView(R.id.toggle_switch)
    Switch toggleSwitch;
    @BindView(R.id.relative_layout_redeem)
    RelativeLayout relativeLayoutRedeem;
    @BindView(R.id.linear_layout_login_info)
    LinearLayout linearLayoutLoginInfo;
    @BindView(R.id.text_view_log_status)
    RegularFontTextView textViewLogStatus;
    @BindView(R.id.linear_layout_skip_login)
    LinearLayout linearLayoutSkipLogin;
    @BindView(R.id.text_view_name)
    RegularFontTextView textViewName;
    /**
     * Despite its name this is an edit text; initMobileInfo puts the stored number into it and
     * sets its visibility.
     */
    @BindView(R.id.text_view_phone_number)
    RegularFontEditText textViewPhoneNumber;
    @BindView(R.id.text_view_phone_number_bind)
    RegularFontTextView textViewPhoneNumberBind;
    @BindView(R.id.text_view_phone_number_code)
    RegularFontTextView textViewPhoneNumberCode;
    @BindView(R.id.text_view_password)
    AppCompatEditText textViewPassword;
    @BindView(R.id.text_view_ip)
    RegularFontTextView textViewIp;
    @BindView(R.id.text_view_email)
    AppCompatEditText textViewEmail;
    @BindView(R.id.text_view_email_bind)
    RegularFontTextView textViewEmailBind;
    @BindView(R.id.relative_layout_phone_number)
    RelativeLayout relativeLayoutPhoneNumber;
    @BindView(R.id.relative_layout_name)
    RelativeLayout relativeLayoutName;
    @BindView(R.id.relative_layout_email)
    RelativeLayout relativeLayoutEmail;
    @BindView(R.id.relative_layout_password)
    RelativeLayout relativeLayoutPassword;
    @BindView(R.id.text_view_change_password)
    RegularFontTextView textViewChangePassword;
    @BindView(R.id.text_view_expire_date)
    RegularFontTextView textViewExpireDate;

    /**
     * Rebuilt by initLanguage on every reloadInfo, so it always carries the current option list.
     */
    private OptionsPickerView languageOptionsPickerView;
    /**
     * -1 means the stored language code matched no picker row; showLanguageOption then opens the
     * picker on row 0.
     */
    private int selectedLanguagePosition = -1;
    /**
     * The order of this list sets the positions that checkSelectedLanguage and the picker callback
     * use: 0 English, 1 Traditional Chinese, 2 Persian.
     */
    private List<String> optionLanguageList;
    /**
     * Filled from the ARG_IS_TO_PAYMENT_LIST argument in onGetBundleData.
     */
    private boolean isToPaymentList;
    /**
     * The two Telegram rows pass these invite addresses to connectTelegram, one address per row.
     */
    private String telegramUrl_CH = "https://t.me/joinchat/EXAMPLE_INVITE_CH";
    private String telegramUrl_EN = "https://t.me/joinchat/EXAMPLE_INVITE_EN";

    /**
     * Stores the flag under the same key that onGetBundleData reads, so both places must use the
     * same key string.
     */
    public static MenuFragment newInstance(boolean isToPaymentList) {
        MenuFragment menuFragment = new MenuFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_IS_TO_PAYMENT_LIST", isToPaymentList);
        menuFragment.setArguments(bundle);
        return menuFragment;
    }

    @Override
    public void onSetupToolbar() {
        super.onSetupToolbar();
    }

    @Override
    public void onGetBundleData(Bundle extras) {
        super.onGetBundleData(extras);
        // Defaults to false when the argument is missing.
        isToPaymentList = extras.getBoolean("ARG_IS_TO_PAYMENT_LIST", false);
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        // This layout must contain every id that the @BindView and @OnClick annotations name.
        setLayoutView(R.layout.fragment_menu);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Assigns the inherited baseManager with this fragment as its view, which routes the
        // GetUserInfoView callbacks here; the code below and every click handler depend on it.
        baseManager = new BaseManager<>(getContext(), this);
        if (baseManager.isUserLogin()){
            linearLayoutLoginDevice.setVisibility(View.VISIBLE);
        }else {
            linearLayoutLoginDevice.setVisibility(View.GONE);
        }

        initLiveChat();
        // Paints the screen from cached manager state straight away, without waiting for the
        // server.
        reloadInfo();

        // On the Play-store channel the other-app, line, order and refund rows and their dividers
        // are hidden; on any other channel they are shown. Both branches set visibility, so the
        // result does not depend on the layout's defaults.
        if (App.SYSTEM_STATUS.equalsIgnoreCase("android-googleplay")) {
            viewOtherApp.setVisibility(View.GONE);
            relativeLayoutOtherApp.setVisibility(View.GONE);
            linearLayoutLine.setVisibility(View.GONE);
            textViewOrder.setVisibility(View.GONE);
            relativeLayoutRefund.setVisibility(View.GONE);
            viewRefund.setVisibility(View.GONE);
        } else {
            viewOtherApp.setVisibility(View.VISIBLE);
            relativeLayoutOtherApp.setVisibility(View.VISIBLE);
            linearLayoutLine.setVisibility(View.VISIBLE);
            textViewOrder.setVisibility(View.VISIBLE);
            relativeLayoutRefund.setVisibility(View.VISIBLE);
            viewRefund.setVisibility(View.VISIBLE);
        }

        // The task row and its divider are hidden for this one channel value only.
        if (App.SYSTEM_STATUS.equalsIgnoreCase("android-ssdLh001")){
            lineTask.setVisibility(View.GONE);
            linearLayoutTask.setVisibility(View.GONE);
        }else {
            lineTask.setVisibility(View.VISIBLE);
            linearLayoutTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpdateFragment(Bundle bundle) {
        super.onUpdateFragment(bundle);
        // All three flags default to false. Binding a phone only repaints the mobile row from
        // local state, while a reload request or a finished payment triggers a server fetch.
        boolean isBindPhone = bundle.getBoolean("ARG_BIND_PHONE_NUMBER", false);
        boolean isReloadInfo = bundle.getBoolean("ARG_RELOAD_USER_INFO", false);
        boolean isPaymentDone = bundle.getBoolean("ARG_DONE_PAYMENT", false);

        if (isBindPhone) {
            initMobileInfo();
        }

        if (isReloadInfo || isPaymentDone) {
            getUserInfo();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when this menu is the current fragment, so resuming with another fragment
        // on top sends no request.
        if (getCurrentFragment() instanceof MenuFragment) {
            getUserInfo();
        }
    }

    /**
     * A view reaches the switch below only if its id is in the annotation's list. A new case
     * therefore also needs an entry there.
     */
    @OnClick({R.id.relative_layout_close, R.id.text_view_name, R.id.text_view_log_status,
            R.id.text_view_change_password, R.id.relative_layout_email,
            R.id.relative_layout_phone_number, R.id.linear_layout_subscript,
            R.id.relative_layout_redeem, R.id.toggle_switch, R.id.relative_layout_language,
            R.id.relative_layout_customer_service, R.id.text_view_history,
            R.id.text_view_user_agreement, R.id.text_view_privacy_policy,
            R.id.relative_layout_live_chat, R.id.relative_layout_feedback,
            R.id.text_view_store_rating, R.id.relative_layout_create_account,
            R.id.relative_layout_login, R.id.relative_layout_dns_set,
            R.id.relative_layout_device_login, R.id.image_view_facebook, R.id.image_view_ig,
            R.id.image_view_youtube, R.id.image_view_twitter, R.id.image_view_tumblr,
            R.id.relative_layout_refund, R.id.relative_layout_invitation,
            R.id.relative_layout_telegram_ch, R.id.relative_layout_telegram_en,
            R.id.relative_layout_Intelligent_model, R.id.linear_layout_new_line,
            R.id.linear_layout_task, R.id.relative_layout_sub, R.id.relative_layout_other_app})
    public void onViewClicked(View view) {
        // Cases that start a request (logout, refund, the web subscription) show progress, and
        // their callbacks hide it again; the other cases switch fragments or fire intents and
        // return at once.
        switch (view.getId()) {
            case R.id.text_view_change_password:
                switchFragment(ExchangePasswordFragment.newInstance("", "", "normal", ""));

                break;
            case R.id.linear_layout_task:
                switchToTaskFragment();
                break;
            case R.id.text_view_log_status:
                // When logged in, the status text acts as a logout button behind a confirm dialog;
                // when logged out, it opens the login screen.
                if (baseManager.isUserLogin()) {
                    logoutMethod();
                } else {
                    switchFragment(LoginMainFragment.newInstance(false));
                }
                break;
            case R.id.text_view_privacy_policy:
                switchFragment(WebViewBaseFragment.newInstance("/law/private.html",
                        getString(R.string.__t_settings_privacy_policy)));
                break;
            case R.id.text_view_user_agreement:
                switchFragment(WebViewBaseFragment.newInstance("/law/policy.html",
                        getString(R.string.__t_settings_user_agreement)));
                break;
            case R.id.relative_layout_create_account:
                switchFragment(RegisterFragment.newInstance(true));
                break;
            case R.id.relative_layout_login:
                switchFragment(LoginMainFragment.newInstance(true));
                break;
            case R.id.relative_layout_feedback:
                switchFragment(FeedbackFragment.newInstance());
                break;
            case R.id.image_view_facebook:
                newFacebookIntent("fb://profile/ExampleVpn-000000000000000",
                        "https://www.facebook.com/ExampleVpn-000000000000000");

                break;
            case R.id.image_view_ig:
                newInstagram("https://instagram.com/_u/examplevpn",
                        "https://www.instagram.com/examplevpn");

                break;
            case R.id.image_view_tumblr:
                String tumblrUrl = "https://examplevpn.tumblr.com/";
                newTumblr(tumblrUrl);

                break;
            case R.id.image_view_twitter:
                String twitterUrl = "https://twitter.com/examplevpn";
                newTwitter(twitterUrl);

                break;
            case R.id.image_view_youtube:
                String youTubeUrl = "https://www.youtube.com/channel/UC0000000000000000000000";
                newYouTube(youTubeUrl);

                break;
            case R.id.relative_layout_other_app:
                switchFragment(OtherAppFragment.newInstance());

                break;
            case R.id.relative_layout_dns_set:
                switchFragment(DnsFragment.newInstance());

                break;
            case R.id.relative_layout_live_chat:
                liveChat();

                break;
            case R.id.relative_layout_customer_service:
                switchFragment(ContactSupportFragment.newInstance());

                break;
            case R.id.text_view_history:
                switchFragment(PayHistoryFragment.newInstance());

                break;
            case R.id.text_view_store_rating:
                ratingApp();

                break;
            case R.id.relative_layout_refund:
                // Requests a web login URL; onSuccessGetWebLoginUrl opens it in a browser.
                getBrowserUrl();

                break;
            case R.id.relative_layout_sub:
                switchFragment(CheckSubscribeFragment.newInstance());
                break;
            case R.id.relative_layout_language:
                showLanguageOption();
                break;
            case R.id.linear_layout_subscript:
                // On the Play-store channel the row opens the web URL only when getIsToWeb equals
                // "1"; any other value makes the tap do nothing. Other channels open
                // PackageBuyFragment.
                if (App.SYSTEM_STATUS.equalsIgnoreCase("android-googleplay")) {
                    if (baseManager.getIsToWeb().equals("1"))
                        getBrowserUrl();
                } else {
                    switchFragment(PackageBuyFragment.newInstance());
                }
                break;
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.relative_layout_redeem:
                switchFragment(RedeemFragment.newInstance());
                break;
            case R.id.relative_layout_Intelligent_model:
                switchFragment(IntelligentFragment.newInstance());
                break;
            case R.id.relative_layout_invitation:
                // Works only for logged-in users; IsfreeForever chooses between the agent detail
                // screen and the free-to-agent screen.
                if (baseManager.isUserLogin()) {
                    if (baseManager.IsfreeForever()) {
                        switchFragment(AgentDetailFragment.newInstance());
                    } else {
                        switchFragment(FreeToAgentFragment.newInstance());
                    }
                }
                break;
            case R.id.relative_layout_phone_number:
                // Opens the SMS bind flow only when no mobile number is stored, so tapping a bound
                // number does nothing.
                if (ValidUtil.isEmpty(baseManager.getUserMobile()))
                    switchFragment(SendSMSFragment.newInstance("bind", ""));
                break;
            case R.id.relative_layout_device_login:
                switchFragment(LoginlistFragment.newInstance());
                break;
            case R.id.linear_layout_new_line:
                switchFragment(MemberFragment.newInstance());
                break;
            case R.id.relative_layout_telegram_ch:
                connectTelegram(telegramUrl_CH);
                break;
            case R.id.relative_layout_telegram_en:
                connectTelegram(telegramUrl_EN);
                break;
        }
    }

    @Override
    public void onSuccessGetUserInfo(GetUerResponse getUerResponse) {
        // The response object is not read here; reloadInfo repaints the rows from baseManager.
        hideProgress();
        reloadInfo();
    }

    @Override
    public void onSuccessLogout(LogoutResponse response) {
        hideProgress();
        // Server logout succeeded, so local session state is cleared and the auth screen opens.
        logout();
    }

    @Override
    public void onSuccessGetWebLoginUrl(GetWebLoginUrlResponse response) {
        hideProgress();
        openBrowser(response.getUrl());
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // The request path is compared without regard to case. Only logout and login-URL failures
        // show a dialog, so a failed user-info fetch just hides the progress.
        if (error.getUrl().equalsIgnoreCase("/user/logout"))
            showOneButtonsDialog(error.getMessage());
        else if (error.getUrl().equalsIgnoreCase("/other/loginurl"))
            showOneButtonsDialog(error.getMessage());
    }

    public void switchToTaskFragment() {
        Intent intent = new Intent(getContext(), TaskActivity.class);
        // CLEAR_TOP with NEW_TASK brings TaskActivity up in its own task and drops any activities
        // above an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    private void getUserInfo() {
        // A logged-out user sends no request, so no callback follows.
        if (baseManager.isUserLogin()) {
            baseManager.getUserInfo(new GetUserInfoRequest.Builder()
                    .token(baseManager.getLoginToken())
                    .context(getContext())
                    .build()
            );
        }
    }

    private void logoutMethod() {
        // The confirm button continues into vpnChecking; the cancel button only closes the dialog.
        showTwoButtonsDialog(getString(R.string.__t_home_logout),
                getString(R.string.__t_home_confirm_logout),
                getString(R.string.__t_home_logout),
                getString(R.string.__t_home_cancel_logout),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissTwoButtonsDialog();
                        vpnChecking();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissTwoButtonsDialog();
                    }
                });
    }

    private void callLogout() {
        showProgress();
        baseManager.logout(new LogoutRequest.Builder()
                .token(baseManager.getLoginToken())
                .context(getContext())
                .build()
        );
    }

    /**
     * Both branches end in callLogout: a connected session first goes through disconnectVPN, and
     * an idle one goes straight to the server request.
     */
    private void vpnChecking() {
        if (baseManager.isConnect()) {
            if (LocalVpnService.IsRunning) {
                // Clears the local VPN service's running flag before the tunnel is brought down.
                LocalVpnService.IsRunning = false;
            }
            disconnectVPN();
        } else {
            callLogout();
        }
    }

    private void logout() {
        // Drops the manager's subscriptions and stored preferences so the auth screen starts with
        // no session data.
        if (baseManager != null) {
            baseManager.unregisterAllSubscriptions();
            baseManager.clearSharedPref();
        }
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AuthActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Finishing the current activity keeps Back from returning to the logged-out menu.
            activity.finish();
        }
    }

    private void disconnectVPN() {
        // When there is no current tunnel or no stored connect model, the tunnel step is skipped
        // and logout is requested at once.
        showProgress();
        Tunnel tunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();
        NationalChildVPNModel vpnConnectModel = baseManager.getVpnConnectModel();
        if (tunnel == null || vpnConnectModel == null) {
            callLogout();

        } else {
            setTunnelStateWithPermissionsResult(tunnel, false);
        }

    }

    private void setTunnelStateWithPermissionsResult(Tunnel tunnel, boolean state) {
        // Tunnel.State.of(false) asks for the down state. whenComplete runs on success and on
        // failure alike, so logout goes ahead even when stopping the tunnel fails; the throwable
        // is ignored.
        tunnel.setState(Tunnel.State.of(state)).whenComplete((newState, throwable) -> {
            hideProgress();
            callLogout();
        });
    }

    private void initLanguage() {
        // Order matters: the list must exist before checkSelectedLanguage maps the stored code
        // onto its positions and before setPicker loads it.
        optionLanguageList = getLanguageList();
        checkSelectedLanguage();
        languageOptionsPickerView = AppUtil.generateOptionsPickerView(getContext(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes optionLanguageList. Picking row 2, for example, gives
                        // the Persian label, getLanguageCode turns it into "fa", which is stored,
                        // applied through changeLanguage and shown on the row.
                        selectedLanguagePosition = options1;
                        String languageCode = getLanguageCode(optionLanguageList.get(options1));
                        LogUtil.logInfo("SplashActivity", "language code local-" + optionLanguageList.get(options1));
                        LogUtil.logInfo("SplashActivity", "language code local-" + languageCode);
                        baseManager.setLanguageCode(languageCode);

                        changeLanguage(languageCode);

                        textViewLanguage.setText(optionLanguageList.get(options1));
                    }
                });

        // The dismiss listener has an empty body, so closing the picker without choosing changes
        // nothing.
        languageOptionsPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });

        languageOptionsPickerView.setPicker(optionLanguageList);
    }

    private void showLanguageOption() {

        hideKeyboard();
        // Clamps the -1 "no match" marker to the first row.
        languageOptionsPickerView.setSelectOptions(selectedLanguagePosition < 0 ? 0 :
                selectedLanguagePosition);
        languageOptionsPickerView.show();
    }

    /**
     * Compares against the localized label strings without regard to case, so it matches only
     * labels produced by the current locale's resources; an empty or unknown label returns "".
     */
    private String getLanguageCode(String language) {
        String languageCode = "";
        if (!ValidUtil.isEmpty(language)) {
            if (language.equalsIgnoreCase(getString(R.string.__t_settings_english))) {
                languageCode = "en";
            } else if (language.equalsIgnoreCase(getString(R.string.__t_settings_chines_simplified))) {
                languageCode = "cn";
            } else if (language.equalsIgnoreCase(getString(R.string.__t_settings_chines_traditional))) {
                languageCode = "tw";
            } else if (language.equalsIgnoreCase(getString(R.string.__t_settings_persian))) {
                languageCode = "fa";
            }
        }
        return languageCode;
    }

    /**
     * The reverse of getLanguageCode: "tw" gives the Traditional Chinese label, while an empty or
     * unknown code gives "" and leaves the row blank.
     */
    private String getLanguage(String languageCode) {
        String language = "";
        if (!ValidUtil.isEmpty(languageCode)) {
            if (languageCode.equalsIgnoreCase("en")) {
                language = getString(R.string.__t_settings_english);
            } else if (languageCode.equalsIgnoreCase("cn")) {
                language = getString(R.string.__t_settings_chines_simplified);
            } else if (languageCode.equalsIgnoreCase("tw")) {
                language = getString(R.string.__t_settings_chines_traditional);
            } else if (languageCode.equalsIgnoreCase("fa")) {
                language = getString(R.string.__t_settings_persian);
            }
        }
        return language;
    }

    /**
     * A code that is empty or unmatched leaves selectedLanguagePosition unchanged. The indices
     * here must follow the order of getLanguageList.
     */
    private void checkSelectedLanguage() {
        String language = baseManager.getLanguageCode();
        if (!ValidUtil.isEmpty(language)) {
            if (language.equalsIgnoreCase("en")) {
                selectedLanguagePosition = 0;
            } else if (language.equalsIgnoreCase("tw")) {
                selectedLanguagePosition = 1;
            } else if (language.equalsIgnoreCase("fa")) {
                selectedLanguagePosition = 2;
            }
        }
    }

    /**
     * Labels come from string resources, so the list is in the current locale's language.
     */
    private List<String> getLanguageList() {
        List<String> languageList = new ArrayList<>();
        languageList.add(getString(R.string.__t_settings_english));
        languageList.add(getString(R.string.__t_settings_chines_traditional));
        languageList.add(getString(R.string.__t_settings_persian));
        return languageList;
    }

    private void reloadInfo() {
        // Expiry values are stored as seconds and multiplied by 1000 to get milliseconds for Date;
        // for example "60" becomes 60000 ms.
        if (baseManager.getValidateWithChecking()) {
            linearLayoutVipDate.setVisibility(View.VISIBLE);
            Date FREEEndDate = new Date(ParseUtil.parseLong(baseManager.getValidate()) * 1000L);
            textViewExpireDate.setText(DateUtil.getDateStringServer(FREEEndDate));
        } else {
            linearLayoutVipDate.setVisibility(View.GONE);
        }

        if (baseManager.getGameValidateWithChecking()) {
            linearLayoutGameDate.setVisibility(View.VISIBLE);
            Date gameEndDate = new Date(ParseUtil.parseLong(baseManager.getGameValidate()) * 1000L);
            textViewGameExpireDate.setText(DateUtil.getDateStringServer(gameEndDate));
        } else {
            linearLayoutGameDate.setVisibility(View.GONE);
        }

        // When IsfreeService is true the free-date row is hidden, whatever the free validity says.
        if (baseManager.IsfreeService()) {
            linearLayoutFreeDate.setVisibility(View.GONE);
        } else {
            if (baseManager.getFreeValidateWithChecking()) {
                linearLayoutFreeDate.setVisibility(View.VISIBLE);
                Date FREEEndDate = new Date(ParseUtil.parseLong(baseManager.getFreeValidate()) * 1000L);
                textViewFreeExpireDate.setText(DateUtil.getDateStringServer(FREEEndDate));
            } else {
                linearLayoutFreeDate.setVisibility(View.GONE);
            }
        }

        textViewLanguage.setText(getLanguage(baseManager.getLanguageCode()));
        // Rebuilding the picker here keeps its labels and position in step after a language change
        // or a data reload.
        initLanguage();

        // Fills the version format string with the version name and the version code.
        textViewVersion.setText(getString(R.string.__t_settings_version, getVersionName(),
                getVersionCode()));

        // Switches each row between its logged-in and skip-login form. On the Play-store channel
        // the history row's visibility is left untouched in the logged-in branch.
        if (baseManager.isUserLogin()) {
            relativeLayoutAutomaticProtectSkipLogin.setVisibility(View.GONE);
            relativeLayoutAutomaticProtectLogin.setVisibility(View.VISIBLE);
            linearLayoutSkipLogin.setVisibility(View.GONE);
            if (!App.SYSTEM_STATUS.equalsIgnoreCase("android-googleplay")) {
                textViewHistory.setVisibility(View.VISIBLE);
            }
            linearLayoutLoginInfo.setVisibility(View.VISIBLE);
        } else {
            relativeLayoutAutomaticProtectSkipLogin.setVisibility(View.VISIBLE);
            relativeLayoutAutomaticProtectLogin.setVisibility(View.GONE);
            linearLayoutSkipLogin.setVisibility(View.VISIBLE);
            textViewHistory.setVisibility(View.GONE);
            linearLayoutLoginInfo.setVisibility(View.GONE);
        }

        // An empty stored name clears the field rather than keeping older text.
        if (!ValidUtil.isEmpty(baseManager.getUserName())) {
            textViewName.setText(baseManager.getUserName());
        } else {
            textViewName.setText("");
        }
        textViewPassword.setText("111111");
        // The e-mail row is bound but was never filled; it shows the stored address.
        textViewEmail.setText(baseManager.getUserEmail());

        initMobileInfo();
    }

    private void initMobileInfo() {
        // A stored number hides the bind prompt with INVISIBLE, which keeps its space, and shows
        // the code and number in black; with no number, the code view shows a gray phone label and
        // the bind prompt appears.
        if (!ValidUtil.isEmpty(baseManager.getUserMobile())) {
            textViewPhoneNumberBind.setVisibility(View.INVISIBLE);
            textViewPhoneNumber.setVisibility(View.VISIBLE);
            String phoneCode = "";
            String phoneNumber = "";
            if (!ValidUtil.isEmpty(baseManager.getUserMobileCode())) {
                phoneCode = baseManager.getUserMobileCode();
            }
            if (!ValidUtil.isEmpty(baseManager.getUserMobile())) {
                phoneNumber = baseManager.getUserMobile();
            }

            textViewPhoneNumberCode.setText(phoneCode);
            textViewPhoneNumber.setText(phoneNumber);
            textViewPhoneNumberCode.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app_black));
        } else {
            textViewPhoneNumberCode.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app_gray_light));
            textViewPhoneNumberCode.setText(getContext().getString(R.string.__t_settings_phone));
            textViewPhoneNumber.setVisibility(View.GONE);
            textViewPhoneNumberBind.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the Facebook page. When any of the listed packages is installed, the version code of
     * the main app package picks the URI: at or above the threshold, webUrl is wrapped in a
     * facewebmodal URI, and below it appUrl is used. With none installed, webUrl goes to a
     * browser. Any exception is printed and swallowed.
     */
    public void newFacebookIntent(String appUrl, String webUrl) {
        try {
            String facebookUrl;
            if (isAppInstalled(getContext(), "com.facebook.orca") ||
                    isAppInstalled(getContext(), "com.facebook.katana") ||
                    isAppInstalled(getContext(), "com.example.facebook") ||
                    isAppInstalled(getContext(), "com.facebook.android")) {
                int versionCode = getContext().getPackageManager()
                        .getPackageInfo("com.facebook.katana", 0).versionCode;
                if (versionCode >= 3002850) {
                    facebookUrl = "fb://facewebmodal/f?href=" + webUrl;
                } else {
                    facebookUrl = appUrl;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
                startActivity(intent);
            } else {
                facebookUrl = webUrl;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setPackage restricts the intent to the Instagram app; if it is not installed, startActivity
     * throws ActivityNotFoundException and the web URL opens instead.
     */
    public void newInstagram(String appUrl, String webUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(appUrl));

            intent.setPackage("com.instagram.android");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String instagramUrl;
            instagramUrl = webUrl;
            // Open Instagram in the browser
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl)));
        }
    }

    /**
     * Checks the explicit component with queryIntentActivities before starting it. An empty
     * result, meaning the app or activity is absent, sends the same URL to a browser.
     */
    public void newYouTube(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setComponent(new ComponentName("com.google.android.youtube", "com.google.android.youtube.PlayerActivity"));

        if (getAppContext().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            getAppContext().startActivity(intent);
        } else {
            String youTubeUrl = url;
            //open youtube on browser without app
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youTubeUrl)));
        }
    }

    /**
     * Same pattern as newInstagram, restricted to the Twitter package, with the same URL reused
     * for the browser fallback.
     */
    public void newTwitter(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            intent.setPackage("com.twitter.android");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

            String twitterUrl = url;
            // Open twitter on browser without app
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl)));
        }
    }

    /**
     * Same pattern as newTwitter, restricted to the Tumblr package.
     */
    public void newTumblr(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            intent.setPackage("com.tumblr");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

            String tumblrUrl = url;
            // Open tumblr on browser without app
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tumblrUrl)));
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, and
     * that exception is the false branch.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds a market: details URI from this app's package name. The flags open the store as its
     * own document and task and keep it off the back stack.
     */
    public void ratingApp() {
        Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getContext().getPackageName())));
        }
    }

    /**
     * The result arrives in onSuccessGetWebLoginUrl or onErrorResponse, and both hide this
     * progress indicator.
     */
    public void getBrowserUrl() {
        showProgress();
        baseManager.getWebLoginUrl(new GetWebLoginUrlRequest.Builder()
                .context(getContext())
                .build()
        );
    }

    public void openBrowser(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Tries the Telegram app first and falls back to any ACTION_VIEW handler for the same URL when
     * the app is missing.
     */
    public void connectTelegram(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage("org.telegram.messenger");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    private void initLiveChat() {
    }

    public void liveChat() {
    }
}
