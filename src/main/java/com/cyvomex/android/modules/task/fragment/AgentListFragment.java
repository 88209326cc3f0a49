/*
 * Shows a paged list of agents with a total count, and supports pull-to-refresh, load-more and
 * retry. getAgentList(true) resets page to 1, clears the adapter and shows progress.
 * getAgentList(false) adds a loading row and requests the current page. onSuccessGetAgentList
 * replaces the list on page 1 or appends on later pages, then advances page, so page always holds
 * the next page to request. Errors from the list URL become an exception layout on page 1 or a
 * retry row on later pages. Any other error opens a dialog.
 */
package com.cyvomex.android.modules.task.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.task.adapter.AgentListAdapter;
import com.cyvomex.android.modules.task.model.AgentModel;
import com.cyvomex.android.modules.task.request.GetAgentListRequest;
import com.cyvomex.android.modules.task.response.GetAgentListResponse;
import com.cyvomex.android.modules.task.view.GetAgentListView;
import com.lib.retrofit.RetrofitError;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class AgentListFragment extends AppBaseFragment implements AgentListAdapter.OnClickListener, GetAgentListView {
    @BindView(R.id.pull_refresh)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewList;
    @BindView(R.id.text_view_total_agent)
    AppCompatTextView textViewTotalAgent;

    /**
     * One-based number of the next page to fetch. Errors leave it unchanged, so a retry asks for
     * the same page again.
     */
    private int page;
    private AgentListAdapter agentListAdapter;

    public static AgentListFragment newInstance() {
        AgentListFragment fragment = new AgentListFragment();
        // An empty argument bundle; no arguments are read in this class.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_agent_list);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Created before getAgentList below, which sends its request through it.
        baseManager = new BaseManager<>(getContext(), this);
        agentListAdapter = new AgentListAdapter(getContext(), this);
        recyclerViewList.setFocusable(false);
        recyclerViewList.setNestedScrollingEnabled(false);
        recyclerViewList.setHasFixedSize(true);
        recyclerViewList.setAdapter(agentListAdapter);
        recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Defers the adapter's scrollItem call to a later main-thread message instead of
                // running it inside the scroll callback. It fires once per scroll event.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        agentListAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });

        pullRefreshLayout.setDeChild(recyclerViewList);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hideKeyboard();
                // The spinner stays on until a page-1 success or a page-1 error turns it off.
                pullRefreshLayout.setRefreshing(true);
                getAgentList(true);
            }
        });
        // First load, which starts from page 1.
        getAgentList(true);
    }

    @OnClick({R.id.image_view_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                backToPreviousFragment();
        }
    }

    @Override
    public void onClickItem(AgentModel agentModel, int position) {

    }

    @Override
    public void onLoadMore() {
        // Requests the current value of page without clearing, so results are appended to the
        // existing rows.
        getAgentList(false);
    }

    @Override
    public void retryItems() {
        // Because a failed request does not advance page, this re-requests the page that failed.
        getAgentList(false);
    }

    @Override
    public void onSuccessGetAgentList(GetAgentListResponse getAgentListResponse) {
        hideProgress();
        // The total is refreshed on every success; any error replaces it with "-".
        showTotalAgents(getAgentListResponse.getTotal());
        // Page 1 marks a reload. For example, a reload sets page to 1, success replaces the list
        // and page becomes 2. The next load-more then asks for 2, appends, and leaves page at 3.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
            agentListAdapter.setList(getAgentListResponse.getAgentModelList());
        } else {
            agentListAdapter.loadMoreData(getAgentListResponse.getAgentModelList());
        }
        page++;
        // Runs after the update, so an empty first page shows the no-result placeholder.
        chkAdapterIsEmpty();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        showTotalAgents("-");
        // Only errors whose URL equals this literal, ignoring case, count as list-load failures;
        // the rest get a one-button dialog.
        if (error.getUrl().equalsIgnoreCase("/mission/purchase_list")) {
            if (page == 1) {
                pullRefreshLayout.setRefreshing(false);
                showExceptionLayout(error.getMessage());
            } else {
                // On later pages the loaded rows stay visible and only the trailing row switches
                // to retry.
                agentListAdapter.setRetryItemView();
            }
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    @Override
    public void onClickButtonRetry(Object bundle) {
        super.onClickButtonRetry(bundle);
        // The retry button on the exception layout reloads from page 1 instead of retrying the
        // failed page.
        getAgentList(true);
    }

    private void chkAdapterIsEmpty() {
        if (agentListAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_global_text_no_result_shows, true);
        } else {
            hideExceptionLayout();
        }
    }

    private void getAgentList(boolean isReload) {
        if (isReload) {
            page = 1;
            // Clearing before the request keeps old rows off screen while the first page loads.
            agentListAdapter.clear();
            hideExceptionLayout();
            showProgress();
        } else {
            agentListAdapter.setLoadingItemView();
        }

        baseManager.getAgentList(new GetAgentListRequest.Builder()
                .token(baseManager.getLoginToken())
                .context(getContext())
                .page(String.valueOf(page))
                .build()
        );
    }

    private void showTotalAgents(String total) {
        textViewTotalAgent.setText(total);
    }
}
