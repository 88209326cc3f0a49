/*
 * Hosts agent content in the frame_layout_agent_detail container with slide transitions enabled,
 * and picks the fragment to show when data binding starts.
 */
package com.cyvomex.android.modules.task.activity;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseActivity;
import com.cyvomex.android.modules.task.fragment.AgentDetailFragment;
import com.cyvomex.android.modules.task.fragment.FreeToAgentFragment;

public class AgentDetailActivity extends AppBaseActivity {
    public AgentDetailActivity() {
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_agent_detail);
        setFrameLayoutView(R.id.frame_layout_agent_detail);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // If IsfreeForever returns true, AgentDetailFragment is shown; otherwise
        // FreeToAgentFragment takes its place.
        if(baseManager.IsfreeForever()){
            switchFragment(AgentDetailFragment.newInstance());
        }else {
            switchFragment(FreeToAgentFragment.newInstance());
        }

    }


}
