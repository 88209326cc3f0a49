package com.cyvomex.android.modules.task.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.task.adapter.WithdrawAdapter;
import com.cyvomex.android.modules.task.model.WithdrawModel;
import com.cyvomex.android.modules.task.request.GetWithdrawListRequest;
import com.cyvomex.android.modules.task.response.GetWithdrawListResponse;
import com.cyvomex.android.modules.task.view.GetWithdrawListView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.FormatterUtil;

/**
 * The agent's commission summary above the paged withdrawal history, with a button to the
 * withdraw form.
 */
public class WithdrawDetailFragment extends AppBaseFragment
        implements GetWithdrawListView, WithdrawAdapter.OnClickListener {
    @BindView(R.id.text_view_total_commission)
    RegularFontTextView textViewTotalCommission;
    @BindView(R.id.text_view_current_commission)
    RegularFontTextView textViewCurrentCommission;
    @BindView(R.id.text_view_withdraw_amount)
    RegularFontTextView textViewWithdrawAmount;
    @BindView(R.id.recycler_view_withdraw)
    RecyclerView recyclerViewWithdraw;

    /**
     * Number of the next page to request. A full reload resets it to 1, and only a successful
     * load advances it, so a failed page is asked for again with the same number.
     */
    private int page = 1;
    private WithdrawAdapter withdrawAdapter;

    public static WithdrawDetailFragment newInstance() {
        WithdrawDetailFragment fragment = new WithdrawDetailFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_withdraw_detail);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<>(getContext(), this);
        withdrawAdapter = new WithdrawAdapter(getContext(), this);
        recyclerViewWithdraw.setHasFixedSize(true);
        recyclerViewWithdraw.setAdapter(withdrawAdapter);
        recyclerViewWithdraw.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posted so the adapter reads the layout manager after this scroll pass.
                recyclerView.post(() -> withdrawAdapter.scrollItem(recyclerView.getLayoutManager()));
            }
        });
        getWithdrawList(true);
    }

    @Override
    public void onSuccessGetWithdrawList(GetWithdrawListResponse response) {
        hideProgress();
        showSummary(response);
        // Page 1 replaces the list, later pages append; an empty page ends the paging.
        if (page == 1) {
            withdrawAdapter.setList(response.getWithdrawModels());
            if (withdrawAdapter.isEmpty()) {
                // The summary and the withdraw button stay visible, so the empty note is a row.
                withdrawAdapter.setLastItemView(getString(R.string.__t_global_text_no_result_shows));
            }
        } else {
            withdrawAdapter.loadMoreData(response.getWithdrawModels());
        }
        page++;
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        if (error.getUrl().equalsIgnoreCase("/mission/withdraw_list")) {
            if (page == 1) {
                showExceptionLayout(error.getMessage());
            } else {
                withdrawAdapter.setRetryItemView();
            }
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    @Override
    public void onClickButtonRetry(Object object) {
        super.onClickButtonRetry(object);
        getWithdrawList(true);
    }

    @Override
    public void onClickItem(WithdrawModel model, int position) {}

    @Override
    public void onLoadMore() {
        getWithdrawList(false);
    }

    @Override
    public void retryItems() {
        getWithdrawList(false);
    }

    @OnClick({R.id.relative_layout_close, R.id.text_view_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.text_view_withdraw:
                switchFragment(WithdrawFragment.newInstance());
                break;
        }
    }

    /**
     * With true, reloads from page 1 behind the progress overlay; with false, asks for the current
     * page under a loading row.
     */
    private void getWithdrawList(boolean isReload) {
        if (isReload) {
            page = 1;
            hideExceptionLayout();
            showProgress();
        } else {
            withdrawAdapter.setLoadingItemView();
        }
        baseManager.getWithdrawList(new GetWithdrawListRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .page(String.valueOf(page))
                .build());
    }

    /**
     * Each amount is the currency display code, a space, then the number grouped with commas.
     */
    private void showSummary(GetWithdrawListResponse response) {
        String code = response.getCostDisplayCode(getContext()) + " ";
        String lang = baseManager.getLanguageCode();
        textViewTotalCommission.setText(code + FormatterUtil.getDecimalFormatWithCommas(response.getTotalCommissionSgd(lang)));
        textViewCurrentCommission.setText(code + FormatterUtil.getDecimalFormatWithCommas(response.getCurrentCommissionSgd(lang)));
        textViewWithdrawAmount.setText(code + FormatterUtil.getDecimalFormatWithCommas(response.getWithdrawSgd(lang)));
    }
}
