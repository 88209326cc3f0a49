/*
 * Shows a paged list of the user's VPN history and lets the user connect to a node or toggle its
 * favorite flag. Binding first requests busy values. A busy response starts a page-1 history
 * reload and is merged into every page that arrives after it, while an updatebusy error reloads
 * the history without those values. The page counter links requests and responses: a
 * progress-showing load resets it to 1, and each successful page increments it, so page 1 replaces
 * the adapter list and later pages append. Connecting goes through MainActivity, which first tears
 * down any active connection and then calls vpnConnect again.
 */
package com.cyvomex.android.modules.history.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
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
import com.cyvomex.android.modules.history.request.GetHistoryListRequest;
import com.cyvomex.android.modules.history.response.GetHistoryListResponse;
import com.cyvomex.android.modules.history.view.GetHistoryListView;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.adapter.NationalChildVpnAdapter;
import com.cyvomex.android.modules.main.model.BusyModel;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.cyvomex.android.modules.main.request.UpdateBusyRequest;
import com.cyvomex.android.modules.main.response.UpdateBusyResponse;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

import java.util.List;

public class HistoryListFragment extends AppBaseFragment
        implements GetHistoryListView, NationalChildVpnAdapter.OnClickListener {
    @BindView(R.id.recycler_view_vpn_list)
    RecyclerView recyclerViewVpnList;

    /**
     * Read from MainActivity once in onBindData and passed to the adapter; it stays false when the
     * host is another activity.
     */
    boolean isCCMCConnect;

    /**
     * Next page to request. getAllHistoryVPN(true) resets it to 1, and each successful page
     * response increments it.
     */
    private int page = 1;
    private NationalChildVpnAdapter historyVpnAdapter;
    /**
     * Last busy response, null until onSuccessUpdateBusy runs; it is applied to every history page
     * received afterwards.
     */
    private UpdateBusyResponse busyResponse;

    public HistoryListFragment() {}

    public static HistoryListFragment newInstance() {
        HistoryListFragment fragment = new HistoryListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override public void onSetupToolbar() {
        super.onSetupToolbar();
    }

    @Override public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_history);
    }

    @Override public void onBindData() {
        super.onBindData();
        // Must be assigned before the adapter is created, because the adapter receives this
        // manager.
        baseManager = new BaseManager<>(getContext(), this);
        if (getActivity() instanceof MainActivity) {
            isCCMCConnect = ((MainActivity) getActivity()).isCMCCConnected();
        }
        historyVpnAdapter = new NationalChildVpnAdapter(getContext(), baseManager, this, isCCMCConnect);

        // A zero change duration makes item updates, such as favorite toggles, redraw without a
        // change animation.
        recyclerViewVpnList.getItemAnimator().setChangeDuration(0);
        recyclerViewVpnList.setFocusable(false);
        recyclerViewVpnList.setNestedScrollingEnabled(false);
        recyclerViewVpnList.setHasFixedSize(true);
        recyclerViewVpnList.setAdapter(historyVpnAdapter);
        recyclerViewVpnList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting defers the adapter's scrollItem call until after the current scroll
                // callback returns.
                recyclerView.post(() -> historyVpnAdapter.scrollItem(recyclerView.getLayoutManager()));
            }
        });
        ViewCompat.setNestedScrollingEnabled(recyclerViewVpnList, false);
        // The history list is not requested here; it loads only once the busy request succeeds or
        // fails.
        getupdateBusy();
    }

    @Override
    public void onClickVpnModel(NationalChildVPNModel vpnModel, int position) {
        vpnConnect(vpnModel);
    }

    @Override
    public void onClickFavorite(NationalChildVPNModel vpnModel, int position) {
        // Clicks from users who are not logged in are ignored, and no loading state is shown.
        if (baseManager.isUserLogin()) {
            // The row shows loading until onSuccessUpdateVpnFavorite or onErrorVpnFavorite
            // replaces that state.
            historyVpnAdapter.showLoading(vpnModel, position);
            updateVpnFavorite(vpnModel, position);
            chkAdapterIsEmpty();
        }
    }

    @Override public void onSuccessGetHistoryList(GetHistoryListResponse response) {
        hideProgress();
        // Clears the base class loading flag so that another load can start.
        isLoading = false;
        // Busy values are merged before the models reach the adapter, so even the first draw shows
        // them.
        if (busyResponse != null) busyResponse.applyTo(response.getHistoryVPNModels());
        // Example: a reload leaves page at 1, so this response replaces the list and page becomes
        // 2; the next response is appended and page becomes 3.
        if (page == 1) {
            historyVpnAdapter.setList(response.getHistoryVPNModels());
            historyVpnAdapter.setLastItemView();
        } else {
            historyVpnAdapter.loadMoreData(response.getHistoryVPNModels());
        }
        page++;
        chkAdapterIsEmpty();

    }

    @Override
    public void onSuccessUpdateBusy(UpdateBusyResponse response) {
        // Starts a full reload from page 1 first. The busy values are kept for the reloaded pages,
        // and below they are merged into whatever list the adapter holds right now.
        busyResponse = response;
        getAllHistoryVPN(true);

        // The merge is skipped when the adapter has no items or ValidUtil treats the response as
        // empty.
        if (!historyVpnAdapter.isEmpty() && !ValidUtil.isEmpty(response)) {
            List<NationalChildVPNModel> list = historyVpnAdapter.getList();
            // List.remove(Object) removes only the first null entry, so at most one null is
            // dropped before the merge.
            list.remove(null);

            // Nation ids are matched to busy node ids without regard to case. If several busy
            // models share an id, the last match in the loop sets the value.
            for (NationalChildVPNModel model: list) {
                for (BusyModel busyModel: response.getBusyModels()) {
                    // Null models are skipped, so they are never dereferenced for their id.
                    if (!ValidUtil.isEmpty(model)
                        && model.getNationId().equalsIgnoreCase(busyModel.getNodeId())) {
                            LogUtil.logInfo("oldid_busybusy====",model.getNationId());
                            LogUtil.logInfo("newid_busybusy====",busyModel.getNodeId());
                            LogUtil.logInfo("oldbusybusy====",model.getBusybusy());
                            LogUtil.logInfo("newbusybusy====",busyModel.getBusybusy());
                            LogUtil.logInfo("ping====", "" +model.getVpnPing());
                            model.setBusybusy(busyModel.getBusybusy());
                    }
                }
            }
            historyVpnAdapter.setList(list);
            // The last item view is reset with the no-result text after the list is replaced.
            historyVpnAdapter.setLastItemView(getContext().getString(R.string.__t_global_text_no_result_shows));
        }
    }

    @Override public void onSuccessUpdateVpnFavorite(UpdateVpnFavoriteResponse response,
                                                     NationalChildVPNModel vpnModel, int position) {
        hideProgress();
        historyVpnAdapter.updateFavorite(vpnModel, position);
    }

    @Override public void onErrorVpnFavorite(RetrofitError error,
                                             NationalChildVPNModel vpnModel, int position) {
        historyVpnAdapter.hideLoading(vpnModel, position);
        showOneButtonsDialog(error.getMessage());
    }

    /**
     * Errors are routed by request path. A failed first history page fills the screen, a failed
     * later page shows a retry row, and a failed busy request falls back to loading history with
     * any previous busy values.
     */
    @Override public void onErrorResponse(RetrofitError error) {
        hideProgress();
        if (error.getUrl().equalsIgnoreCase("/index/hislist")) {
            if (page == 1) {
                showExceptionLayout(error.getMessage());
            } else {
                historyVpnAdapter.setRetryItemView();
            }
        } else if (error.getUrl().equalsIgnoreCase("/index/updatebusy")){
            getAllHistoryVPN(true);
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    /**
     * Retrying always reloads from page 1 with full progress.
     */
    @Override public void onClickButtonRetry(Object object) {
        super.onClickButtonRetry(object);
        getAllHistoryVPN(true);
    }

    @Override public void loadMoreItems() {}

    @Override public void retryItems() {}

    @OnClick(R.id.relative_layout_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.relative_layout_close) {
            onBackPressed();
        }
    }

    /**
     * Passing true resets the page to 1 and shows full-screen progress. Passing false keeps the
     * current page and shows a loading row in the list instead.
     */
    public void getAllHistoryVPN(boolean isShowProgress) {
        if (isShowProgress) {
            page = 1;
            hideExceptionLayout();
            showProgress();
        } else {
            historyVpnAdapter.setLoadingItemView();
        }
        baseManager.getHistoryList(new GetHistoryListRequest.Builder()
                .context(getAppContext())
                .page(String.valueOf(page))
                .token(baseManager.getLoginToken())
                .build());
    }

    /**
     * The model and position travel with the request, so the callbacks can update that same row.
     */
    public void updateVpnFavorite(NationalChildVPNModel vpnModel, int position) {
        baseManager.updateVpnFavorite(new UpdateVpnFavoriteRequest.Builder()
                .context(getAppContext())
                .token(baseManager.getLoginToken())
                .nodeKey(vpnModel.getNationKey())
                .build(), vpnModel, position);
    }

    /**
     * Also runs straight after a favorite click, before the server has replied.
     */
    private void chkAdapterIsEmpty() {
        if (historyVpnAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_history_empty, true);
        } else {
            hideExceptionLayout();
        }
    }

    /**
     * The checks run in order: login, then getValidateWithChecking, then a MainActivity host, then
     * a non-empty model. When a VPN is up, the CMCC path disconnects and calls this method again,
     * and the tunnel path does the same once the tunnel is down. Each repeated call runs every
     * check again, and recursion stops once vpnIsConnect() returns false or a lookup returns null.
     */
    public void vpnConnect(NationalChildVPNModel vpnModel) {
        if (baseManager.isUserLogin()) {
            if (baseManager.getValidateWithChecking()) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showProgress();
                    if (!ValidUtil.isEmpty(vpnModel)) {
                        if (((MainActivity) getActivity()).vpnIsConnect()) {
                            if (((MainActivity) getActivity()).isCMCCConnected()) {
                                ((MainActivity) getActivity()).disconnectCMCC();
                                vpnConnect(vpnModel);
                            } else {
                                // The backend is cast to GoBackend to read the tunnel that is
                                // currently active.
                                Tunnel currentTunnel = ((GoBackend) Application.getBackend()).getCurrentTunnel();
                                NationalChildVPNModel model = baseManager.getVpnConnectModel();
                                // If either value is null, only the progress is hidden on this path.
                                if (currentTunnel != null && model != null) {
                                    setTunnelStateWithPermissionsResult(currentTunnel, false, vpnModel);
                                } else {
                                    ((MainActivity) getActivity()).hideProgress();
                                }
                            }
                        } else {
                            ((MainActivity) getActivity()).connectService(vpnModel);
                        }
                    } else {
                        ((MainActivity) getActivity()).hideProgress();
                    }
                }
            } else {
                switchToPayFragment();
            }
        } else {
            switchToRegisterFragment(getActivity());
        }
    }

    /**
     * Called here with isUp false, so it brings the tunnel down. The completion callback runs
     * whether or not the state change failed, and in both cases it resets the status and retries
     * the connection.
     */
    private void setTunnelStateWithPermissionsResult(Tunnel tunnel, boolean isUp, NationalChildVPNModel vpnModel) {
        tunnel.setState(Tunnel.State.of(isUp)).whenComplete((state, throwable) -> {
            if (getActivity() instanceof  MainActivity) {
                ((MainActivity) getActivity()).hideProgress();
                ((MainActivity) getActivity()).setVpnStatus("", false);
            }
            baseManager.setIsConnect(false);
            vpnConnect(vpnModel);
        });
    }

    /**
     * The busy request carries only the context, with no token or page.
     */
    public void getupdateBusy() {
        baseManager.updateBusy(new UpdateBusyRequest.Builder().context(getAppContext()).build());
    }
}
