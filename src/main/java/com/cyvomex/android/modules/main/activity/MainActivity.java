/*
 * Runs the home screen of a VPN client. It loads the node list, draws a pin on a zoomable map for
 * each nation, and hosts MainFragment or NationalChildVPNFragment in a bottom sheet. Regular nodes
 * connect through a GoBackend Tunnel built from keys the server returns; nodes whose country code
 * equals cmccKey instead start LocalVpnService with the node's public_key as the proxy URL. A
 * typical connect runs connectService, then requestKeyFromServer, onSuccessConnect, connectVPN, an
 * optional consent round-trip, setTunnelStateWithPermissionsResult and finally setVpnStatus. The
 * vpnConnectModel field and baseManager's stored connect model and isConnect flag carry the
 * connection state between these asynchronous callbacks.
 */
package com.cyvomex.android.modules.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.app.App;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.model.TunnelManager;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.baseurl.request.GetDomainListRequest;
import com.cyvomex.android.modules.bind.activity.BindActivity;
import com.cyvomex.android.modules.main.fragment.MainFragment;
import com.cyvomex.android.modules.main.fragment.NationalChildVPNFragment;
import com.cyvomex.android.modules.main.model.AnnouncementModel;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.cyvomex.android.modules.main.model.NationalVPNModel;
import com.cyvomex.android.modules.main.model.PointModel;
import com.cyvomex.android.modules.main.request.ConnectRequest;
import com.cyvomex.android.modules.main.request.DefaultServiceRequest;
import com.cyvomex.android.modules.main.request.GetAllNationalVPNRequest;
import com.cyvomex.android.modules.main.request.ImageStatusRequest;
import com.cyvomex.android.modules.main.response.ConnectResponse;
import com.cyvomex.android.modules.main.response.DefaultNodeResponse;
import com.cyvomex.android.modules.main.response.GetAllNationalVPNResponse;
import com.cyvomex.android.modules.main.response.GetAnnouncementResponse;
import com.cyvomex.android.modules.main.response.GetUerResponse;
import com.cyvomex.android.modules.main.response.ImageStatusResponse;
import com.cyvomex.android.modules.main.response.LogoutResponse;
import com.cyvomex.android.modules.main.view.ConnectivityReceiverListener;
import com.cyvomex.android.modules.main.view.GetAllNationalVPNView;
import com.cyvomex.android.modules.member.activity.MemberActivity;
import com.cyvomex.android.modules.message.activity.MessageActivity;
import com.cyvomex.android.modules.message.response.GetWebLoginUrlResponse;
import com.cyvomex.android.modules.service.UpdateAppService;
import com.cyvomex.android.modules.task.activity.AgentDetailActivity;
import com.cyvomex.android.modules.task.activity.SharePromoteActivity;
import com.cyvomex.android.util.AppValidUtil;
import com.cyvomex.android.viewmodel.Interfacelocal;
import com.cyvomex.android.viewmodel.Peerlocal;
import com.cyvomex.android.widget.PinView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.cyvomex.android.widget.carbon.widget.FrameLayout;
import com.cyvomex.android.widget.vpnwidget.UpdateService;
import com.cyvomex.android.widget.vpnwidget.VpnWidget;
import com.cyvomex.config.Config;
import com.cyvomex.config.Peer;
import com.cyvomex.ss.core.AppProxyManager;
import com.cyvomex.ss.core.LocalVpnService;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.MediaUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.SettingsUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.SmoothNestedScrollView;
import com.lib.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Receives the results of baseManager's network requests through GetAllNationalVPNView callbacks
 * and the proxy service's state through onStatusChanged. Every error arrives in onErrorResponse,
 * which tells requests apart by their URL.
 */
public class MainActivity extends AppBaseActivity implements GetAllNationalVPNView, LocalVpnService.onStatusChangedListener {

    /**
     * Shared by several error dialogs. Each new dialog replaces the reference, and each click
     * listener dismisses whatever errorDialog holds at click time, so only the newest error dialog
     * is closed by its button.
     */
    AlertDialog errorDialog;
    private AlertDialog busyDialog;

    private AlertDialog taskDialog;

    @BindView(R.id.image_view_map)
    PinView imageViewMap;

    @BindView(R.id.shadow)
    View shadow;

    /**
     * Holds a tunnel that is waiting for the system VPN consent screen. It is set in connectVPN
     * and consumed, then cleared, in onActivityResult when consent is granted.
     */
    public Tunnel pendingTunnel;
    /**
     * Marks a consent result for the GoBackend tunnel. It differs from
     * START_VPN_SERVICE_REQUEST_CODE so onActivityResult can tell the two VPN paths apart.
     */
    private final static int REQUEST_CODE_VPN_PERMISSION = 23491;

    private AlertDialog announcementDialog;

    AlertDialog imageDialog;
    private AlertDialog successDialog;
    private AlertDialog firstImageDialog;
    GetAnnouncementResponse getAnnouncementResponse;
    /**
     * Runs delayed map work on the thread that created the activity. It is used by the map's
     * onReady callback.
     */
    private final Handler handler = new Handler();
    /**
     * The node currently being connected or connected. It is assigned in onSuccessDefaultService,
     * connectService and onSuccessGetAllNationalVPN, and is mirrored into baseManager so later
     * callbacks can read it back.
     */
    private NationalChildVPNModel vpnConnectModel;
    private AlertDialog cmccDialog;
    /**
     * Compared case-insensitively with a node's country code to choose the LocalVpnService path
     * instead of the tunnel path.
     */
    private String cmccKey = "CMCC";
    private AlertDialog displayDialog;
    private boolean checkConnected;
    /**
     * Requested on-state for the proxy service. It starts true and is set to false by a cancelled
     * consent or an invalid proxy URL.
     */
    private boolean isChecked = true;
    /**
     * Mirrors the running flag from the most recent onStatusChanged call. isCMCCConnected reads
     * this field, not LocalVpnService.IsRunning.
     */
    private boolean isCMCCConnect = false;
    /**
     * Created in initView. moveFragmentToBottom, moveFragmentToTop and
     * isBottomSheetBehaviorFullScreen dereference it, so they must not be called before onBindData
     * has run initView.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    @BindView(R.id.linear_layout_vpn_connection)
    RelativeLayout linearLayoutVpnConnection;

    @BindView(R.id.text_view_vpn_status)
    RegularFontTextView textViewVpnStatus;

    @BindView(R.id.text_view_circle)
    RegularFontTextView textViewCircle;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.nested_scroll_view)
    SmoothNestedScrollView nestedScrollView;

    @BindView(R.id.relative_layout_bell)
    RelativeLayout relativeLayoutBell;

    @BindView(R.id.relative_layout_setting)
    RelativeLayout relativeLayoutSetting;

    @BindView(R.id.image_view_setting)
    CircleImageView imageViewSetting;

    @BindView(R.id.image_view_notification)
    CircleImageView imageViewNotification;

    @BindView(R.id.image_view_messge)
    CircleImageView imageViewMessage;

    @BindView(R.id.relative_layout_task)
    RelativeLayout relativeLayoutTask;

    @BindView(R.id.image_newyear)
    ImageButton imageNewyear;

    /**
     * Read in onErrorResponse to choose the unstable-network message for a failed connect.
     * setVpnStatus clears it whenever a connection shows as on.
     */
    private boolean isReconnectVPN;

    /**
     * The proxy URL for LocalVpnService, taken from the node's public_key in connectShadowSock. It
     * is kept in a field so startVPNService can still read it after the consent activity returns.
     */
    private String shadowSockUrl = "";
    private static final int START_VPN_SERVICE_REQUEST_CODE = 1985;

