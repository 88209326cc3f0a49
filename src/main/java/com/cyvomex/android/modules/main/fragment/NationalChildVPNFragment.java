/*
 * Shows the child VPN nodes of one nation, passed in as fragment arguments, and lets the user
 * connect, disconnect, mark favorites or open the task, member, pay or register screens. After the
 * header is bound, getupdateBusy starts the load chain. Its success or error callback calls
 * getAllNationalChildVPN, which fills the list from the cached nation list or requests it by page,
 * and busy values are merged into whatever list is present. Connecting runs through vpnConnect,
 * which checks login, membership validity and member level. When a tunnel is already up, it is
 * taken down through setTunnelStateWithPermissionsResult before vpnConnect runs again. The connect
 * button's text doubles as state: setConnectingText records which node counts as connected, and
 * isCurrentConnectIsThisFragment reads that record.
 */
package com.cyvomex.android.modules.main.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.modules.favorite.request.UpdateVpnFavoriteRequest;
import com.cyvomex.android.modules.favorite.response.UpdateVpnFavoriteResponse;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.adapter.NationalChildVpnAdapter;
import com.cyvomex.android.modules.main.model.BusyModel;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.cyvomex.android.modules.main.model.NationalVPNModel;
import com.cyvomex.android.modules.main.request.GetAllNationalChildVPNRequest;
import com.cyvomex.android.modules.main.request.UpdateBusyRequest;
import com.cyvomex.android.modules.main.response.GetAllNationalChildVPNResponse;
import com.cyvomex.android.modules.main.response.GetAllNationalVPNResponse;
import com.cyvomex.android.modules.main.response.UpdateBusyResponse;
import com.cyvomex.android.modules.main.view.GetAllNationalChildVPNView;
import com.cyvomex.android.modules.member.activity.MemberActivity;
import com.cyvomex.android.modules.task.activity.TaskActivity;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.MediaUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.imageview.CircleImageView;

import java.util.List;

/**
 * Receives list, busy and favorite results through the GetAllNationalChildVPNView callbacks and
 * row clicks through the adapter listener. Most connect actions go through MainActivity, so
 * several paths do nothing when the host is another activity.
 */
public class NationalChildVPNFragment extends AppBaseFragment implements GetAllNationalChildVPNView, NationalChildVpnAdapter.OnClickListener {
    @BindView(R.id.image_view_vpn)
    CircleImageView imageViewVpn;
    @BindView(R.id.text_view_expire_date)
    RegularFontTextView textViewExpireDate;
    @BindView(R.id.recycler_view_vpn_list)
    RecyclerView recyclerViewVpnList;
    @BindView(R.id.button_connect)
    AppCompatButton buttonConnect;

    /**
     * Bundle keys shared by newInstance, which writes them, and onGetBundleData, which reads them
     * back, so the two must keep the same keys.
     */
    private static final String ARG_NATIONAL_VPN_MODEL = "ARG_NATIONAL_VPN_MODEL";
    private static final String ARG_NATIONAL_VPN_MODEL_POSITION = "ARG_NATIONAL_VPN_MODEL_POSITION";
    private static final String ARG_NATIONAL_CHILD_VPN_MODEL = "ARG_NATIONAL_CHILD_VPN_MODEL";
    @BindView(R.id.text_view_vpn_name)
    RegularFontTextView textViewVpnName;
    @BindView(R.id.tv_get_task)
    RegularFontTextView tvGetTask;
    @BindView(R.id.real_task)
    RelativeLayout realTask;

