/*
 * Shows the paged list of system messages, with pull to refresh. getMessageList sends a
 * MessageRequest for the current page through BaseManager, and the answer comes back through
 * onSuccessMessage or onErrorResponse. page holds the number of the next page to fetch; it is
 * reset to 1 on every reload and raised after each success. Load-more and retry from the adapter
 * fetch the next page without clearing. The first bind, pull to refresh and the retry button
 * reload from page 1, and tapping a row opens MessageDetailFragment.
 */
package com.cyvomex.android.modules.message.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.message.adapter.MessageListAdapter;
import com.cyvomex.android.modules.message.model.MessageModel;
import com.cyvomex.android.modules.message.request.MessageRequest;
import com.cyvomex.android.modules.message.response.MessageResponse;
import com.cyvomex.android.modules.message.view.MessageView;
import com.lib.retrofit.RetrofitError;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class MessageFragment extends AppBaseFragment implements MessageView, MessageListAdapter.OnClickListener {

    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.recycler_message_list)
    RecyclerView recyclerMessageList;
    @BindView(R.id.pull_refresh)
    PullRefreshLayout pullRefreshLayout;

    private MessageListAdapter messageListAdapter;
    /**
     * Next page to request; while it is 1, the answer replaces the list instead of extending it.
     */
    private int page = 1;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_message_list);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        // baseManager must exist before getMessageList runs, because it sends the request and
        // supplies the login token.
        baseManager = new BaseManager<>(getContext(), this);

        messageListAdapter = new MessageListAdapter(getContext(), this);
        // Turning off the change animation keeps updated rows from fading when the list changes.
        recyclerMessageList.getItemAnimator().setChangeDuration(0);
        recyclerMessageList.setFocusable(false);
        recyclerMessageList.setHasFixedSize(true);
        recyclerMessageList.setAdapter(messageListAdapter);
        recyclerMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The adapter's scrollItem runs on a later turn of the main loop, after this
                // scroll callback has returned.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        messageListAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });

        pullRefreshLayout.setDeChild(recyclerMessageList);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                hideKeyboard();
                // A refresh reloads from page 1, dropping pending requests and the current rows.
                pullRefreshLayout.setRefreshing(true);
                getMessageList(true);
            }
        });

        getMessageList(true);
    }

    @OnClick(R.id.relative_layout_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close: {
                onBackPressed();
                break;
            }
        }
    }

    @Override
    public void onSuccessMessage(MessageResponse data) {
        hideProgress();
        isLoading = false;

        // Example: after a reload page is 1, so the first answer replaces the list and page
        // becomes 2. The next load-more then asks for page 2, and its answer is appended.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
            messageListAdapter.setList(data.getMessageModels());
        } else {
            messageListAdapter.loadMoreData(data.getMessageModels());
        }

        page++;
        // Runs after every answer, so an empty first page shows the empty-state layout.
        chkAdapterIsEmpty();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();

        // Failures of this path depend on paging: page 1 shows the exception layout, and later
        // pages turn the list footer into a retry item. Failures of any other path show a dialog.
        if (error.getUrl().equalsIgnoreCase("/other/sysmessage")) {
            if (page == 1) {
                pullRefreshLayout.setRefreshing(false);
                showExceptionLayout(error.getMessage());
            } else {
                messageListAdapter.setRetryItemView();
            }
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    @Override
    public void onClickButtonRetry(Object object) {
        super.onClickButtonRetry(object);
        // A retry from the base screen reloads from the first page.
        getMessageList(true);
    }

    @Override
    public void onClickItem(MessageModel item, int position) {
        switchFragment(MessageDetailFragment.newInstance(item));
    }

    @Override
    public void loadMoreItems() {
        getMessageList(false);
    }

    @Override
    public void retryItems() {
        getMessageList(false);
    }

    public void getMessageList(boolean isReload) {

        if (isReload) {
            // A page still pending would answer after the reset as if it were page 1, so it is
            // dropped first.
            baseManager.unregisterAllSubscriptions();
            page = 1;
            messageListAdapter.clear();
            hideExceptionLayout();
            showProgress();
        } else {
            // Shows a loading row while the next page is fetched; page changes only when a
            // successful answer arrives.
            messageListAdapter.setLoadingItemView();
        }

        baseManager.messageList(new MessageRequest.Builder()
                .context(getContext())
                .page(page)
                .token(baseManager.getLoginToken())
                .build());
    }

    private void chkAdapterIsEmpty() {

        if (messageListAdapter.isEmpty()) {

            showExceptionLayout(R.drawable.ic_empty, R.string.__t_home_mymessage_nomoredata, true);
        } else {
            hideExceptionLayout();
        }
    }
}