    /**
     * Posts the delayed jump to the phone-binding screen. onDestroy removes the pending runnable
     * so BindActivity is not opened after this activity is gone.
     */
    private Handler handlerToBindPhone = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            switchOtherActivity();
        }
    };

    /**
     * Created in initShadowSock only when isLollipopOrAbove is true. connectShadowSock
     * dereferences it without a null check.
     */
    AppProxyManager appProxyManager;

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_main);

        setFrameLayoutView(R.id.frame_layout_main);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // baseManager must exist before anything else in this method runs, because every later
        // step reads preferences or sends requests through it; its callbacks come back to this
        // activity's view methods.
        baseManager = new BaseManager<>(this, this);
        statusBarControl(true);
        // initShadowSock runs before any connect attempt, so the status listener is registered
        // before LocalVpnService can report a change.
        initShadowSock();
        initView();
        whatNew();
        firstTimeDisplay();

        Intent intent = getIntent();

        // Both extras come from whoever started the activity. When testing is true, a status of
        // "fail" (in any case) shows the failure dialog, and any other value, including a missing
        // one, shows the success dialog. Announcements are fetched only when testing is false.
        boolean testing = intent.getBooleanExtra("testing", false);
        String status = intent.getStringExtra("status");

        if (testing) {
            if (!ValidUtil.isEmpty(status) && status.equalsIgnoreCase("fail")) {
                successDialog = createOneButtonDialog("", getString(R.string.__t_credit_card_payment_fail), getString(R.string.__t_global_text_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                successDialog.dismiss();
                            }
                        });
                successDialog.show();
            } else {
                successDialog = createOneButtonDialog("", getString(R.string.__t_credit_card_payment_success), getString(R.string.__t_global_text_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                successDialog.dismiss();
                            }
                        });
                successDialog.show();
            }
        } else {
            getAnnouncement();
        }

        // The version check reads baseManager state, and the update dialog's download path goes
        // through downApkCheckPermission, checkPermission and onAllPermissionsGranted before
        // download starts the service.
        if (baseManager.hasNewVersion())
            showUpdateRequiredDialog();
        // Starts the node-list request. Its result drives onSuccessGetAllNationalVPN, which
        // restores connection state and reveals the map and bottom sheet, so the screen stays
        // hidden until it arrives.
        getAllNationalVPN();

        // Runs only for a logged-in user without a stored mobile number.
        if (baseManager.isUserLogin() && ValidUtil.isEmpty(baseManager.getUserMobile())) {
            baseManager.setUserNameLocal(baseManager.getUserName());
            // Worked count: starting from 0, launches one to five store 1 through 5, and the sixth
            // reads 5, resets the count to 0 and posts the binding screen 800 ms later.
            int bindCount = baseManager.getBindPhoneNumber();

            // Open the phone binding screen on every sixth launch without a bound mobile number
            if (bindCount == 5) {
                baseManager.setBindPhoneNumber(0);
                handlerToBindPhone.postDelayed(runnable, 800);
            } else {
                baseManager.setBindPhoneNumber(bindCount + 1);
            }
        }

        // Called by the application object when connectivity changes. On loss it clears the
        // connected flag and tears the VPN down. Otherwise it switches to the UI thread, marks the
        // VPN as connected, shows the stored node's name, and sets the child fragment's button to
        // the disconnect text.
        Application.getInstance().setConnectivityListener(vpnLost -> {
            if (vpnLost) {
                baseManager.setIsConnect(false);
                disconnectService();
            } else {
                runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    public void run() {
                        baseManager.setIsConnect(true);
                        NationalChildVPNModel nationalChildVPNModel = baseManager.getVpnConnectModel();
                        if (!ValidUtil.isEmpty(nationalChildVPNModel))
                            setVpnStatus(nationalChildVPNModel.getNationName(), false);

                        if (getCurrentFragment() instanceof NationalChildVPNFragment) {
                            ((NationalChildVPNFragment) getCurrentFragment()).setConnectingText(
                                    getString(R.string.__t_home_disconnect));
                        }
                    }
                });
            }
        });
        textViewVpnStatus.setSelected(true);

        // Evaluated once per onBindData and cached. is4G reads this cached value instead of
        // querying the SIM again.
        isCMCC = isCmCC();
        // Starts UpdateService each time the activity binds its data.
        Intent startServiceIntent = new Intent(this, UpdateService.class);
        startService(startServiceIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MessageActivity is opened after the notification flag is cleared, so on return this
        // hides the unread indicator.
        notification();
    }

    @Override
    public void onBackPressed() {
        // On the root MainFragment, back presses go through the double-press-to-exit path. On any
        // other fragment they go to the base class's back handling.
        if (getCurrentFragment() instanceof MainFragment) {
            onLastFragmentBackPressed();
        } else {
            super.onBackPressed(null);
        }
    }

    @Override
    public void onLastFragmentBackPressed() {
        doublePressToExit(MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Removes the binding-screen runnable that may still be pending, and unregisters the
        // status listener added in initShadowSock so the two calls stay paired.
        handlerToBindPhone.removeCallbacks(runnable);
        LocalVpnService.removeOnStatusChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the GoBackend consent screen. With consent and a pending tunnel, the tunnel is
        // brought up. A refusal, or RESULT_OK with no pending tunnel, only hides the progress
        // indicator.
        if (requestCode == REQUEST_CODE_VPN_PERMISSION) {
            if (resultCode == RESULT_OK && pendingTunnel != null) {
                setTunnelStateWithPermissionsResult(pendingTunnel, true);
                pendingTunnel = null;
            } else {
                hideProgress();
            }
        } else if (requestCode == START_VPN_SERVICE_REQUEST_CODE) {
            // Result of LocalVpnService.prepare's consent screen. Granted consent continues
            // straight to startVPNService with the shadowSockUrl stored before the screen opened.
            if (resultCode == RESULT_OK) {
                startVPNService();
            } else {
                // A cancelled consent leaves isChecked false until the next connectShadowSock call
                // resets it.
                isChecked = false;
                onLogReceived("canceled.");
            }
        }
    }

    @Override
    public void onAllPermissionsGranted(String[] permissions) {
        // Reached after checkPermission's storage permissions are all granted. Only then is the
        // update download started.
        download();
    }

    @Override
    public void downApkCheckPermission() {
        // Entry point for the update-download flow. It asks for storage permissions, and
        // onAllPermissionsGranted continues it.
        checkPermission();
    }

    @OnClick({R.id.but_task, R.id.relative_layout_task, R.id.image_view_messge, R.id.relative_layout_bell,
            R.id.image_view_setting, R.id.relative_layout_setting})
    public void onViewClicked(View view) {
        // Each action is bound to two views, the icon and its surrounding layout, so a tap on
        // either does the same thing.
        switch (view.getId()) {
            case R.id.but_task:
            case R.id.relative_layout_task:
                // The task screen needs a login. Otherwise a dialog is shown whose OK button goes
                // to the login screen.
                if (baseManager.isUserLogin()) {
                    switchToAgentDetailFragment();
                } else {
                    taskDialog = createOneButtonDialog("", getString(R.string._t_task_please_login), getString(R.string.__t_home_ok),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    taskDialog.dismiss();
                                    switchToLoginFragment(MainActivity.this);
                                }
                            });
                    taskDialog.show();
                }
                break;
            case R.id.image_view_messge:
            case R.id.relative_layout_bell:
                switchToMessageFragment();
                break;
            case R.id.image_view_setting:
            case R.id.relative_layout_setting:
                switchToMenuFragment(false);
                break;
            default:
                break;
        }
    }

    public void checkPermission() {
        checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void download() {
        // The download URL stored by baseManager's version check is handed to UpdateAppService as
        // the "downLoadUrl" extra.
        String downLoadUrl = baseManager.getVersionUrl();
        Intent intent = new Intent(this, UpdateAppService.class);
        intent.putExtra("downLoadUrl", downLoadUrl);
        startService(intent);
    }

    @Override
    public void onSuccessGetUserInfo(GetUerResponse getUerResponse) {

    }

    @Override
    public void onSuccessDefaultService(DefaultNodeResponse defaultNodeResponse) {
        // Response to getDefaultPort's request, which picks the node to connect to automatically.
        hideProgress();

        if (!ValidUtil.isEmpty(defaultNodeResponse)) {
            NationalChildVPNModel nationalChildVPNModelDefaults = defaultNodeResponse.getDefaultnode();
            NationalChildVPNModel nationalChildVPNModelHistory = defaultNodeResponse.getHistory();
            int userMemberVip = baseManager.getUserMemberVip();

            // The history node is used only when it has a nation key and the user's VIP level is
            // at least its vlevel. For example, VIP 1 with history vlevel "2" falls back to the
            // default node, while VIP 2 keeps the history node.
            if (ValidUtil.isEmpty(nationalChildVPNModelHistory) || ValidUtil.isEmpty(nationalChildVPNModelHistory.getNationKey())) {
                vpnConnectModel = nationalChildVPNModelDefaults;
            } else {
                if (userMemberVip >= ParseUtil.parseInt(nationalChildVPNModelHistory.getVlevel())) {
                    vpnConnectModel = nationalChildVPNModelHistory;
                } else {
                    vpnConnectModel = nationalChildVPNModelDefaults;
                }
            }

            // A node without a nation key starts nothing. The model is stored in baseManager
            // before connecting because later callbacks, such as onStatusChanged and the busy
            // dialog's continue button, read it back from there.
            if (!ValidUtil.isEmpty(vpnConnectModel) && !ValidUtil.isEmpty(vpnConnectModel.getNationKey())) {
                baseManager.setVpnConnectModel(vpnConnectModel);
                // A node matching cmccKey starts the proxy with its public_key. Any other node
                // asks the server for tunnel keys, and the reply comes back in onSuccessConnect.
                if (vpnConnectModel.getCountryCode().equalsIgnoreCase(cmccKey)) {
                    connectShadowSock(vpnConnectModel.getPublic_key());
                } else {
                    requestKeyFromServer(vpnConnectModel.getNationKey(), false);
                }
            }
        }
    }

    @Override
    public void onSuccessConnect(ConnectResponse response, boolean reconnect) {
        // Called with server keys for vpnConnectModel. The reconnect flag is passed through to
        // connectVPN.
        LogUtil.logError("Main", "onSuccessConnect-" + !ValidUtil.isEmpty(vpnConnectModel));

        // A connect response that arrives with no target node in vpnConnectModel is ignored.
        if (response != null && !ValidUtil.isEmpty(vpnConnectModel)) {

            // A node matching cmccKey starts the proxy, and the response's keys are not used.
            if (vpnConnectModel.getCountryCode().equalsIgnoreCase(cmccKey)) {
                connectShadowSock(vpnConnectModel.getPublic_key());
            } else {
                // The response's end_point is used as the port. For a nation IP "A" and a returned
                // end_point "P", the peer endpoint becomes "A:P".
                response.setEnd_point(vpnConnectModel.getNationIpAddress() + ":" + response.getEnd_point());
                response.setAllow_ips("0.0.0.0/0");
                response.setDns(baseManager.getDnsPort());
                connectVPN(response, vpnConnectModel.getNationName(), reconnect);
            }
        }
    }

    @Override
    public void onSuccessDisConnect(ConnectResponse response) {
        // The server acknowledged the disconnect. The local tunnel or proxy was already stopped by
        // the caller.
        hideProgress();
    }

    @Override
    public void onSuccessLogout(LogoutResponse response) {

    }

    @Override
    public void onSuccessGetAnnouncement(GetAnnouncementResponse getAnnouncementResponse) {
        // Splits announcements by type. Type "8" items go to the ad list and are shown all at
        // once. Every other item goes into a chain in which each dialog opens the next when it is
        // dismissed.
        if (!ValidUtil.isEmpty(getAnnouncementResponse)) {
            this.getAnnouncementResponse = getAnnouncementResponse;
            List<AnnouncementModel> announcementModelList = getAnnouncementResponse.getAnnouncementModelList();
            List<AnnouncementModel> announcementModelImageList = new ArrayList<>();
            List<AnnouncementModel> announcementModelNoImageList = new ArrayList<>();

            if (!ValidUtil.isEmpty(announcementModelList)) {
                for (int i = 0; i < announcementModelList.size(); i++) {
                    AnnouncementModel announcementModel = announcementModelList.get(i);
                    if (announcementModel.getType().equalsIgnoreCase("8"))
                        announcementModelImageList.add(announcementModel);
                    else
                        announcementModelNoImageList.add(announcementModel);
                }
            }
            // The chain starts at position 0. checkAnnouncement returns at once for an empty list,
            // so calling it unconditionally does no harm.
            checkAnnouncement(announcementModelNoImageList, 0);
            if (!ValidUtil.isEmpty(announcementModelImageList)) {
                for (int i = 0; i < announcementModelImageList.size(); i++) {
                    AnnouncementModel model = announcementModelImageList.get(i);
                    // The announcement's content is passed as the ad image URL, and downurl as the
                    // link the image opens.
                    showAdsImage(getAnnouncementResponse, model.getContent(), model.getDownurl());
                }
            }
        }
    }

    @Override
    public void onSuccessGetAllNationalVPN(GetAllNationalVPNResponse getAllNationalVPNResponse) {
        // Reconciles the saved state with what is actually running before the node list is shown.
        // If a VPN is up and the saved flag says connected, the proxy node replays its status or
        // restarts, and the tunnel node re-applies UP so that setVpnStatus redraws the UI.
        if (vpnIsConnect()) {
            if (baseManager.isConnect()) {
                vpnConnectModel = baseManager.getVpnConnectModel();
                if (vpnConnectModel.getCountryCode().equalsIgnoreCase(cmccKey)) {
                    if (LocalVpnService.IsRunning) {
                        // LocalVpnService is already running, so its on-state is replayed through
                        // the listener instead of starting the service again. The status string is
                        // ignored there.
                        onStatusChanged("", true);
                    } else {
                        connectShadowSock(vpnConnectModel.getPublic_key());
                    }
                } else {
                    Tunnel tunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();
                    if (tunnel == null || vpnConnectModel == null) {
                        connectService(vpnConnectModel);
                    } else {
                        setTunnelStateWithPermissionsResult(tunnel, true);
                    }
                }
            } else {
                setVpnStatus("");
            }
        } else {
            // No VPN is actually up, so a stale connected flag is cleared so that the map and
            // status bar agree with the system.
            if (baseManager.isConnect())
                baseManager.setIsConnect(false);
            setVpnStatus("");
        }

        hideExceptionLayout();
        hideProgress();
        // Only a non-empty list is saved. The map pins, MainFragment, checkConnectedMaker and
        // checkSelectedMaker all read the list from baseManager, not from this response.
        if (!ValidUtil.isEmpty(getAllNationalVPNResponse.getNationalVPNModelList())) {
            baseManager.setAllNationalVPNResponse(getAllNationalVPNResponse);
            addMakerOnMap(getAllNationalVPNResponse);
            nestedScrollView.setVisibility(View.VISIBLE);
            relativeLayoutSetting.setVisibility(View.VISIBLE);
            relativeLayoutBell.setVisibility(View.VISIBLE);
            relativeLayoutTask.setVisibility(View.VISIBLE);

            // An existing MainFragment is refreshed through onResume instead of being replaced,
            // which keeps its place in the fragment stack.
            if (getCurrentFragment() instanceof MainFragment) {
                getCurrentFragment().onResume();
            } else {
                switchToMainFragment();
            }
        } else {
            // An empty list shows the exception layout. Its retry button reaches
            // onClickButtonRetry, which asks for the list again.
            showExceptionLayout(getString(R.string.__t_global_text_no_result_shows));
        }
    }

    @Override
    public void onSuccessFreeConnect(ConnectResponse connectResponse) {

    }

    @Override
    public void onSuccessDisFreeConnect(ConnectResponse connectResponse) {
        hideProgress();
    }

    @Override
    public void onSuccessGetWebLoginUrl(GetWebLoginUrlResponse getWebLoginUrlResponse) {

    }

    @Override
    public void onSuccessImageStatus(ImageStatusResponse imageStatusResponse) {
        // Whether the animated image is shown is decided by baseManager's stored flag, which
        // initGifDisplay reads.
        initGifDisplay();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        // Progress is hidden for any failed request. Dialogs are skipped while the activity is
        // finishing, because showing a dialog on a finishing activity can fail.
        hideProgress();
        if (!isFinishing()) {
            // Request URLs are matched case-insensitively. A URL with no matching branch gets no
            // dialog, but still reaches the button-text reset below.
            if (retrofitError.getUrl().equalsIgnoreCase("/index/nodealllist")) {
                imageViewMap.setZoomEnabled(false);
                // Status "1003" on the node list only offers OK. Any other status offers a retry
                // that calls getAllNationalVPN again.
                if (retrofitError.getStatusCode().equals("1003")) {
                    errorDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_global_text_ok),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    errorDialog.dismiss();

                                }
                            });
                } else {
                    errorDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_global_text_retry),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    errorDialog.dismiss();
                                    getAllNationalVPN();
                                }
                            });
                }
                errorDialog.show();
            } else if (retrofitError.getUrl().equalsIgnoreCase("/vpn/disconnect")) {
                imageViewMap.setZoomEnabled(false);
            } else if (retrofitError.getUrl().equalsIgnoreCase("/vpn/connect")) {
                // Status "3006" on a connect shows two buttons. The second re-sends the request
                // through requestKeyFromServerBusy, using the node key stored in baseManager.
                if (retrofitError.getStatusCode().equalsIgnoreCase("3006")) {
                    busyDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_home_cancel_logout),
                            getString(R.string.__t_home_continue_connect),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    busyDialog.dismiss();
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    busyDialog.dismiss();
                                    NationalChildVPNModel vpnConnectModel = baseManager.getVpnConnectModel();
                                    requestKeyFromServerBusy(vpnConnectModel.getNationKey());
                                }
                            });
                    busyDialog.show();
                } else {
                    // The isReconnectVPN field picks a generic unstable-network message instead of
                    // the server's message.
                    errorDialog = createOneButtonDialog("", isReconnectVPN ? getString(R.string.__t_application_alert_api_error_network_unstable) : retrofitError.getMessage(), getString(R.string.__t_global_text_ok),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    errorDialog.dismiss();
                                    hideProgress();
                                }
                            });
                    errorDialog.show();
                }
            } else if (retrofitError.getUrl().equalsIgnoreCase("/index/defaultnode")) {
                errorDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_global_text_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                errorDialog.dismiss();
                            }
                        });
                errorDialog.show();
            } else if (retrofitError.getUrl().equalsIgnoreCase("/vpn/connectbypassbusy")) {
                errorDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_global_text_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                errorDialog.dismiss();
                                hideProgress();
                            }
                        });
                errorDialog.show();
            } else if (retrofitError.getUrl().equalsIgnoreCase("/vpn/free_connect")) {
                errorDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_global_text_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                errorDialog.dismiss();
                                hideProgress();
                            }
                        });
                errorDialog.show();
            }
        }

        // After any error, the fragment's connect button goes back to the history-connect text, so
        // it does not stay on "connecting".
        if (getCurrentFragment() instanceof MainFragment) {
            ((MainFragment) getCurrentFragment()).setConnectingText(
                    getString(R.string.__t_home_vpn_history_connect));
        }

        if (getCurrentFragment() instanceof NationalChildVPNFragment) {
            ((NationalChildVPNFragment) getCurrentFragment()).setConnectingText(
                    getString(R.string.__t_home_vpn_history_connect));
        }
    }

    @Override
    public void onClickButtonRetry(Object object) {
        super.onClickButtonRetry(object);
        getAllNationalVPN();
    }

    /**
     * Turns a server key response into a Config with one interface and one peer, builds a DOWN
     * tunnel for it, and brings the tunnel up once the backend is ready. The response is saved in
     * baseManager first.
     */
    public void connectVPN(ConnectResponse response, String nationName, boolean isReconnectVPN) {
        showProgress();
        baseManager.setVpnInfo(response);
        try {
            LogUtil.logError("MainFragment", "tuner connect -");

            Peerlocal peerlocal = new Peerlocal();
            peerlocal.setPersistentKeepalive("15");
            peerlocal.setPublicKey(response.getPublic_key());
            peerlocal.setEndpoint(response.getEnd_point());
            peerlocal.setAllowedIps(response.getAllow_ips());

            Collection<Peer> peers = new ArrayList<>();
            peers.add(peerlocal.resolve());

            Interfacelocal ifacelocal = new Interfacelocal();
            ifacelocal.setPrivateKey(response.getPrivate_key());
            ifacelocal.setAddresses(response.getIp());
            ifacelocal.setDnsServers(response.getDns());
            // Apps the user did not select are excluded from the tunnel. connectShadowSock feeds
            // the same list to the proxy, so both paths honour one setting. An empty list sets no
            // exclusions.
            List<String> unSelectedApp = baseManager.getUnSelectedApp();
            if (!ValidUtil.isEmpty(unSelectedApp))
                ifacelocal.setExcludedApplications(unSelectedApp);

            // An exception thrown while building the peer, interface or Config lands in the catch
            // block, which logs it and sets the status to off.
            final Config config = new Config.Builder()
                    .setInterface(ifacelocal.resolve())
                    .addPeers(peers)
                    .build();

            final TunnelManager tunnelManager = Application.getTunnelManager();
            final Tunnel tunnel = new Tunnel(tunnelManager, config, nationName, Tunnel.State.DOWN);
            // The lambda runs when the backend future completes. A non-null intent from prepare
            // means the system still needs user consent, so the tunnel is parked in pendingTunnel
            // and onActivityResult finishes the job.
            Application.getBackendAsync().thenAccept(backend -> {
                if (backend instanceof GoBackend) {
                    Intent intent = GoBackend.VpnService.prepare(this);
                    if (intent != null) {
                        pendingTunnel = tunnel;
                        this.startActivityForResult(intent, REQUEST_CODE_VPN_PERMISSION);
                        return;
                    }
                }
                // Also reached for a backend that is not a GoBackend, which skips the consent
                // check.
                setTunnelStateWithPermissionsResult(tunnel, true, isReconnectVPN);
            });
        } catch (Exception e) {
            LogUtil.logError("MainFragment", "tuner error -" + e);
            setVpnStatus("");
        }
    }

    /**
     * The progress indicator shown here is hidden in onSuccessGetAllNationalVPN or
     * onErrorResponse.
     */
    public void getAllNationalVPN() {
        showProgress();
        baseManager.getNationalList(new GetAllNationalVPNRequest.Builder()
                .token(baseManager.getLoginToken())
                .context(getAppContext())
                .build());
    }

    /**
     * Toggles the connection from the main button. When a VPN is up it tears it down. Otherwise it
     * asks the server for a default node, and the answer continues in onSuccessDefaultService.
     */
    public void getDefaultPort() {
        showProgress();
        if (vpnIsConnect()) {
            // The proxy path stops LocalVpnService and notifies the server here. The tunnel path
            // does both inside disconnectService.
            if (isCMCCConnected()) {
                disconnectCMCC();
                disconnectCallApi();
            } else {
                if (getCurrentFragment() instanceof MainFragment) {
                    ((MainFragment) getCurrentFragment()).setConnectingText(
                            getString(R.string.__t_home_vpn_history_connect));
                }
                disconnectService();
            }
        } else {
            if (getCurrentFragment() instanceof MainFragment) {
                ((MainFragment) getCurrentFragment()).setConnectingText(
                        getString(R.string.__t_home_connecting));
            }
            showProgress();
            baseManager.getDefaultService(new DefaultServiceRequest.Builder()
                    .token(baseManager.getLoginToken())
                    .context(this)
                    .build());
        }
    }

    public void connectService(NationalChildVPNModel nationlVPNModel) {
        connectService(nationlVPNModel, false);
    }

    /**
     * When a VPN is up, this tears it down and does not use the passed node. When none is up, it
     * stores the node as vpnConnectModel and in baseManager, then requests keys for it.
     */
    public void connectService(NationalChildVPNModel nationlVPNModel, boolean isReconnectVPN) {
        showProgress();
        if (vpnIsConnect()) {
            if (isCMCCConnected()) {
                disconnectCMCC();
            } else {
                Tunnel tunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();
                // Bringing the tunnel down with no reconnect flag ends in setVpnStatus("") and
                // does not start a new connection.
                setTunnelStateWithPermissionsResult(tunnel, false);
            }
        } else {
            // A reconnect keeps the current button text instead of showing "connecting".
            if (!isReconnectVPN)
                if (getCurrentFragment() instanceof MainFragment) {
                    ((MainFragment) getCurrentFragment()).setConnectingText(
                            getString(R.string.__t_home_connecting));
                }
            vpnConnectModel = nationlVPNModel;
            baseManager.setVpnConnectModel(vpnConnectModel);
            requestKeyFromServer(nationlVPNModel.getNationKey(), isReconnectVPN);
        }
    }

    /**
     * Sends the login token, the node key and the device IMEI. isReconnectVPN is handed to
     * baseManager together with the request.
     */
    public void requestKeyFromServer(String node, boolean isReconnectVPN) {
        showProgress();
        baseManager.connectService(new ConnectRequest.Builder()
                .token(baseManager.getLoginToken())
                .node(node)
                .connect_imei(SettingsUtil.getDeviceImei(getAppContext()))
                .context(this)
                .build(), isReconnectVPN);
    }

    /**
     * Same payload as requestKeyFromServer, sent through baseManager's busy-connect call, and
     * without a reconnect flag.
     */
    public void requestKeyFromServerBusy(String nodeKey) {
        showProgress();

        baseManager.getConnectBusy(new ConnectRequest.Builder()
                .token(baseManager.getLoginToken())
                .node(nodeKey)
                .connect_imei(SettingsUtil.getDeviceImei(getAppContext()))
                .context(this)
                .build());
    }

    /**
     * Progress is shown first. The proxy path stops the service and notifies the server. The
     * tunnel path brings the current tunnel down and notifies the server only when a tunnel
     * exists.
     */
    public void disconnectService() {
        showProgress();
        if (isCMCCConnected()) {
            disconnectCMCC();
            disconnectCallApi();
        } else {
            Tunnel tunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();
            if (!ValidUtil.isEmpty(tunnel)) {
                setTunnelStateWithPermissionsResult(tunnel, false, false);
                disconnectCallApi();
            }
        }
    }

    /**
     * Uses the node stored in baseManager, not the field, and sends nothing when none is stored.
     */
    public void disconnectCallApi() {
        NationalChildVPNModel nationalChildVPNModel = baseManager.getVpnConnectModel();
        if (!ValidUtil.isEmpty(nationalChildVPNModel)) {
            baseManager.disconnectService(new ConnectRequest.Builder()
                    .token(baseManager.getLoginToken())
                    .node(nationalChildVPNModel.getNationKey())
                    .context(this)
                    .build());
        }
    }

    private void setTunnelStateWithPermissionsResult(Tunnel tunnel, boolean state) {
        setTunnelStateWithPermissionsResult(tunnel, state, false);
    }

    /**
     * Applies UP (true) or DOWN (false) to the tunnel and updates the UI once the change
     * completes. On a successful DOWN with isReconnect set, connectService is called again for the
     * same node; no VPN is up any more, so it requests fresh keys.
     */
    private void setTunnelStateWithPermissionsResult(Tunnel tunnel, boolean state, boolean isReconnect) {
        tunnel.setState(Tunnel.State.of(state)).whenComplete((newState, throwable) -> {
            if (throwable == null) {
                // A successful UP sets the connected flag before the status text, so code that
                // reads isConnect during the refresh sees the new state.
                if (state) {
                    baseManager.setIsConnect(true);
                    // vpnConnectModel must be non-null here, because every successful up
                    // transition reads its nation name.
                    if (!ValidUtil.isEmpty(vpnConnectModel.getNationName()))
                        setVpnStatus(vpnConnectModel.getNationName(), isReconnect);
                } else {
                    baseManager.setIsConnect(false);
                    setVpnStatus("", isReconnect);
                    if (isReconnect)
                        connectService(vpnConnectModel, true);
                }
                return;
            } else {
                // A failed state change resets the status to off and shows a dialog that can only
                // be closed with its button, which also hides the progress indicator.
                setVpnStatus("");
                errorDialog = createOneButtonDialog("", getString(R.string.__t_global_text_error_disconnect_vpn), getString(R.string.__t_global_text_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                errorDialog.dismiss();
                                hideProgress();
                            }
                        });
                errorDialog.show();
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    public void setVpnStatus(String status) {
        setVpnStatus(status, false);
    }

    public void setVpnStatus(String status, boolean isConnect) {
        // A home-screen widget shows the tunnel's state too.
        VpnWidget.refresh(this);
        // A non-empty status means the VPN is on. The text then reads the "on" string followed by
        // the status. The isConnect argument is passed on to checkConnectedMaker, and in the off
        // branch it also decides whether progress is hidden.
        if (!ValidUtil.isEmpty(status)) {
            isReconnectVPN = false;
            hideProgress();
            setStatusBarColor(R.color.color_app_green);
            linearLayoutVpnConnection.setBackgroundColor(ContextCompat.getColor(this, R.color.color_app_green));
            textViewCircle.setVisibility(View.GONE);
            textViewVpnStatus.setText(getString(R.string.__t_home_vpn_is_on) + " " + status);
            textViewVpnStatus.setSelected(true);

            if (getCurrentFragment() instanceof MainFragment) {
                ((MainFragment) getCurrentFragment()).setConnectingText(
                        getString(R.string.__t_home_disconnect));
            }

            if (getCurrentFragment() instanceof NationalChildVPNFragment) {
                ((NationalChildVPNFragment) getCurrentFragment()).setConnectingText(
                        getString(R.string.__t_home_disconnect));
            }

            // Highlights the connected nation's pin only when a target node is known.
            if (vpnConnectModel != null)
                checkConnectedMaker(vpnConnectModel, isConnect);
        } else {
            // When isConnect is false, progress is hidden and vpnConnectModel is saved back, so
            // the last node survives the disconnect. A reconnect passes true, which leaves
            // progress showing because a new connect follows at once.
            if (!checkConnected && !isConnect) {
                hideProgress();
                LogUtil.logError("Main", "disconnect-" + !ValidUtil.isEmpty(vpnConnectModel));
                baseManager.setVpnConnectModel(vpnConnectModel);
                checkConnected = false;
            }

            // Clears the connected marker before recolouring, so the map and the status bar both
            // show the off state.
            removeAllConnected();
            setStatusBarColor(R.color.color_app_unconnect);
            linearLayoutVpnConnection.setBackgroundColor(ContextCompat.getColor(this, R.color.color_app_unconnect));
            textViewCircle.setVisibility(View.VISIBLE);
            textViewVpnStatus.setText(getString(R.string.__t_home_vpn_is_off));

            if (getCurrentFragment() instanceof MainFragment) {
                ((MainFragment) getCurrentFragment()).setConnectingText(
                        getString(R.string.__t_home_vpn_history_connect));
            }

            if (getCurrentFragment() instanceof NationalChildVPNFragment) {
                ((NationalChildVPNFragment) getCurrentFragment()).setConnectingText(
                        getString(R.string.__t_home_vpn_quick_connect));
            }
        }
    }

    /**
     * Sets the binding counter for the new instance. Without a mobile number the value is 5, so
     * the next onBindData opens the binding screen after 800 ms. With one, the binding block is
     * skipped and 6 is only stored. The activity then restarts itself and finishes.
     */
    public void reloadMainActivity() {
        if (!ValidUtil.isEmpty(baseManager.getUserMobile())) {
            baseManager.setBindPhoneNumber(6);
        } else {
            baseManager.setBindPhoneNumber(5);
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public void switchToMainFragment() {
        shadow.setVisibility(View.VISIBLE);
        // MainFragment is built from the list saved in baseManager, so it must not be called
        // before a non-empty list has been stored.
        switchFragment(MainFragment.newInstance(baseManager.getAllNationalVPNResponse()));
    }

    public void switchOtherActivity() {
        Intent intent = new Intent(this, BindActivity.class);
        startActivity(intent);
    }

    /**
     * isPayment becomes the "ARG_IS_TO_PAYMENT_LIST" extra. It is true when a type "7"
     * announcement image is tapped.
     */
    public void switchToMenuFragment(boolean isPayment) {
        Intent intent = new Intent(this, SettingActivity.class);
        intent.putExtra("ARG_IS_TO_PAYMENT_LIST", isPayment);
        startActivity(intent);
    }

    public void switchToMessageFragment() {
        // Clears the flag before leaving, so onResume hides the unread indicator on return.
        baseManager.setShowNotification(false);
        Intent intent = new Intent(this, MessageActivity.class);
        startActivity(intent);
    }

    public void switchToMemberFragment() {
        Intent intent = new Intent(this, MemberActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void switchToShareFragment() {
        Intent intent = new Intent(this, SharePromoteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void switchToAgentDetailFragment() {
        Intent intent = new Intent(this, AgentDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Finishes the activity that was passed in, which may be a different one from this activity.
     */
    public void switchToRegisterFragment(Activity activity) {
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle args = new Bundle();
        args.putBoolean("ARG_FROM_MAIN", true);
        intent.putExtras(args);
        startActivity(intent);
        activity.finish();
    }

    public void moveFragmentToBottom() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void moveFragmentToTop() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public boolean isBottomSheetBehaviorFullScreen() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public void removeAllConnected() {
        imageViewMap.removeAllConnected();
    }

    public void removeAllSelected() {
        imageViewMap.removeAllSelected();
    }

    /**
     * True when either path is up. The proxy's static running flag is checked first, then whether
     * GoBackend's current tunnel is in state UP. A missing tunnel counts as down.
     */
    public boolean vpnIsConnect() {
        if (LocalVpnService.IsRunning)
            return LocalVpnService.IsRunning;

        Tunnel tunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();
        return tunnel != null && tunnel.getState() == Tunnel.State.UP;
    }

    /**
     * Sets the map image and marker listeners and hides the content until the node list arrives.
     * The bottom sheet is placed on nestedScrollView.
     */
    private void initView() {
        shadow.setVisibility(View.GONE);
        imageViewMap.setImage(ImageSource.resource(R.drawable.ic_map));
        imageViewMap.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onReady() {
                // Runs once the map image is ready and only when a non-empty node list is cached.
                // When not connected, it zooms to the first nation with defaultCountry of at least
                // 1. When connected, it shows progress and highlights the connected node after
                // 1000 ms; checkConnectedMaker hides progress again once it finds the node.
                if (!ValidUtil.isEmpty(baseManager.getAllNationalVPNResponse()) &&
                        !ValidUtil.isEmpty(baseManager.getAllNationalVPNResponse().getNationalVPNModelList())) {
                    if (!baseManager.isConnect()) {
                        for (NationalVPNModel nationalVPNModel : baseManager.getAllNationalVPNResponse().getNationalVPNModelList()) {
                            if (imageViewMap.isReady() && nationalVPNModel.getDefaultCountry() >= 1) {
                                PointModel pointModel = new PointModel(nationalVPNModel.getNationXpositionDisplay(),
                                        nationalVPNModel.getNationYpositionDisplay(),
                                        nationalVPNModel.getNationId());
                                zoomMap(pointModel);
                                return;
                            }
                        }
                    } else {
                        if (vpnConnectModel != null) {
                            showProgress();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkConnectedMaker(vpnConnectModel, false);
                                }
                            }, 1000);
                        }
                    }
                }
            }
        });


        // Tapping a pin that is not the connected one zooms to it, and any tapped pin opens its
        // nation's child list. Tapping away from the pins returns the stack to MainFragment and
        // clears the selection.
        imageViewMap.setOnClickSelectedMakerListener(new PinView.OnClickSelectedMakerListener() {
            @Override
            public void onClickSelectedMaker(PointModel pointModel, boolean isConnect) {
                if (!isConnect)
                    zoomMap(pointModel);
                checkSelectedMaker(pointModel, isConnect);
            }

            @Override
            public void onClickUnkSelectedMaker() {
                removeAllSelectedMaker();
            }
        });

        // The content stays hidden until onSuccessGetAllNationalVPN receives a non-empty list and
        // makes it visible.
        frameLayout.setCornerRadiusWithHideBottom(getResources().getDimensionPixelSize(R.dimen._6sdp));
        nestedScrollView.setVisibility(View.GONE);
        relativeLayoutSetting.setVisibility(View.GONE);
        relativeLayoutBell.setVisibility(View.GONE);
        relativeLayoutTask.setVisibility(View.GONE);
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen._170sdp));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        linearLayoutVpnConnection.setPadding(0, 0, 0, 0);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Both the expanded and collapsed states show the shadow and colour the status bar
                // from the stored connection flag, green when connected.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    shadow.setVisibility(View.VISIBLE);
                    if (baseManager.isConnect()) {
                        setStatusBarColor(R.color.color_app_green);
                    } else {
                        setStatusBarColor(R.color.color_app_unconnect);
                    }
                    linearLayoutVpnConnection.setPadding(0, 0, 0, 0);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (baseManager.isConnect()) {
                        setStatusBarColor(R.color.color_app_green);
                    } else {
                        setStatusBarColor(R.color.color_app_unconnect);
                    }
                    shadow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public void getAnnouncement() {
        // The flag is cleared before the request is sent, so later calls skip the request until
        // something sets the flag again.
        if (baseManager.getShowAdv()) {
            baseManager.setShowAdv(false);
            baseManager.getAnnouncement(new GetDomainListRequest.Builder()
                    .context(this)
                    .token(baseManager.getLoginToken())
                    .build());
        }
    }

    private void whatNew() {
        int versonCode = baseManager.getLocalVersison();
        LogUtil.logError("aaaa", "aaaa-" + 81);
        LogUtil.logError("aaaa", "aaaa-" + versonCode);
        // Shows the what's-new dialog once while the stored version is below 81, except when
        // App.SYSTEM_STATUS equals "android-googleplay". Storing 81 stops it from showing again.
        if (versonCode < 81 && !App.SYSTEM_STATUS.equalsIgnoreCase("android-googleplay")) {
            baseManager.setLocalVersison(81);
            showWhatNewDialog();
        }
    }

    /**
     * Its result reaches onSuccessImageStatus, which decides whether the animated image is shown.
     */
    public void getImageStatus() {
        baseManager.getImageStatus(new ImageStatusRequest.Builder()
                .context(this)
                .build());
    }

    /**
     * Shows the announcement at position. Each dialog's dismiss listener calls this again with
     * position plus one. Example: for [text item, type "6" item], the text dialog opens first,
     * dismissing it opens the image dialog, and dismissing that reaches position 2, which equals
     * the size and stops.
     */
    private void checkAnnouncement(List<AnnouncementModel> announcementModels, int position) {
        if (!ValidUtil.isEmpty(announcementModels) && position < announcementModels.size()) {
            // Types "3", "6" and "7" are shown as tappable images. Every other type is shown as a
            // title and message.
            if (announcementModels.get(position).getType().equalsIgnoreCase("3") ||
                    announcementModels.get(position).getType().equalsIgnoreCase("6") ||
                    announcementModels.get(position).getType().equalsIgnoreCase("7"))
                showAnnouncementImage(announcementModels, announcementModels.get(position).getContent(), position, announcementModels.get(position).getType());
            else
                showAnnouncement(announcementModels, announcementModels.get(position).getTitle(), announcementModels.get(position).getContent(), position);
        }
    }

    private void showAnnouncement(List<AnnouncementModel> announcementModels, String title, String message, int position) {
        if (!isFinishing()) {
            // The position is advanced before it is captured in finalPosition, so the dismiss
            // listener moves on to the next item instead of reopening this one.
            position++;
            try {
                announcementDialog = createOneButtonDialog(title, message, getString(R.string.__t_global_text_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                announcementDialog.dismiss();
                            }
                        });
                // Any exception while building or showing the dialog is caught and ignored. That
                // also ends the chain, because no dismiss listener will run.
                final int finalPosition = position;
                announcementDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        checkAnnouncement(announcementModels, finalPosition);
                    }
                });
                announcementDialog.show();
            } catch (Exception e) {

            }
        }
    }

    private void showAnnouncementImage(List<AnnouncementModel> announcementModels, String url, int position, String type) {
        if (!isFinishing()) {
            position++;
            try {
                imageDialog = createImageDialog(url, type);
                final int finalPosition = position;
                imageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The imageDialog field must hold this dialog, because the click listeners
                        // built in createImageDialog dismiss imageDialog.
                        imageDialog.dismiss();
                        checkAnnouncement(announcementModels, finalPosition);
                    }
                });
                imageDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds the announcement image dialog. The image is loaded from imageUrl. A tap opens the
     * agent screen for type "3", membership for "6" and settings with the payment list for "7",
     * but only for a logged-in user; others go to the auth screen.
     */
    public AlertDialog createImageDialog(String imageUrl, String type) {
        final LayoutInflater inflatedLayout = LayoutInflater.from(this);
        View detailsView = inflatedLayout.inflate(R.layout.dialog_advertisement, null, false);

        AlertDialog alertDialog =
                new AlertDialog.Builder(this, R.style.MyAlertDialogTheme).create();
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
        alertDialog.setView(detailsView);

        final AppCompatImageView imageView;
        final RelativeLayout relativeLayout;

        imageView = detailsView.findViewById(R.id.image_view);
        relativeLayout = detailsView.findViewById(R.id.relative_layout_close);

        // The image is loaded asynchronously, so the dialog can appear before its picture.
        MediaUtil.loadPicassoImg(getAppContext(), imageUrl, imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing triggers the dismiss listener set in showAnnouncementImage, so the
                // next announcement in the chain opens as well.
                imageDialog.dismiss();
                if (baseManager.isUserLogin()) {
                    if (type.equalsIgnoreCase("3"))
                        switchToAgentDetailFragment();
                    else if (type.equalsIgnoreCase("6"))
                        switchToMemberFragment();
                    else if (type.equalsIgnoreCase("7")) {
                        switchToMenuFragment(true);
                    }
                } else
                    switchToRegisterFragment(MainActivity.this);
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Ad dialogs are not chained. Each one is shown at once, so several can be stacked.
     */
    private void showAdsImage(GetAnnouncementResponse getAnnouncementResponse, String title, String url) {
        if (!isFinishing()) {
            try {
                AlertDialog adsDialog = createAdsDialog(title, url);
                adsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                });
                adsDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Unlike createImageDialog, the close button dismisses this dialog through a local reference,
     * so each stacked ad closes only itself. Tapping the image opens downurl and leaves the dialog
     * open.
     */
    public AlertDialog createAdsDialog(String imageUrl, String downurl) {
        final LayoutInflater inflatedLayout = LayoutInflater.from(this);
        View detailsView = inflatedLayout.inflate(R.layout.dialog_advertisement2, null, false);
        AlertDialog alertDialog =
                new AlertDialog.Builder(this, R.style.MyAlertDialogTheme2).create();
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
        alertDialog.setView(detailsView);

        final AppCompatImageView imageView;
        final RelativeLayout relativeLayout;
        imageView = detailsView.findViewById(R.id.image_view);
        relativeLayout = detailsView.findViewById(R.id.relative_layout_close);

        MediaUtil.loadPicassoImg(getAppContext(), imageUrl, imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser(downurl);
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    public void notification() {
        // INVISIBLE keeps the indicator's space in the layout, so the header does not shift when
        // it toggles.
        if (baseManager.isShowNotification()) {
            imageViewNotification.setVisibility(View.VISIBLE);
        } else {
            imageViewNotification.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only nations with non-empty raw X and Y positions get a pin. The pin itself uses the display
     * coordinates, keyed by the nation id that checkSelectedMaker matches on.
     */
    private void addMakerOnMap(GetAllNationalVPNResponse getAllNationalVPNResponse) {
        if (!ValidUtil.isEmpty(getAllNationalVPNResponse.getNationalVPNModelList())) {
            List<PointModel> pointList = new ArrayList<>();
            for (NationalVPNModel nationalVPNModel : getAllNationalVPNResponse.getNationalVPNModelList()) {
                if (!ValidUtil.isEmpty(nationalVPNModel.getNationXposition()) &&
                        !ValidUtil.isEmpty(nationalVPNModel.getNationYposition())) {
                    PointModel pointModel = new PointModel(nationalVPNModel.getNationXpositionDisplay(),
                            nationalVPNModel.getNationYpositionDisplay(),
                            nationalVPNModel.getNationId());
                    pointList.add(pointModel);
                }
            }
            imageViewMap.setPin(pointList);
        }
    }

    /**
     * Fixes the scale range to 0.5 to 1.3 and animates to 20% of that range above the minimum:
     * (1.3 - 0.5) * 0.2 + 0.5 = 0.66. The 500 ms animation cannot be interrupted by the user.
     */
    private void zoomMap(PointModel pointModel) {
        imageViewMap.setZoomEnabled(true);
        imageViewMap.setMaxScale(ParseUtil.parseFloat("1.3"));
        imageViewMap.setMinScale(ParseUtil.parseFloat("0.5"));
        imageViewMap.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        float maxScale = imageViewMap.getMaxScale();
        float minScale = imageViewMap.getMinScale();
        SubsamplingScaleImageView.AnimationBuilder animationBuilder =
                imageViewMap.animateScaleAndCenter((maxScale - minScale) * 0.2f + minScale, pointModel);
        // The animation builder can be null, and in that case no animation runs.
        if (animationBuilder != null) {
            animationBuilder
                    .withDuration(500)
                    .withEasing(SubsamplingScaleImageView.EASE_OUT_QUAD)
                    .withInterruptible(false)
                    .start();
        }

        if (imageViewMap != null)
            imageViewMap.setZoomEnabled(true);
    }

    public void openBrowser(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    /**
     * Finds the first nation whose country code matches the node's code, ignoring case. For the
     * proxy path it also sets LocalVpnService.country to "nation - node". When isConnect is true
     * it marks the connection on the map. Otherwise it opens that nation's child list and marks
     * its pin.
     */
    public void checkConnectedMaker(NationalChildVPNModel nationalChildVPNModel, boolean isConnect) {
        if (!ValidUtil.isEmpty(baseManager.getAllNationalVPNResponse())) {
            List<NationalVPNModel> nationalVPNModels = baseManager.getAllNationalVPNResponse().getNationalVPNModelList();
            for (int i = 0; i < nationalVPNModels.size(); i++) {
                if (!ValidUtil.isEmpty(nationalVPNModels.get(i).getCountryCode()) &&
                        nationalVPNModels.get(i).getCountryCode().equalsIgnoreCase(nationalChildVPNModel.getCountryCode())) {

                    if (isCMCCConnected()) {
                        LocalVpnService.country = nationalVPNModels.get(i).getNationName() + " - " + nationalChildVPNModel.getNationName();
                    }

                    if (isConnect) {
                        // In the child list, the connected nation's pin is drawn together with the
                        // pin of the nation the fragment shows, and the method returns without
                        // hiding progress.
                        if (getCurrentFragment() instanceof NationalChildVPNFragment) {
                            NationalVPNModel nationalVPNModel = ((NationalChildVPNFragment) getCurrentFragment()).getNationalVPNModel();
                            imageViewMap.checkConnectedMaker(nationalVPNModels.get(i).getNationXpositionDisplay(),
                                    nationalVPNModels.get(i).getNationYpositionDisplay(),
                                    nationalVPNModel.getNationXpositionDisplay(),
                                    nationalVPNModel.getNationYpositionDisplay(),
                                    isConnect,
                                    nationalVPNModel.getNationId());
                            return;
                        } else if (getCurrentFragment() instanceof MainFragment) {
                            if (imageViewMap.isReady()) {
                                imageViewMap.checkConnectedMaker(nationalVPNModels.get(i).getNationXpositionDisplay(),
                                        nationalVPNModels.get(i).getNationYpositionDisplay(),
                                        nationalVPNModels.get(i).getNationId(),
                                        isConnect);
                            }
                        }
                        hideProgress();
                    } else {
                        if (getCurrentFragment() instanceof MainFragment) {
                            LogUtil.logInfo("MainFragment", "onClickVpnModel566-" + nationalVPNModels.get(i).getNationName());
                            ((MainFragment) getCurrentFragment()).switchFragmentNationNalChild(nationalVPNModels.get(i),
                                    i, vpnConnectModel);
                        }
                        if (imageViewMap.isReady()) {
                            imageViewMap.checkConnectedMaker(nationalVPNModels.get(i).getNationXpositionDisplay(),
                                    nationalVPNModels.get(i).getNationYpositionDisplay(),
                                    nationalVPNModels.get(i).getNationId(),
                                    isConnect);
                        }
                        hideProgress();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Matches the tapped pin to a nation by id. From MainFragment it opens that nation's list.
     * From a child list of another nation it first pops back to MainFragment; the cast that
     * follows relies on MainFragment being current after the pop.
     */
    public void checkSelectedMaker(PointModel pointModel, boolean isConnect) {
        if (!ValidUtil.isEmpty(baseManager.getAllNationalVPNResponse())) {
            List<NationalVPNModel> nationalVPNModels = baseManager.getAllNationalVPNResponse().getNationalVPNModelList();
            for (int i = 0; i < nationalVPNModels.size(); i++) {
                if (pointModel.id.equalsIgnoreCase(nationalVPNModels.get(i).getNationId())) {
                    if (getCurrentFragment() instanceof MainFragment) {
                        LogUtil.logInfo("MainFragment", "onClickVpnModel55-" + nationalVPNModels.get(i).getNationName());
                        ((MainFragment) getCurrentFragment()).switchFragmentNationNalChild(nationalVPNModels.get(i),
                                i, vpnConnectModel);
                    } else if (getCurrentFragment() instanceof NationalChildVPNFragment) {
                        if (!((NationalChildVPNFragment) getCurrentFragment()).isCurrentIsThisFragment(nationalVPNModels.get(i))) {
                            clearFragmentStackIncluded(MainFragment.class);
                            LogUtil.logInfo("MainFragment", "onClickVpnModel44-" + nationalVPNModels.get(i).getNationName());
                            ((MainFragment) getCurrentFragment()).switchFragmentNationNalChild(nationalVPNModels.get(i),
                                    i, vpnConnectModel);
                        }
                    }
                    return;
                }
            }
        }
    }

    public void checkSelectedNational(NationalVPNModel nationalVPNModel) {
        // Collapses the sheet first so the map is visible when the pin is selected.
        moveFragmentToBottom();
        if (!ValidUtil.isEmpty(baseManager.getAllNationalVPNResponse()) && !ValidUtil.isEmpty(nationalVPNModel) &&
                !ValidUtil.isEmpty(nationalVPNModel.getCountryCode())) {
            // A nation matching cmccKey can be selected only when is4G is true. Otherwise a dialog
            // explains why it is refused.
            if (nationalVPNModel.getCountryCode().equalsIgnoreCase(cmccKey)) {
                if (is4G())
                    imageViewMap.checkSelectedWithXY(nationalVPNModel.getNationXpositionDisplay(),
                            nationalVPNModel.getNationYpositionDisplay(), nationalVPNModel.getNationId());
                else {
                    cmccDialog = createOneButtonDialog("", getString(R.string.__t_home_no_cmcc_user), getString(R.string.__t_home_ok),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cmccDialog.dismiss();
                                }
                            });
                    cmccDialog.show();
                }
            } else {
                // Under the is4G condition, choosing another nation offers two buttons: the first
                // switches the selection to the cmccKey nation if one is listed, the second keeps
                // the chosen nation.
                if (is4G()) {
                    cmccDialog = createOneButtonDialog("", getString(R.string.__t_home_cmcc_user), getString(R.string.__t_home_direct), getString(R.string.__t_home_continue),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    NationalVPNModel nationalVPNModel = getCMCCModel();
                                    if (!ValidUtil.isEmpty(nationalVPNModel))
                                        imageViewMap.checkSelectedWithXY(nationalVPNModel.getNationXpositionDisplay(),
                                                nationalVPNModel.getNationYpositionDisplay(), nationalVPNModel.getNationId());
                                    cmccDialog.dismiss();

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cmccDialog.dismiss();
                                    imageViewMap.checkSelectedWithXY(nationalVPNModel.getNationXpositionDisplay(),
                                            nationalVPNModel.getNationYpositionDisplay(), nationalVPNModel.getNationId());
                                }
                            });
                    cmccDialog.show();
                } else {
                    imageViewMap.checkSelectedWithXY(nationalVPNModel.getNationXpositionDisplay(),
                            nationalVPNModel.getNationYpositionDisplay(), nationalVPNModel.getNationId());
                }
            }
        }
    }

    /**
     * Returns the first listed nation whose country code equals cmccKey, or null when no list is
     * cached or no nation matches.
     */
    private NationalVPNModel getCMCCModel() {
        GetAllNationalVPNResponse getAllNationalVPNResponse = baseManager.getAllNationalVPNResponse();
        if (!ValidUtil.isEmpty(getAllNationalVPNResponse)) {
            if (!ValidUtil.isEmpty(getAllNationalVPNResponse.getNationalVPNModelList())) {
                for (NationalVPNModel nationalVPNModel : getAllNationalVPNResponse.getNationalVPNModelList()) {
                    if (nationalVPNModel.getCountryCode().equalsIgnoreCase(cmccKey)) {
                        return nationalVPNModel;
                    }
                }
            }
        }
        return null;
    }

    public void removeAllSelectedMaker() {
        clearFragmentStackIncluded(MainFragment.class);
        removeAllSelected();
    }

    private void loadGif(int drawableId, ImageView imageView) {
        Glide.with(this).load(drawableId).into(imageView);
    }

    private void initGifDisplay() {
        // The visibility and the GIF come from the stored flag. INVISIBLE keeps the button's space
        // in the layout.
        if (baseManager.IsImageDisplay()) {
            imageNewyear.setVisibility(View.VISIBLE);
            loadGif(R.drawable.rat, imageNewyear);
        } else {
            imageNewyear.setVisibility(View.INVISIBLE);
        }
    }

    private void firstTimeDisplay() {
        // Shown to logged-in users until the dialog is dismissed once. The dismiss listener clears
        // the stored flag.
        if (baseManager.isUserLogin() && baseManager.isFirstTimeDisplay()) {
            try {
                firstImageDialog = createFirstImageDialog();
                firstImageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        firstImageDialog.dismiss();
                        baseManager.setFirstTimeDisplay(false);
                    }
                });
                firstImageDialog.show();
            } catch (Exception e) {

            }
        }
    }

    public AlertDialog createFirstImageDialog() {
        final LayoutInflater inflatedLayout = LayoutInflater.from(this);
        View detailsView = inflatedLayout.inflate(R.layout.dialog_advertisement, null, false);

        AlertDialog alertDialog =
                new AlertDialog.Builder(this, R.style.MyAlertDialogTheme).create();
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
        alertDialog.setView(detailsView);

        final AppCompatImageView imageView;
        final RelativeLayout relativeLayout;

        imageView = detailsView.findViewById(R.id.image_view);
        relativeLayout = detailsView.findViewById(R.id.relative_layout_close);

        // A language code of exactly "en" selects the English image. Any other code, or an empty
        // one, selects the other image.
        if (!ValidUtil.isEmpty(baseManager.getLanguageCode()) && baseManager.getLanguageCode().equals("en")) {
            imageView.setImageDrawable(getDrawable(R.drawable.free_img_en));
        } else {
            imageView.setImageDrawable(getDrawable(R.drawable.free_img_ch));
        }

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstImageDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Flips the favourite flag of one child node in the cached list and saves the whole response
     * back. A value of 1 becomes 0, and any other value becomes 1.
     */
    public void uploadLocalFavorite(int groupPosition, int childPosition) {
        GetAllNationalVPNResponse getAllNationalVPNResponse = baseManager.getAllNationalVPNResponse();
        if (!ValidUtil.isEmpty(getAllNationalVPNResponse)) {
            List<NationalVPNModel> nationalVPNModels = getAllNationalVPNResponse.getNationalVPNModelList();
            if (!ValidUtil.isEmpty(nationalVPNModels)) {
                int isFavorite = nationalVPNModels.get(groupPosition)
                        .getNationalChildVPNModel().get(childPosition).getFavorite();
                nationalVPNModels.get(groupPosition)
                        .getNationalChildVPNModel().get(childPosition)
                        .setFavorite(isFavorite == 1 ? 0 : 1);
            }
            baseManager.setAllNationalVPNResponse(getAllNationalVPNResponse);
        }
    }

    /**
     * Cached result of isCmCC, set in onBindData and read by is4G.
     */
    private boolean isCMCC;

    /**
     * Reports true when the SIM's code starts with "460" or "204". From Android Q it reads the MCC
     * of the first active subscription. Below Q it reads the subscriber id, and also logs the
     * other telephony values. Any exception, such as a missing phone-state permission, leaves the
     * result false.
     */
    private boolean isCmCC() {
        boolean isCMCC = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(this);
                @SuppressLint("MissingPermission") List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                if (!ValidUtil.isEmpty(subscriptionInfoList)) {
                    String subscriberId = subscriptionInfoList.get(0).getMccString();
                    LogUtil.logError("CheckCC", "mcc subscriberId ==" + subscriberId);
                    if (!ValidUtil.isEmpty(subscriberId)) {
                        if (subscriberId.startsWith("460") || subscriberId.startsWith("204")) {
                            isCMCC = true;
                        }
                    }
                }

                // Devices on Q or later return here, so the TelephonyManager path below runs only
                // on older versions.
                return isCMCC;
            }

            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            @SuppressLint("MissingPermission") String subscriberId = telephonyManager.getSubscriberId();
            String simOperatorName = telephonyManager.getSimOperatorName();
            String simCountryIso = telephonyManager.getNetworkCountryIso();

            String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            String appSubscriberId = ((TelephonyManager) getAppContext().getSystemService(Context.TELEPHONY_SERVICE))
                    .getSubscriberId();

            LogUtil.logError("CheckCC", "isCmcc subscriberId -" + subscriberId);
            LogUtil.logError("CheckCC", "isCmcc name -" + simOperatorName);
            LogUtil.logError("CheckCC", "isCmcc country -" + simCountryIso);
            LogUtil.logError("CheckCC", "isCmcc androidId -" + androidId);
            LogUtil.logError("CheckCC", "isCmcc appSubscriberId -" + appSubscriberId);

            if (!ValidUtil.isEmpty(subscriberId)) {
                if (subscriberId.startsWith("460") || subscriberId.startsWith("204")) {
                    isCMCC = true;
                }
            }
        } catch (Exception e) {
        }

        return isCMCC;
    }

    /**
     * Checks for a connected mobile network of any kind, not its generation, and also requires the
     * cached isCmCC result. It returns false when no mobile network info is available.
     */
    private boolean is4G() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.getState() != null && isCMCC &&
                info.getState() == NetworkInfo.State.CONNECTED;
    }

    /* ShadowSock */

    private void initShadowSock() {
        // The listener registered here is removed in onDestroy. Without appProxyManager,
        // connectShadowSock would fail on its first use.
        LocalVpnService.addOnStatusChangedListener(this);
        if (AppProxyManager.isLollipopOrAbove) {
            appProxyManager = new AppProxyManager(this);
        }
    }

    /**
     * Each call rebuilds the proxy's excluded-app list from baseManager, clearing it first so apps
     * deselected since the last call do not linger.
     */
    public void connectShadowSock(String publicKey) {
        List<String> unSelectedApp = baseManager.getUnSelectedApp();
        appProxyManager.proxyAppInfo.clear();
        if (!ValidUtil.isEmpty(unSelectedApp))
            appProxyManager.addProxyApp(unSelectedApp);
        shadowSockUrl = publicKey;

        // The service is started only when it is not running and isChecked is true. Every other
        // combination writes IsRunning = false, which stops a running proxy. So calling this while
        // already connected disconnects. isChecked is reset to true first, so an earlier cancel
        // or invalid URL does not block this start.
        isChecked = true;
        if (LocalVpnService.IsRunning != isChecked) {
            if (isChecked) {
                // A null intent means consent was already granted, so the service starts at once.
                // Otherwise onActivityResult continues with START_VPN_SERVICE_REQUEST_CODE.
                Intent intent = LocalVpnService.prepare(this);
                if (intent == null) {
                    startVPNService();
                } else {
                    startActivityForResult(intent, START_VPN_SERVICE_REQUEST_CODE);
                }
            } else {
                LocalVpnService.IsRunning = false;
            }
        } else {
            LocalVpnService.IsRunning = false;
        }
    }

    private void startVPNService() {
        // An invalid URL stops here: isChecked turns false and the status stays as it was.
        // ProxyUrl is set before startService so the service can read the URL when it starts.
        if (!AppValidUtil.isValidUrl(shadowSockUrl)) {
            isChecked = false;
            return;
        }
        isChecked = true;
        onLogReceived("starting...");
        LocalVpnService.ProxyUrl = shadowSockUrl;
        startService(new Intent(this, LocalVpnService.class));
    }

    public void disconnectCMCC() {
        // Acts only when the last status callback reported the proxy running. The off-state UI
        // comes from onStatusChanged once the service reports it has stopped.
        if (isCMCCConnected()) {
            LocalVpnService.IsRunning = false;
            hideProgress();
        }
    }

    @Override
    public void onStatusChanged(String status, Boolean isRunning) {
        // The status string is ignored, because the shown name always comes from the node stored
        // in baseManager. The off branch hides progress and clears both connected flags before
        // redrawing the UI as off.
        if (isRunning) {
            isCMCCConnect = true;
            baseManager.setIsConnect(true);
            NationalChildVPNModel nationalChildVPNModel = baseManager.getVpnConnectModel();
            if (!ValidUtil.isEmpty(nationalChildVPNModel))
                setVpnStatus(nationalChildVPNModel.getNationName(), false);
        } else {
            hideProgress();
            isCMCCConnect = false;
            baseManager.setIsConnect(false);
            setVpnStatus("", false);
        }
    }

    /**
     * Reflects the last onStatusChanged call, so it can lag behind LocalVpnService.IsRunning
     * between a stop request and its callback.
     */
    public boolean isCMCCConnected() {
        return isCMCCConnect;
    }

    @Override
    public void onLogReceived(String logString) {
        // Proxy events such as "starting..." and "canceled." are only written to the log, under
        // the "SS" tag.
        LogUtil.logError("SS", "ss-" + logString);
    }
}
