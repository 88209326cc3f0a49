/*
 * Shows the user's favorite VPN nodes and lets the user connect to one or update its favorite
 * state. Binding first requests busy values. When that succeeds, they are stored and favorites
 * reload from page 1, and every favorites page gets the stored busy values applied before it is
 * set or appended in the adapter. The page counter and the stored busy response are shared across
 * these callbacks, and baseManager is built in onBindData, so no request method may run before it.
 * Connecting goes through vpnConnect, which may take down the current tunnel and then call itself
 * again.
 */
package com.cyvomex.android.modules.favorite.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.Application;
import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.backend.GoBackend;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.model.Tunnel;
import com.cyvomex.android.modules.favorite.adapter.FavoriteVpnAdapter;
import com.cyvomex.android.modules.favorite.request.GetFavoriteListRequest;
import com.cyvomex.android.modules.favorite.request.UpdateVpnFavoriteRequest;
import com.cyvomex.android.modules.favorite.response.GetFavoriteListResponse;
import com.cyvomex.android.modules.favorite.response.UpdateVpnFavoriteResponse;
import com.cyvomex.android.modules.favorite.view.GetFavoriteListView;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.model.BusyModel;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.cyvomex.android.modules.main.request.UpdateBusyRequest;
import com.cyvomex.android.modules.main.response.UpdateBusyResponse;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

import java.util.List;

/**
 * Passed as this to both BaseManager and FavoriteVpnAdapter, so it receives their request results
 * and row clicks.
 */
