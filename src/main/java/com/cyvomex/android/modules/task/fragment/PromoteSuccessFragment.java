/*
 * Lists the people the user has invited. Once bound, it requests the invite list with the login
 * token through a BaseManager that treats this fragment as its InviteView. onSuccessInvite puts
 * the invite total in the header, hands the list to an InviteListAdapter, and shows an empty-state
 * layout when the adapter has no items. onErrorResponse only hides the progress. After each scroll
 * step, the adapter's scrollItem is given the list's layout manager.
 */
package com.cyvomex.android.modules.task.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.task.adapter.InviteListAdapter;
import com.cyvomex.android.modules.task.request.GetInviteRequest;
import com.cyvomex.android.modules.task.response.GetInviteResponse;
import com.cyvomex.android.modules.task.view.InviteView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;

public class PromoteSuccessFragment extends AppBaseFragment implements InviteView {
    private InviteListAdapter inviteListAdapter;
    @BindView(R.id.tv_sign)
    RegularFontTextView tvSign;
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.recycler_invite_list)
    RecyclerView recyclerInviteList;

    public static PromoteSuccessFragment newInstance() {

        PromoteSuccessFragment fragment = new PromoteSuccessFragment();

        return fragment;
    }


    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_promotesuccess);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<InviteView>(getContext(), this);
        // The adapter must exist before getInviteList runs, because onSuccessInvite writes into
        // it.
        inviteListAdapter = new InviteListAdapter(getContext());
        // A zero change duration makes item updates swap in place without the default cross-fade.
        recyclerInviteList.getItemAnimator().setChangeDuration(0);
        recyclerInviteList.setFocusable(false);
        // Tells RecyclerView that changes to the adapter's content do not change its own size, so
        // it can skip a full relayout on updates.
        recyclerInviteList.setHasFixedSize(true);
        recyclerInviteList.setAdapter(inviteListAdapter);

        recyclerInviteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting makes scrollItem run after the current scroll callback returns, not
                // inside the scroll pass.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        inviteListAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });
        getInviteList();
    }


    @OnClick(R.id.image_view_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onSuccessInvite(GetInviteResponse response) {
        hideProgress();
        // The invite total fills the placeholder in the _t_task_invite_person string.
        tvSign.setText(getString(R.string._t_task_invite_person,response.getTotalinv()));
        inviteListAdapter.setList(response.getInviteList());
        chkAdapterIsEmpty();
    }

    @Override
    public void onErrorResponse(RetrofitError e) {
        hideProgress();
    }

    public void getInviteList(){
        showProgress();
        GetInviteRequest request = new GetInviteRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build();
        baseManager.getInviteList(request);
    }

    /**
     * Runs after each new list, so the empty-state image and text appear only when the adapter
     * reports no items and are hidden otherwise.
     */
    private void chkAdapterIsEmpty() {
        if (inviteListAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_home_mymessage_nomoredata, true);
        } else {
            hideExceptionLayout();
        }
    }


}
