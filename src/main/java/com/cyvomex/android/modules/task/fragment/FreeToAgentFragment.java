/*
 * Shows a screen that offers to make the user an agent. Tapping the apply row or its text sends an
 * agent request with the login token through a BaseManager, which is given this fragment as its
 * AgentView. A progress indicator opens before the request. onSuccessAgent2 closes it and switches
 * to AgentDetailFragment, while onErrorResponse closes it and shows the error message in a
 * one-button dialog. The other AgentView callbacks do nothing here.
 */
package com.cyvomex.android.modules.task.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.task.request.AgentRequest;
import com.cyvomex.android.modules.task.response.AgentLimitResponse;
import com.cyvomex.android.modules.task.response.AgentResponse;
import com.cyvomex.android.modules.task.response.SharetoResponse;
import com.cyvomex.android.modules.task.view.AgentView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;

public class FreeToAgentFragment extends AppBaseFragment implements AgentView {

    @BindView(R.id.tv_apply)
    RegularFontTextView tvApply;
    @BindView(R.id.linear_apply)
    LinearLayout linearApply;

    public static FreeToAgentFragment newInstance() {

        FreeToAgentFragment fragment = new FreeToAgentFragment();

        return fragment;
    }


    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_freetoagent);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Must run before any click reaches getAgentUrl, which reads the login token from this
        // manager.
        baseManager = new BaseManager<AgentView>(getContext(),this);
    }


    @OnClick({R.id.image_view_close, R.id.linear_apply, R.id.tv_apply})
    public void onViewClicked(View view) {
        // The close image leaves the screen. Both apply views share one action, so the row and its
        // label behave the same wherever the user taps.
        switch (view.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;
            case R.id.linear_apply:
                getAgentUrl();
                break;
            case R.id.tv_apply:
                getAgentUrl();
                break;

        }
    }

    @Override
    public void onSuccessAgent(AgentResponse response) {

    }

    @Override
    public void onErrorResponse(RetrofitError e) {
        hideProgress();
        showOneButtonsDialog(e.getMessage());
    }

    @Override
    public void onSuccessShareto(SharetoResponse response) {

    }

    @Override
    public void onSuccessAgentLimit(AgentLimitResponse response) {

    }

    @Override
    public void onSuccessAgent2(AgentResponse response) {
        hideProgress();
        switchFragment(AgentDetailFragment.newInstance());
    }

    public void getAgentUrl(){
        // Here only onSuccessAgent2 and onErrorResponse call hideProgress.
        showProgress();
        AgentRequest agentRequest = new AgentRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build();
        baseManager.getAgentUrl2(agentRequest);
    }
}