public class MyFavoriteListFragment extends AppBaseFragment
        implements GetFavoriteListView, FavoriteVpnAdapter.OnClickListener {

    // region 宣告元件
    @BindView(R.id.recycler_view_vpn_list)
    RecyclerView recyclerViewVpnList;

    private FavoriteVpnAdapter favoriteVpnAdapter;
    /**
     * Latest busy data, applied to each favorites page before it is shown; null until the first
     * busy request succeeds, and kept across later reloads.
     */
    private UpdateBusyResponse busyResponse;
    /**
     * Next favorites page to request: starts at 1, is reset to 1 by a clean reload and is raised
     * only after a page loads, so after page 1 succeeds it holds 2.
     */
    private int page = 1;
    /**
     * Read once at bind time and handed to the adapter; later connection changes do not update it.
     */
    private boolean isCCMCConnect = false;
    // endregion

    // region 實作方法-Activity

    public static MyFavoriteListFragment newInstance() {
        // The bundle is empty, so the fragment takes no arguments.
        MyFavoriteListFragment fragment = new MyFavoriteListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    // endregion

    // region 實作方法-Fragment

    @Override
    public void onSetupToolbar() {
        super.onSetupToolbar();
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_favorite);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Must run before getupdateBusy below and before any click handler, since every request
        // goes through this manager.
        baseManager = new BaseManager<>(getContext(), this);
        if (getActivity() instanceof MainActivity) {
            isCCMCConnect = ((MainActivity) getActivity()).isCMCCConnected();
        }

        // 設置我的最愛列表
        favoriteVpnAdapter = new FavoriteVpnAdapter(getContext(),
                baseManager,
                this,
                isCCMCConnect
        );
        // A zero change duration makes item-changed updates, such as busy or favorite refreshes,
        // redraw without a cross-fade.
        recyclerViewVpnList.getItemAnimator().setChangeDuration(0L);
        recyclerViewVpnList.setFocusable(false);
        recyclerViewVpnList.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        recyclerViewVpnList.setHasFixedSize(true);
        recyclerViewVpnList.setAdapter(favoriteVpnAdapter);
        recyclerViewVpnList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 捲動時通知列表更新可見項目
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        favoriteVpnAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });

        // get busybusy.
        getupdateBusy();
    }

    @Override
    public void loadMoreItems() {
        // 收藏VPN列表不需要
    }

    @Override
    public void retryItems() {
        // 收藏VPN列表不需要
    }

    @Override
    public void onClickVpnModel(NationalChildVPNModel nationalChildVPNModel, int position) {
        // Row position is not used; the tap goes straight into the login, payment and connect
        // checks.
        vpnConnect(nationalChildVPNModel);
    }

    @Override
    public void onClickFavorite(NationalChildVPNModel nationalChildVPNModel, int position) {
        // A guest's tap does nothing here: no spinner and no request.
        if (baseManager.isUserLogin()) {
            favoriteVpnAdapter.showLoading(nationalChildVPNModel, position);
            updateVpnFavorite(nationalChildVPNModel, position);
            chkAdapterIsEmpty();
        }
    }

    // endregion

    // region 回調方法-Presenter

    /**
     * 成功取得vpn最愛列表.
     *
     * @param response
     */
    @Override
    public void onSuccessGetFavoriteList(GetFavoriteListResponse response) {
        // isLoading is cleared before the list changes, so a later load is not blocked by this
        // one.
        hideProgress();
        isLoading = false;
        // 設置我的最愛列表.
        if (busyResponse != null) busyResponse.applyTo(response.getFavoriteVPNModels());
        // The stored busy values have already been written into the new models. Page 1 replaces
        // the list and sets the end-of-list text, and any later page is appended, so after a clean
        // reload the old rows are dropped.
        if (page == 1) {
            favoriteVpnAdapter.setList(response.getFavoriteVPNModels());
            favoriteVpnAdapter.setLastItemView(getContext().getString(R.string.__t_favorite_empty_more));
        } else {
            favoriteVpnAdapter.loadMoreData(response.getFavoriteVPNModels());
        }
        // A failed page never reaches this line, so a retry asks for the same page number again.
        page++;

        // 判斷陣列空的話顯示錯誤頁面.
        chkAdapterIsEmpty();
    }

    @Override
    public void onSuccessUpdateBusy(UpdateBusyResponse response) {
        // 重新請求我的最愛vpn列表.
        // The busy values are kept for the reloaded pages.
        busyResponse = response;
        // The reload is sent first; the loop below then patches busy values onto whatever list the
        // adapter holds right now.
        getAllFavoriteVPN(true);

        if (!favoriteVpnAdapter.isEmpty()) {
            if (!ValidUtil.isEmpty(response)) {
                List<NationalChildVPNModel> nationalChildVPNModelList = favoriteVpnAdapter.getList();
                // List.remove(Object) drops only the first null element; any later nulls stay and
                // are skipped by the isEmpty check in the loop.
                nationalChildVPNModelList.remove(null);
                for (NationalChildVPNModel model : nationalChildVPNModelList) {
                    for (BusyModel busyModel : response.getBusyModels()) {
                        if (!ValidUtil.isEmpty(model)) {
                            // Matches nation id to node id ignoring case, and every match
                            // overwrites the value, so if busy entries A then B share a node id,
                            // the model ends with B's value.
                            if (model.getNationId().equalsIgnoreCase(busyModel.getNodeId())) {
                                LogUtil.logInfo("oldid_busybusy====", model.getNationId());
                                LogUtil.logInfo("newid_busybusy====", busyModel.getNodeId());
                                LogUtil.logInfo("oldbusybusy====", model.getBusybusy());
                                LogUtil.logInfo("newbusybusy====", busyModel.getBusybusy());
                                LogUtil.logInfo("ping====", String.valueOf(model.getVpnPing()));
                                model.setBusybusy(busyModel.getBusybusy());
                            }
                        }
                    }
                }
                favoriteVpnAdapter.setList(nationalChildVPNModelList);
                // Sets a different end-of-list text from the one set in onSuccessGetFavoriteList,
                // and whichever of the two runs last is what shows.
                favoriteVpnAdapter.setLastItemView(getContext().getString(R.string.__t_global_text_no_result_shows));
            }
        }
    }

    @Override
    public void onSuccessUpdateVpnFavorite(UpdateVpnFavoriteResponse response, NationalChildVPNModel model, int position) {
        hideProgress();
        // Applies the server's change at the given position, then re-checks the empty state once
        // the adapter has updated.
        favoriteVpnAdapter.updateFavorite(model, position);
        chkAdapterIsEmpty();
    }

    @Override
    public void onErrorVpnFavorite(RetrofitError retrofitError, NationalChildVPNModel model, int position) {
        // 某些問題 隱藏最愛圖片更新
        favoriteVpnAdapter.hideLoading(model, position);
        // Only the spinner on that row is undone, so the list and its empty state are left as they
        // were.
        showOneButtonsDialog(retrofitError.getMessage());
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();
        // Errors are told apart by request path. Because page only advances on success, page 1
        // here means the first page failed, and the full error page is shown instead of a retry
        // row.
        if (retrofitError.getUrl().equalsIgnoreCase("/index/likelist")) {
            // 收藏清單第一頁請求失敗就顯示錯誤頁面
            if (page == 1) {
                showExceptionLayout(retrofitError.getMessage());
            } else {
                // 中間項目新增重新請求
                favoriteVpnAdapter.setRetryItemView();
            }
        } else if (retrofitError.getUrl().equalsIgnoreCase("/index/updatebusy")) {
            // A busy failure still loads favorites, using whatever busy values were stored before,
            // which are none on first bind.
            getAllFavoriteVPN(true);
        } else {
            // 例外錯誤顯示提示訊息
            showOneButtonsDialog(retrofitError.getMessage());
        }
    }

    // endregion

    // region 回調方法-BaseFragment

    @Override
    public void onClickButtonRetry(Object object) {
        super.onClickButtonRetry(object);
        // Retrying from the error page reloads favorites from page 1 but does not request busy
        // values again.
        getAllFavoriteVPN(true);
    }

    // endregion

    // region SetOnClick元件點擊事件

    @OnClick(R.id.relative_layout_close)
    public void onViewClicked(View view) {
        // Only the close button is bound to this handler, and it acts like the back key.
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
        }
    }

    // endregion

    // region 其他方法

    /**
     * 取得全部的Vpn收藏清單.
     *
     * @param isClean
     */
    public void getAllFavoriteVPN(boolean isClean) {
        // A clean load resets to page 1, clears any error page and shows full-screen progress.
        // Otherwise a loading row is added and the current page number is requested.
        if (isClean) {
            page = 1;
            hideExceptionLayout();
            showProgress();
        } else {
            favoriteVpnAdapter.setLoadingItemView();
        }
        baseManager.getFavoriteList(new GetFavoriteListRequest.Builder()
                .context(getAppContext())
                .page(String.valueOf(page))
                .token(baseManager.getLoginToken())
                .build()
        );
    }

    /**
     * 更新busybusy.
     */
    public void getupdateBusy() {
        // Only the context is sent, with no token, so this request does not depend on login.
        baseManager.updateBusy(new UpdateBusyRequest.Builder()
                .context(getAppContext())
                .build()
        );
    }

    /**
     * 更新vpn收藏.
     *
     * @param position
     */
    public void updateVpnFavorite(NationalChildVPNModel nationalChildVPNModel, int position) {
        // The node key comes from getNationKey, not the nation id used for busy matching, and
        // position travels with the request so the callbacks can update that row.
        baseManager.updateVpnFavorite(new UpdateVpnFavoriteRequest.Builder()
                .context(getAppContext())
                .token(baseManager.getLoginToken())
                .nodeKey(nationalChildVPNModel.getNationKey())
                .build(), nationalChildVPNModel, position);
    }

    private void chkAdapterIsEmpty() {
        if (favoriteVpnAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_favorite_empty, true);
        } else {
            hideExceptionLayout();
        }
    }

    /**
     * Checks run in order: login, then paid validity, then connect. When a VPN is already up it is
     * torn down first and this method runs again with the same model. If no current tunnel or no
     * current model is found, the progress is hidden and nothing further happens.
     */
    public void vpnConnect(NationalChildVPNModel model) {
        if (baseManager.isUserLogin()) {
            if (baseManager.getValidateWithChecking()) {
                // 連接VPN.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showProgress();
                    if (!ValidUtil.isEmpty(model)) {
                        // With a CMCC link up, it is dropped and vpnConnect runs again so the
                        // remaining checks apply to the new state.
                        if (((MainActivity) getActivity()).vpnIsConnect()) {
                            if (((MainActivity) getActivity()).isCMCCConnected()) {
                                ((MainActivity) getActivity()).disconnectCMCC();
                                vpnConnect(model);
                            } else {
                                // The backend is cast to GoBackend, so any other backend type
                                // throws ClassCastException here.
                                Tunnel tunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();
                                NationalChildVPNModel nationalChildVPNModel = baseManager.getVpnConnectModel();
                                if ((tunnel != null) && (nationalChildVPNModel != null)) {
                                    // 先停止VPN連接 如果有連接的情況下.
                                    setTunnelStateWithPermissionsResult(tunnel, false, model);
                                } else {
                                    ((MainActivity) getActivity()).hideProgress();
                                }
                            }
                        } else {
                            // 無連接VPN，繼續連結.
                            ((MainActivity) getActivity()).connectService(model);
                        }
                    } else {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                }
            } else {
                // 切換至付費頁面.
                switchToPayFragment();
            }
        } else {
            switchToRegisterFragment(getActivity());
        }
    }

    /**
     * isUp false takes the tunnel down. The callback runs once the state change finishes, whether
     * or not it failed, and does not look at e.
     */
    private void setTunnelStateWithPermissionsResult(Tunnel tunnel, boolean isUp, NationalChildVPNModel model) {
        tunnel.setState(Tunnel.State.of(isUp)).whenComplete((state, e) -> {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideProgress();
                ((MainActivity) getActivity()).setVpnStatus("", false);
            }
            // Clearing the connected flag before calling vpnConnect again lets that call start a
            // fresh connect with the same model.
            baseManager.setIsConnect(false);
            vpnConnect(model);
        });
    }

    // endregion
}
