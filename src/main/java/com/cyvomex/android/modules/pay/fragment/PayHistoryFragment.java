/*
 * Shows the user's paginated payment history under three tabs, loading each page from the server
 * through BaseManager and feeding it to PayHistoryAdapter. Selecting a tab, pulling to refresh or
 * retrying clears the list and requests page 1 with the tab's status code, while the adapter's
 * load-more and retry callbacks request the following page. Results arrive in
 * onSuccessGetPayHistory or onErrorResponse, and the shared fields type and page decide whether a
 * reply is used and where its rows go. The tab strip stays hidden until the first successful
 * reply.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.pay.adapter.PayHistoryAdapter;
import com.cyvomex.android.modules.pay.model.PayHistoryModel;
import com.cyvomex.android.modules.pay.request.GetPayHistoryRequest;
import com.cyvomex.android.modules.pay.response.GetPayHistoryResponse;
import com.cyvomex.android.modules.pay.view.GetPayHistoryView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class PayHistoryFragment extends AppBaseFragment implements PayHistoryAdapter.OnClickListener, GetPayHistoryView {

    @BindView(R.id.text_view_to_processed)
    RegularFontTextView textViewProcessed;
    @BindView(R.id.text_view_completed)
    RegularFontTextView textViewCompleted;
    @BindView(R.id.text_view_refund_status)
    RegularFontTextView textViewRefundstatus;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.pull_refresh)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.linear_layout_top)
    LinearLayout linearLayoutTop;
    /**
     * Tab identifiers compared against type, and in onSuccessGetPayHistory against the type echoed
     * back with each reply.
     */
    private int TYPE_COMPLETE = 0;
    private int TYPE_PROGRESSED = 1;
    private int TYPE_REFUNDsTATUS = 2;
    /**
     * Currently selected tab; the screen starts on the completed tab.
     */
    private int type = TYPE_COMPLETE;
    private PayHistoryAdapter payHistoryAdapter;
    /**
     * Number of the next page to request. A full reload resets it to 1 and each accepted reply
     * advances it by one, so after page 1 loads a load-more asks for page 2.
     */
    private int page;

    public static PayHistoryFragment newInstance() {
        PayHistoryFragment fragment = new PayHistoryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_pay_history);
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);

    }

    @Override
    public void onBindData() {
        super.onBindData();
        linearLayoutTop.setVisibility(View.INVISIBLE);
        // The fragment is passed as the callback target, so replies come back to
        // onSuccessGetPayHistory and onErrorResponse; this must happen before the getPayHistory
        // call at the end of this method.
        this.baseManager = new BaseManager(getContext(), this);
        recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting defers the adapter's scrollItem call until after the current scroll
                // callback returns, so it reads the layout manager outside the scroll pass.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        payHistoryAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });
        payHistoryAdapter = new PayHistoryAdapter(getContext(), this);
        recyclerViewList.setFocusable(true);
        recyclerViewList.setHasFixedSize(true);
        recyclerViewList.setNestedScrollingEnabled(true);
        recyclerViewList.setAdapter(payHistoryAdapter);
        pullRefreshLayout.setDeChild(recyclerViewList);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hideKeyboard();
                // The spinner is turned off again by the page-1 branches of the success and error
                // handlers.
                pullRefreshLayout.setRefreshing(true);
                getPayHistory(true);
            }
        });
        // Styles the default completed tab before the first request goes out.
        reloadTopBar();
        getPayHistory(true);
    }

    @OnClick({R.id.relative_layout_close, R.id.text_view_completed, R.id.text_view_to_processed, R.id.text_view_refund_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close: {
                onBackPressed();
                break;
            }
            case R.id.text_view_completed: {
                // Each tab press discards the current list and reloads from page 1 with the new
                // tab's status.
                type = TYPE_COMPLETE;
                getPayHistory(true);
                reloadTopBar();
                break;
            }
            case R.id.text_view_to_processed: {
                type = TYPE_PROGRESSED;
                reloadTopBar();
                getPayHistory(true);
                break;
            }
            case R.id.text_view_refund_status: {
                type = TYPE_REFUNDsTATUS;
                getPayHistory(true);
                reloadTopBar();
                break;
            }
        }
    }

    @Override
    public void onClickPayHistoryModel(PayHistoryModel payHistoryModel, int position) {

    }

    @Override
    public void loadMoreItems() {
        // Appends the next page without clearing the list; the adapter shows its loading row
        // meanwhile.
        getPayHistory(false);
    }

    @Override
    public void retryItems() {
        // Sends the same request as load-more. A failed request does not advance the page counter,
        // so the same page is asked for again.
        getPayHistory(false);
    }

    @Override
    public void onSuccessGetPayHistory(GetPayHistoryResponse getPayHistoryResponse, int type) {
        hideProgress();
        // The tab strip is first revealed here, after any successful reply.
        linearLayoutTop.setVisibility(View.VISIBLE);
        isLoading = false;
        // Ignore results that belong to a tab other than the selected one.
        if (this.type == type) {
            // page is still 1 only for the first reply after a full reload, and that reply
            // replaces the list; later pages are appended.
            if (page == 1) {
                pullRefreshLayout.setRefreshing(false);
                payHistoryAdapter.setList(getPayHistoryResponse.getPayHistoryModelList());
            } else {
                payHistoryAdapter.loadMoreData(getPayHistoryResponse.getPayHistoryModelList());
            }
            // A stale reply never reaches this line, so a reply for another tab changes neither
            // the list nor the page counter.
            page++;
        }
        // Runs even for ignored replies and shows the empty-state layout whenever the adapter
        // holds no rows.
        chkAdapterIsEmpty();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // Only failures of the history request are handled inline; any other failing request gets
        // a one-button dialog with the message.
        if (error.getUrl().equalsIgnoreCase("/pay/packagehis")) {
            // A failure while page is 1 means nothing has loaded since the last reset, so the
            // full-screen error layout replaces the list. Later failures turn the adapter's last
            // row into a retry row.
            if (page == 1) {
                pullRefreshLayout.setRefreshing(false);
                showExceptionLayout(error.getMessage());
            } else {
                payHistoryAdapter.setRetryItemView();
            }
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    @Override
    public void onClickButtonRetry(Object tag) {
        super.onClickButtonRetry(tag);
        // The exception layout's retry button restarts from page 1.
        getPayHistory(true);
    }

    /**
     * When isClear is true, the method resets to page 1, empties the adapter and shows the
     * full-screen progress. When it is false, the rows are kept and the adapter's loading row is
     * added. The tab in force is passed alongside the request so the reply can be matched to it.
     */
    private void getPayHistory(boolean isClear) {
        if (isClear) {
            page = 1;
            payHistoryAdapter.clear();
            hideExceptionLayout();
            showProgress();
        } else {
            payHistoryAdapter.setLoadingItemView();
        }
        // Map the selected tab to the server's status code.
        int status = type == TYPE_COMPLETE ? 4 : type == TYPE_PROGRESSED ? 3 : 5;
        // Page and status are sent as strings. For example, on the refund tab (type 2) with page
        // 3, the request carries page "3" and status "5".
        baseManager.getPayHistory(new GetPayHistoryRequest.Builder()
                .token(baseManager.getLoginToken())
                .page(String.valueOf(page))
                .context(getContext())
                .status(String.valueOf(status))
                .build(), type);
    }

    /**
     * Decides between the empty-state layout and the list after each successful reply.
     */
    private void chkAdapterIsEmpty() {
        if (payHistoryAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_global_text_no_result_shows, true);
        } else {
            hideExceptionLayout();
        }
    }

    /**
     * Marks the selected tab with a bold typeface and the other two with a normal one, and sets
     * the tab backgrounds per selection. None of the branches changes the list itself.
     */
    private void reloadTopBar() {
        if (type == TYPE_COMPLETE) {
            textViewCompleted.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shadow_bg_white_top_left_corner));
            textViewProcessed.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shadow_bg_white_top_left_corner));
            textViewRefundstatus.setBackgroundResource(0);
            textViewCompleted.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textViewProcessed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViewRefundstatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (type == TYPE_PROGRESSED) {
            textViewCompleted.setBackgroundResource(0);
            textViewProcessed.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shadow_bg_white_left_right));
            textViewRefundstatus.setBackgroundResource(0);
            textViewProcessed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textViewCompleted.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViewRefundstatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (type == TYPE_REFUNDsTATUS) {
            textViewCompleted.setBackgroundResource(0);
            textViewProcessed.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shadow_bg_white_top_right));
            textViewRefundstatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shadow_bg_white_top_right));
            textViewRefundstatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textViewCompleted.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViewProcessed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

}