    /**
     * The parent nation. onBindData, getupdateBusy and getAllNationalChildVPN dereference it
     * without a check, so the fragment depends on the argument being set.
     */
    private NationalVPNModel nationalVPNModel;
    /**
     * Next page to request. It starts at 1, is reset to 1 by a full reload, and is increased after
     * every list result. Page 1 replaces the adapter list and later pages append to it. For
     * example, the first result arrives with page 1, calls setList, and leaves page at 2.
     */
    private int page = 1;
    private NationalChildVpnAdapter nationalChildVpnAdapter;
    /**
     * Last busy result. It is held so that each later list result can have busy values applied
     * before it reaches the adapter. It stays null if the busy request failed.
     */
    private UpdateBusyResponse busyResponse;
    /**
     * Index of the nation in the parent list. It is passed with the child index to MainActivity
     * when a favorite changes.
     */
    int ParentPosition;
    /**
     * Node treated as the connected one for this screen. It starts from the argument, is cleared
     * when the button shows quick connect, and takes the connecting node when the button shows
     * disconnect.
     */
    private NationalChildVPNModel nationalChildVPNModeBundel;
    /**
     * Node of the most recent connect attempt. setConnectingText promotes it to the connected node
     * once the disconnect text is set.
     */
    private NationalChildVPNModel nationalChildVPNModelConnecting;
    /**
     * Single VIP level dialog. showTVipLevelDialog will not open a second one while this one is
     * showing.
     */
    public AlertDialog vipLevelDialog;
    @BindView(R.id.tv_free_dis)
    RegularFontTextView tvFreeDis;
    @BindView(R.id.linear_layout_vip_date)
    LinearLayout linearLayoutVipDate;
    /**
     * Read once from MainActivity in onBindData and given to the adapter. It is not refreshed
     * later in this class.
     */
    boolean isCCMCConnect;

    public static NationalChildVPNFragment newInstance(NationalVPNModel vpnVpnModel, int ParentPosition, NationalChildVPNModel nationalChildVPNModel) {
        NationalChildVPNFragment fragment = new NationalChildVPNFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_NATIONAL_VPN_MODEL, vpnVpnModel);
        args.putInt(ARG_NATIONAL_VPN_MODEL_POSITION, ParentPosition);
        args.putParcelable(ARG_NATIONAL_CHILD_VPN_MODEL, nationalChildVPNModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupToolbar() {
        super.onSetupToolbar();
    }

    /**
     * Bundle.getInt returns 0 when the position key is absent, so a missing position reads as the
     * first nation.
     */
    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        nationalVPNModel = bundle.getParcelable(ARG_NATIONAL_VPN_MODEL);
        nationalChildVPNModeBundel = bundle.getParcelable(ARG_NATIONAL_CHILD_VPN_MODEL);
        ParentPosition = bundle.getInt(ARG_NATIONAL_VPN_MODEL_POSITION);
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_natinal_child);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The manager is given this fragment, which implements the view callbacks in this class.
        // It is created here, so methods that use baseManager need onBindData to have run first.
        baseManager = new BaseManager<>(getContext(), this);
        // Any one of the four validity checks allows connecting. The text is disconnect if this
        // nation is the connected one, quick connect if not, and choose one when no check passes.
        // onResume, checkConnection and vpnConnect repeat the same four-way test.
        if (baseManager.getFreeValidateWithChecking() || baseManager.getValidateWithChecking() || baseManager.IsfreeService() || baseManager.getGameValidateWithChecking()) {
            if (isCurrentConnectIsThisFragment())
                setConnectingText(getContext().getString(R.string.__t_home_disconnect));
            else setConnectingText(getContext().getString(R.string.__t_home_vpn_quick_connect));

        } else {
            setConnectingText(getContext().getString(R.string.__t_home_choose_one_vpn));
        }
        // Outside MainActivity the flag stays false.
        if (getActivity() instanceof MainActivity) {
            isCCMCConnect = ((MainActivity) getActivity()).isCMCCConnected();
        }
        nationalChildVpnAdapter = new NationalChildVpnAdapter(getContext(), baseManager, this, isCCMCConnect);
        // A zero change duration makes row updates, such as favorite loading or busy values,
        // redraw in place without a crossfade.
        recyclerViewVpnList.getItemAnimator().setChangeDuration(0);
        recyclerViewVpnList.setFocusable(false);
        recyclerViewVpnList.setNestedScrollingEnabled(false);
        recyclerViewVpnList.setHasFixedSize(true);
        recyclerViewVpnList.setAdapter(nationalChildVpnAdapter);

