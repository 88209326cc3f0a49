/*
 * Lists the user's card subscriptions in a pull-to-refresh RecyclerView and sends the user to a
 * web page to cancel one. Loading goes through BaseManager with the login token, and the reply
 * replaces the list in CheckSubListAdapter. An empty result switches to the empty-state layout.
 * Tapping cancel on a row requests a web login URL, which onSuccessGetWebLoginUrl opens in a
 * browser. Errors stop both the spinner and the refresh animation and show the message in a
 * dialog.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.message.request.GetWebLoginUrlRequest;
import com.cyvomex.android.modules.message.response.GetWebLoginUrlResponse;
import com.cyvomex.android.modules.pay.adapter.CheckSubListAdapter;
import com.cyvomex.android.modules.pay.model.CheckSubscribeModel;
import com.cyvomex.android.modules.pay.request.CardChecksubscriptionRequest;
import com.cyvomex.android.modules.pay.response.CardChecksubscriptionResponse;
import com.cyvomex.android.modules.pay.view.CheckSubscribeView;
import com.lib.retrofit.RetrofitError;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class CheckSubscribeFragment extends AppBaseFragment implements CheckSubscribeView, CheckSubListAdapter.OnClickListener {
    @BindView(R.id.recycler_check_list)
    RecyclerView recyclerCheckList;
    @BindView(R.id.pull_refresh)
    PullRefreshLayout pullRefreshLayout;
    private CheckSubListAdapter checkSubListAdapter;

    public static CheckSubscribeFragment newInstance() {
        CheckSubscribeFragment checkSubscribeFragment = new CheckSubscribeFragment();

        // An empty bundle is still set, so code reading the arguments gets a Bundle rather than
        // null.
        Bundle arguments = new Bundle();
        checkSubscribeFragment.setArguments(arguments);
        return checkSubscribeFragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_checksubscribe);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<>(getAppContext(), this);

        checkSubListAdapter = new CheckSubListAdapter(getContext(), this, baseManager.getLanguageCode());
        // A zero change duration removes the change animation when rows update in place.
        recyclerCheckList.getItemAnimator().setChangeDuration(0);
        recyclerCheckList.setFocusable(false);
        // Tells RecyclerView that content changes do not alter its own size, so it skips
        // re-measuring itself on updates.
        recyclerCheckList.setHasFixedSize(true);
        recyclerCheckList.setAdapter(checkSubListAdapter);
        recyclerCheckList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollItem is posted to run after the current scroll callback returns, and it
                // receives the layout manager to inspect.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        checkSubListAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });

        pullRefreshLayout.setDeChild(recyclerCheckList);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hideKeyboard();
                // A pull refresh takes the reset path, which also shows the progress overlay on
                // top of the pull animation.
                pullRefreshLayout.setRefreshing(true);
                getChecksubscriptionMethod(true);
            }
        });

        // The first load starts as soon as the views are bound.
        getChecksubscriptionMethod(true);
    }

    @OnClick(R.id.relative_layout_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onClickCancelSub(CheckSubscribeModel checkSubscribeModel, int position) {
        // The tapped row and position are unused; every cancel opens the same web login page.
        getBrowserUrl();
    }

    @Override
    public void onSuccessCheckSubscribe(CardChecksubscriptionResponse cardChecksubscriptionResponse) {
        hideProgress();

        recyclerCheckList.setVisibility(View.VISIBLE);
        pullRefreshLayout.setRefreshing(false);
        // The whole list is replaced, then chkAdapterIsEmpty chooses between the empty-state
        // layout and the list.
        checkSubListAdapter.setList(cardChecksubscriptionResponse.getCheckSubscribeModels());
        chkAdapterIsEmpty();
    }

    @Override
    public void onSuccessGetWebLoginUrl(GetWebLoginUrlResponse getWebLoginUrlResponse) {
        hideProgress();
        openBrowser(getWebLoginUrlResponse.getUrl());
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();
        pullRefreshLayout.setRefreshing(false);
        showOneButtonsDialog(retrofitError.getMessage());
    }

    @Override
    public void onClickButtonRetry(Object object) {
        super.onClickButtonRetry(object);

        getChecksubscriptionMethod(true);
    }

    /**
     * 透過http取訂閱資料
     */
    private void getChecksubscriptionMethod(boolean isReset) {
        // When isReset is true, the exception layout is cleared and progress is shown; when false,
        // a loading row is added to the adapter instead. Every call site in this class passes
        // true.
        if (isReset) {
            hideExceptionLayout();
            showProgress();
        } else {
            checkSubListAdapter.setLoadingItemView();
        }
        // The request carries only the login token, with no page or offset.
        baseManager.getCardChecksubscription(new CardChecksubscriptionRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken()).build());
    }

    /**
     * 驗證Adapter data裡的資料是否有資料
     * 如果有的話就會隱藏錯誤頁
     */
    private void chkAdapterIsEmpty() {
        // An empty adapter shows the empty-state icon and no-result text; otherwise any earlier
        // exception layout is removed.
        if (checkSubListAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_global_text_no_result_shows, true);
        } else {
            hideExceptionLayout();
        }
    }

    public void getBrowserUrl() {
        // This progress is hidden by onSuccessGetWebLoginUrl or by onErrorResponse.
        showProgress();
        baseManager.getWebLoginUrl(new GetWebLoginUrlRequest.Builder()
                .context(getContext())
                .build());
    }

    public void openBrowser(String url) {
        // ACTION_VIEW lets any installed browser handle the URL; startActivity throws
        // ActivityNotFoundException if no app can.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }
}