        // Only onScrolled adds behaviour. scrollItem is posted so that it runs after the current
        // scroll callback returns, with the layout manager as it stands then.
        recyclerViewVpnList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        nationalChildVpnAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });
        MediaUtil.loadPicassoImg(getContext(), nationalVPNModel.getIconRound(), imageViewVpn);
        textViewVpnName.setText(nationalVPNModel.getNationName());
        // The busy request goes last because its callbacks are what trigger the first list load.
        reloadInfo();
        getupdateBusy();

    }


    @Override
    public void onBackPressed() {
        // Inside MainActivity, back clears the selected map markers instead of popping this
        // fragment. The default back action runs only under another host.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeAllSelectedMaker();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs only while this fragment is the current one. Unlike onBindData, it also
        // checks login, so a logged-out user sees choose one even with a valid membership flag.
        if (getCurrentFragment() instanceof NationalChildVPNFragment) {
            if (baseManager.isUserLogin()) {
                if (baseManager.getFreeValidateWithChecking() || baseManager.getValidateWithChecking() || baseManager.IsfreeService() || baseManager.getGameValidateWithChecking()) {
                    if (isCurrentConnectIsThisFragment())
                        setConnectingText(getContext().getString(R.string.__t_home_disconnect));
                    else setConnectingText(getContext().getString(R.string.__t_home_vpn_quick_connect));

                } else {
                    setConnectingText(getContext().getString(R.string.__t_home_choose_one_vpn));
                }
            } else {
                setConnectingText(getContext().getString(R.string.__t_home_choose_one_vpn));
            }
            reloadInfo();
        }
    }

    @Override
    public void onClickVpnModel(NationalChildVPNModel nationalChildVPNModel, int ChildPosition) {
        // A row tap goes through the same checks as the connect button, but with the tapped node
        // instead of a random one.
        vpnConnect(nationalChildVPNModel);
    }

    @Override
    public void onClickFavorite(NationalChildVPNModel nationalChildVPNModel, int ChildPosition) {
        if (baseManager.isUserLogin()) {
            // The row shows a loading state until onSuccessUpdateVpnFavorite or onErrorVpnFavorite
            // receives the same model and position back.
            nationalChildVpnAdapter.showLoading(nationalChildVPNModel, ChildPosition);
            updateVpnFavorite(nationalChildVPNModel, ChildPosition);
            chkAdapterIsEmpty();
        } else {
            switchToRegisterFragment(getActivity());
        }
    }

    @Override
    public void onSuccessGetAllNationalChildVPN(GetAllNationalChildVPNResponse getAllNationalChildVPNResponse) {
        hideProgress();
        isLoading = false;
        // Busy values are applied to the incoming models before the adapter sees them, so a list
        // that arrives after the busy result still shows them.
        if (busyResponse != null) busyResponse.applyTo(getAllNationalChildVPNResponse.getNationalChildVPNModels());
        if (page == 1)
            nationalChildVpnAdapter.setList(getAllNationalChildVPNResponse.getNationalChildVPNModels());
        else
            nationalChildVpnAdapter.loadMoreData(getAllNationalChildVPNResponse.getNationalChildVPNModels());
        page++;
        // Shows the empty layout when neither setList nor loadMoreData left any rows.
        chkAdapterIsEmpty();

    }

    @Override
    public void onSuccessUpdateBusy(UpdateBusyResponse updateBusyResponse) {
        // The list is loaded from here and from the updatebusy error path, so getupdateBusy is
        // what starts the first load. With a cached nation list the adapter is filled at once,
        // before the merge below reads it. Every such fill also advances page. The busy values
        // are kept for a list that comes from the network later.
        busyResponse = updateBusyResponse;
        getAllNationalChildVPN();
        if (!nationalChildVpnAdapter.isEmpty() && !ValidUtil.isEmpty(updateBusyResponse)) {
            List<NationalChildVPNModel> nationalChildVPNModels = nationalChildVpnAdapter.getList();
            // Compares each row's nation id with each busy node id, ignoring case, and copies
            // busybusy on a match. The cost is rows times busy models. Null rows are skipped. If
            // two busy models match one row, the later one wins.
            for (int sp = 0; sp < nationalChildVPNModels.size(); sp++) {
                for (BusyModel busyModel : updateBusyResponse.getBusyModels()) {
                    if (!ValidUtil.isEmpty(nationalChildVPNModels.get(sp))) {
                        if (nationalChildVPNModels.get(sp).getNationId().equalsIgnoreCase(busyModel.getNodeId())) {
                            LogUtil.logInfo("oldid_busybusy====ping", String.valueOf(nationalChildVPNModels.get(sp).getVpnPing()));
                            LogUtil.logInfo("oldid_busybusy====", nationalChildVPNModels.get(sp).getNationId());
                            LogUtil.logInfo("newid_busybusy====", busyModel.getNodeId());
                            LogUtil.logInfo("oldbusybusy====", nationalChildVPNModels.get(sp).getBusybusy());
                            LogUtil.logInfo("ping====id", nationalChildVPNModels.get(sp).getNationId() + "_" + nationalChildVPNModels.get(sp).getVpnPing());
                            nationalChildVPNModels.get(sp).setBusybusy(busyModel.getBusybusy());
                            LogUtil.logInfo("newbusybusy====", nationalChildVPNModels.get(sp).getBusybusy());
                        }
                    }
                }

            }
            // The list is set again so that the adapter redraws the updated busy values. This
            // whole block is skipped while the adapter is still empty, for example while a network
            // fetch is in flight.
            nationalChildVpnAdapter.setList(nationalChildVPNModels);
            nationalChildVpnAdapter.setLastItemView(getContext().getString(R.string.__t_global_text_no_result_shows));
        }

    }

    @Override
    public void onSuccessUpdateVpnFavorite(UpdateVpnFavoriteResponse updateVpnFavoriteResponse, NationalChildVPNModel nationalChildVPNModel, int ChildPosition) {
        // Updates the row first, then reports the parent and child positions to MainActivity.
        hideProgress();
        nationalChildVpnAdapter.updateFavorite(nationalChildVPNModel, ChildPosition);
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).uploadLocalFavorite(ParentPosition, ChildPosition);
    }

    @Override
    public void onErrorVpnFavorite(RetrofitError error, NationalChildVPNModel nationalChildVPNModel, int ChildPosition) {
        // Clears the row's loading state so that the star can be tapped again, then shows the
        // server message.
        nationalChildVpnAdapter.hideLoading(nationalChildVPNModel, ChildPosition);
        showOneButtonsDialog(error.getMessage());
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // Errors are told apart by request path. A node list failure on page 1 replaces the screen
        // with the error layout, while a later page shows a retry row. A busy failure still loads
        // the list, only without busy values. Any other failure shows a dialog.
        if (error.getUrl().equalsIgnoreCase("/index/nodelist")) {
            if (page == 1)
                showExceptionLayout(error.getMessage());
            else
                nationalChildVpnAdapter.setRetryItemView();
        } else if (error.getUrl().equalsIgnoreCase("/index/updatebusy")) {
            getAllNationalChildVPN();

        } else
            showOneButtonsDialog(error.getMessage());
    }

    /**
     * Connect, close and get task share this handler. Close goes through onBackPressed, so inside
     * MainActivity it clears the map markers.
     */
    @OnClick({R.id.button_connect, R.id.relative_layout_close, R.id.tv_get_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_connect:
                checkConnection();

                break;
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.tv_get_task:
                if (baseManager.isUserLogin()) {
                    switchToTaskFragment();
                } else {
                    switchToRegisterFragment(getActivity());
                }
                break;
        }
    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    /**
     * The connect button has three outcomes. When connected here it disconnects. Otherwise it
     * connects to a random adapter node, or shows the VIP dialog when the adapter returns none.
     * Without a valid membership, a free nation with country code ff shows the expiry message, and
     * other nations open the pay screen.
     */
    public void checkConnection() {
        if (baseManager.isUserLogin()) {
            if (baseManager.getFreeValidateWithChecking() || baseManager.getValidateWithChecking() || baseManager.IsfreeService()
                    || baseManager.getGameValidateWithChecking()) {
                if (isCurrentConnectIsThisFragment()) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).disconnectService();
                    }
                } else {
                    NationalChildVPNModel randomChildVPNModel = nationalChildVpnAdapter.getRamdomItem();
                    if (!ValidUtil.isEmpty(randomChildVPNModel)) {
                        vpnConnect(randomChildVPNModel);
                    } else displayVipDialog();

                }
            } else {
                if (!ValidUtil.isEmpty(nationalVPNModel) && nationalVPNModel.getCountryCode().equalsIgnoreCase("ff")) {
                    showOneButtonsDialog(getString(R.string._t_free_node_expire));
                } else switchToPayFragment();
            }
        } else {
            switchToRegisterFragment(getActivity());
        }
    }

    /**
     * Decides whether and how to connect. Logged-out users go to register. Users with no valid
     * membership get a message or the pay screen. Game nations with game validity skip the level
     * check. Other nodes need the user's level at or above the node's. When a VPN is already up,
     * it is taken down first and this method runs again.
     */
    public void vpnConnect(NationalChildVPNModel nationalChildVPNModel) {
        if (baseManager.isUserLogin()) {
            if (!(baseManager.getFreeValidateWithChecking() || baseManager.getValidateWithChecking() || baseManager.IsfreeService()
                    || baseManager.getGameValidateWithChecking())) {

                if (!ValidUtil.isEmpty(nationalVPNModel) && nationalVPNModel.getCountryCode().equalsIgnoreCase("ff")) {
                    showOneButtonsDialog(getString(R.string._t_free_node_expire));
                } else if (!ValidUtil.isEmpty(nationalVPNModel) && nationalVPNModel.getCountryCode().equalsIgnoreCase("game")) {
                    showOneButtonsDialog(getString(R.string.__t_settings_buy_game));
                } else
                    switchToPayFragment();
            } else {
                // The node's level arrives as a string and is parsed here. For example, userLevel
                // 2 and vlevel "3" fail the check and reach the else branch at the end.
                int vlevel = ParseUtil.parseInt(nationalChildVPNModel.getVlevel());
                int userLevel = baseManager.getUserMemberVip();
                if (!ValidUtil.isEmpty(nationalVPNModel) && nationalVPNModel.getCountryCode().equalsIgnoreCase("game")
                        && baseManager.getGameValidateWithChecking()) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showProgress();
                        if (!ValidUtil.isEmpty(nationalChildVPNModel)) {
                            // The button shows connecting, and the node is stored so that
                            // setConnectingText can promote it once the disconnect text is set.
                            setConnectingText(getContext().getString(R.string.__t_home_connecting));
                            nationalChildVPNModelConnecting = nationalChildVPNModel;
                            // With CMCC connected, that connection is dropped and the same node is
                            // tried again, so the checks above run once more.
                            if (((MainActivity) getActivity()).vpnIsConnect()) {
                                if (((MainActivity) getActivity()).isCMCCConnected()) {
                                    ((MainActivity) getActivity()).disconnectCMCC();
                                    vpnConnect(nationalChildVPNModel);
                                } else {
                                    // Switching nodes takes the current tunnel down first. Its
                                    // completion callback calls vpnConnect again, so the new node
                                    // connects only after the old tunnel is down. If either the
                                    // tunnel or the stored connect model is null, no switch starts
                                    // from this branch and the progress is hidden.
                                    Tunnel mTunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();
                                    NationalChildVPNModel mNationalChildVPNModel = baseManager.getVpnConnectModel();
                                    if (mTunnel != null
                                            && mNationalChildVPNModel != null) {
                                        setTunnelStateWithPermissionsResult(mTunnel, false, nationalChildVPNModel);
                                    } else {
                                        ((MainActivity) getActivity()).hideProgress();
                                    }
                                }
                            } else {
                                ((MainActivity) getActivity()).connectService(nationalChildVPNModel);
                            }
                        }
                    }
                } else if (userLevel >= vlevel) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showProgress();
                        if (!ValidUtil.isEmpty(nationalChildVPNModel)) {

                            setConnectingText(getContext().getString(R.string.__t_home_connecting));
                            nationalChildVPNModelConnecting = nationalChildVPNModel;
                            if (((MainActivity) getActivity()).vpnIsConnect()) {
                                if (((MainActivity) getActivity()).isCMCCConnected()) {
                                    ((MainActivity) getActivity()).disconnectCMCC();
                                    vpnConnect(nationalChildVPNModel);
                                } else {
                                    Tunnel mTunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();
                                    NationalChildVPNModel mNationalChildVPNModel = baseManager.getVpnConnectModel();
                                    if (mTunnel != null
                                            && mNationalChildVPNModel != null) {
                                        setTunnelStateWithPermissionsResult(mTunnel, false, nationalChildVPNModel);
                                    } else {
                                        ((MainActivity) getActivity()).hideProgress();
                                    }
                                }
                            } else {
                                // A node of the free nation at busybusy 90 or above asks for
                                // confirmation first. For example, "95" shows the dialog and "89"
                                // connects at once. Cancel hides the progress shown above, because
                                // no connect follows it.
                                if (nationalVPNModel.getCountryCode().equalsIgnoreCase("ff") && ParseUtil.parseInt(nationalChildVPNModel.getBusybusy()) >= 90) {
                                    showTwoButtonsDialog("", getString(R.string._t_free_node), getString(R.string.__t_home_continue_connect), getString(R.string.__t_home_cancel_logout),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dismissTwoButtonsDialog();
                                                    ((MainActivity) getActivity()).connectService(nationalChildVPNModel);
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    ((MainActivity) getActivity()).hideProgress();

                                                    dismissTwoButtonsDialog();
                                                }
                                            });
                                } else
                                    ((MainActivity) getActivity()).connectService(nationalChildVPNModel);
                            }
                        }
                    }
                } else {
                    // Level too low: game nations get the buy-game message, and every other nation
                    // gets the VIP dialog.
                    if (!ValidUtil.isEmpty(nationalVPNModel) && nationalVPNModel.getCountryCode().equalsIgnoreCase("game")) {
                        showOneButtonsDialog(getString(R.string.__t_settings_buy_game));
                    } else
                        displayVipDialog();
                }
            }
        } else {
            switchToRegisterFragment(getActivity());
        }
    }


    /**
     * Requests the given up or down state, here always down. The callback ignores both state and
     * throwable, so success and failure are handled alike. It hides progress, clears the VPN
     * status and baseManager's connect flag, then retries vpnConnect with the new node.
     */
    private void setTunnelStateWithPermissionsResult(@NonNull Tunnel tunnel, boolean isUp, NationalChildVPNModel nationalChildVPNModel) {
        tunnel.setState(Tunnel.State.of(isUp)).whenComplete((state, throwable) -> {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideProgress();
                ((MainActivity) getActivity()).setVpnStatus("", false);
            }
            baseManager.setIsConnect(false);
            vpnConnect(nationalChildVPNModel);

        });


    }

    public void getAllNationalChildVPN() {
        // Child nodes come from the cached nation list when it has entries. If the cache is
        // missing or empty, they are fetched from the network with full progress. If the cache has
        // entries but none matches this nation's id, they are fetched from the network as well.
        GetAllNationalVPNResponse getAllNationalVPNResponse = baseManager.getAllNationalVPNResponse();
        if (!ValidUtil.isEmpty(getAllNationalVPNResponse)) {
            List<NationalVPNModel> nationalVPNModelList = getAllNationalVPNResponse.getNationalVPNModelList();
            if (!ValidUtil.isEmpty(nationalVPNModelList)) {
                boolean found = false;
                // The loop does not stop at the first match. If two cached nations share this id,
                // ignoring case, the first match sets the list and moves page to 2, and the second
                // is appended through loadMoreData.
                for (NationalVPNModel nation : nationalVPNModelList) {
                    if (nation.getNationId().equalsIgnoreCase(nationalVPNModel.getNationId())) {
                        found = true;
                        onSuccessGetAllNationalChildVPN(new GetAllNationalChildVPNResponse(nation.getNationalChildVPNModel()));
                    }
                }
                if (!found)
                    getAllNationalChildVPN(true);
            } else
                getAllNationalChildVPN(true);
        } else getAllNationalChildVPN(true);
    }

    /**
     * With isShow true, page resets to 1 and the whole screen shows progress. With false, only a
     * loading row is added and the current page is requested. The token is sent only when a user
     * is logged in.
     */
    public void getAllNationalChildVPN(boolean isShow) {
        if (isShow) {
            page = 1;
            hideExceptionLayout();
            showProgress();
        } else {
            nationalChildVpnAdapter.setLoadingItemView();
        }
        baseManager.getNationalChildList(new GetAllNationalChildVPNRequest.Builder()
                .context(getAppContext())
                .page(String.valueOf(page))
                .nid(nationalVPNModel.getNationId())
                .token(baseManager.isUserLogin() ? baseManager.getLoginToken() : null)
                .build());
    }


    /**
     * The busy request carries only the nation id and context, with no login token.
     */
    public void getupdateBusy() {
        baseManager.updateBusy(new UpdateBusyRequest.Builder()
                .nid(nationalVPNModel.getNationId())
                .context(getAppContext())
                .build());
    }

    /**
     * Identifies the node by its key. The only caller, onClickFavorite, checks login before this
     * runs.
     */
    public void updateVpnFavorite(NationalChildVPNModel nationalChildVPNModel, int ChildPosition) {
        baseManager.updateVpnFavorite(new UpdateVpnFavoriteRequest.Builder()
                .context(getAppContext())
                .token(baseManager.getLoginToken())
                .nodeKey(nationalChildVPNModel.getNationKey())
                .build(), nationalChildVPNModel, ChildPosition);
    }

    //check adapter is empty
    private void chkAdapterIsEmpty() {
        // Uses the shared exception layout for the empty state, so a later call with a non-empty
        // adapter hides it again.
        if (nationalChildVpnAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_global_text_no_result_shows, true);
        } else {
            hideExceptionLayout();
        }
    }

    /**
     * Matches the text against string resources, ignoring case, to update the background and the
     * connected node. Quick connect clears the connected node. Disconnect adopts the connecting
     * node when one exists. Any other text, such as connecting or choose one, changes only the
     * label. Nothing happens before the button is bound.
     */
    public void setConnectingText(String text) {
        if (buttonConnect != null) {
            buttonConnect.setText(text);
            if (text.equalsIgnoreCase(getContext().getString(R.string.__t_home_vpn_quick_connect))) {
                nationalChildVPNModeBundel = null;
                buttonConnect.setBackgroundResource(R.drawable.ripple_bg_rounded_blue_dark);
            } else if (text.equalsIgnoreCase(getContext().getString(R.string.__t_home_disconnect))) {
                if (nationalChildVPNModelConnecting != null) {
                    nationalChildVPNModeBundel = nationalChildVPNModelConnecting;
                }
                buttonConnect.setBackgroundResource(R.drawable.ripple_bg_rounded_gray);
            }
        }
    }

    /**
     * Only country codes are compared, not node ids. So while connected, any recorded node whose
     * code matches this nation's code, ignoring case, makes this method return true.
     */
    public boolean isCurrentConnectIsThisFragment() {//check whether the VPN is connected to a node of this region
        if (baseManager.isConnect()) {
            if (!ValidUtil.isEmpty(nationalChildVPNModeBundel) && !ValidUtil.isEmpty(nationalChildVPNModeBundel.getCountryCode())) {
                return nationalVPNModel.getCountryCode().equalsIgnoreCase(nationalChildVPNModeBundel.getCountryCode());
            } else return false;
        } else
            return false;
    }

    /**
     * Compares nation ids, ignoring case. Without a parent model it returns false without reading
     * the argument.
     */
    public boolean isCurrentIsThisFragment(NationalVPNModel nationalVPNModelNew) {//check the current model whether it is the same as the parent model
        if (!ValidUtil.isEmpty(nationalVPNModel))
            return nationalVPNModel.getNationId().equalsIgnoreCase(nationalVPNModelNew.getNationId());
        else return false;
    }

    /**
     * Returns null whenever ValidUtil.isEmpty judges the model empty.
     */
    public NationalVPNModel getNationalVPNModel() {
        if (!ValidUtil.isEmpty(nationalVPNModel))
            return nationalVPNModel;
        else return null;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MemberActivity to the front and closes activities
     * above it instead of stacking a new copy.
     */
    public void switchToMemberFragment() {
        Intent intent = new Intent(getContext(), MemberActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The back label goes in the right slot and the view-member label in the left. The right
     * button only dismisses. The left one dismisses, then opens the member screen when logged in
     * or shows a please-login message otherwise.
     */
    public void displayVipDialog() {
        showTVipLevelDialog(getString(R.string.__t_member_alart_title), getString(R.string.__t_member_alart_message),
                getString(R.string.__t_member_back), getString(R.string.__t_member_view_memeber),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissViplevelButtonsDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissViplevelButtonsDialog();
                        if (baseManager.isUserLogin())
                            switchToMemberFragment();
                        else
                            showOneButtonsDialog(getString(R.string._t_task_please_login));
                    }
                }, true);
    }

    /**
     * Inflates the dialog view, puts it on a transparent window, and fills the title, message and
     * two buttons. It returns early while the earlier dialog is still showing, so repeated taps do
     * not stack dialogs.
     */
    public void showTVipLevelDialog(String title, String message, String twoButtonRight, String twoButtonLeft
            , final View.OnClickListener twoButtonRightEvent, final View.OnClickListener twoButtonLeftEvent, boolean isCanceled) {

        if (vipLevelDialog != null && vipLevelDialog.isShowing()) {
            return;
        }

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_viplevel_box, null);
        vipLevelDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme).create();
        if (vipLevelDialog.getWindow() != null) {
            vipLevelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        vipLevelDialog.setView(dialogView);

        RegularFontTextView tvTitle = (RegularFontTextView) dialogView.findViewById(R.id.text_view_title);
        RegularFontTextView tvMessage = (RegularFontTextView) dialogView.findViewById(R.id.text_view_message);
        RegularFontTextView tvButtonLeft = (RegularFontTextView) dialogView.findViewById(R.id.text_view_button_one);
        RegularFontTextView tvButtonRight = (RegularFontTextView) dialogView.findViewById(R.id.text_view_button_two);

        tvTitle.setText(title);
        tvMessage.setText(message);
        tvButtonLeft.setText(twoButtonLeft);
        tvButtonLeft.setOnClickListener(twoButtonLeftEvent);

        // An empty right label hides that button. The left button is always shown.
        if (!ValidUtil.isEmpty(twoButtonRight)) {
            tvButtonRight.setVisibility(View.VISIBLE);
            tvButtonRight.setText(twoButtonRight);
            tvButtonRight.setOnClickListener(twoButtonRightEvent);
        } else {
            tvButtonRight.setVisibility(View.GONE);
        }

        // An empty title hides its view, so the dialog shows only message and buttons.
        if (ValidUtil.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }

        vipLevelDialog.show();
        // Cancel behaviour is set after show. Back and outside touches both follow the same flag.
        vipLevelDialog.setCancelable(isCanceled);
        vipLevelDialog.setCanceledOnTouchOutside(isCanceled);
    }

    /**
     * Safe to call when no dialog was ever made or it is already gone.
     */
    public void dismissViplevelButtonsDialog() {
        if (vipLevelDialog != null && vipLevelDialog.isShowing()) {
            vipLevelDialog.dismiss();
        }
    }

    /**
     * Same flags as the member screen, so an existing TaskActivity is reused.
     */
    public void switchToTaskFragment() {
        Intent intent = new Intent(getContext(), TaskActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Changes views only for the free nation with code ff. It shows the free description, the task
     * row and the date row. Paid or free-service users then have the date row hidden again.
     * Otherwise the remaining milliseconds are shown as hours and minutes. For example, 5,430,000
     * ms gives 5430 s, 1 hour and 1830 s left over, shown as 1 hour 30 minutes.
     */
    private void reloadInfo() {
        if (!ValidUtil.isEmpty(nationalVPNModel) && nationalVPNModel.getCountryCode().equalsIgnoreCase("ff")) {
            tvFreeDis.setVisibility(View.VISIBLE);
            realTask.setVisibility(View.VISIBLE);
            linearLayoutVipDate.setVisibility(View.VISIBLE);
            if (baseManager.getValidateWithChecking() || baseManager.IsfreeService()) {
                linearLayoutVipDate.setVisibility(View.GONE);
            } else {
                if (baseManager.getFreeRemainTime() > 0) {
                    long tatalsec = baseManager.getFreeRemainTime() / 1000;
                    long hour = tatalsec / 3600;
                    long minute = (tatalsec % 3600) / 60;
                    textViewExpireDate.setText(hour + getContext().getString(R.string._t_task_remain_hour) + minute +
                            getContext().getString(R.string._t_task_remain_min));
                } else {
                    // When no time remains, the label shows zero hours and zero minutes instead of
                    // being hidden.
                    textViewExpireDate.setText("0" + getContext().getString(R.string._t_task_remain_hour) + "0" +
                            getContext().getString(R.string._t_task_remain_min));

                }
            }
        }
    }
}
