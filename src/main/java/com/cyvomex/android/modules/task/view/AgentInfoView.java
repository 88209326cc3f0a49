/*
 * View callback that receives the agent info response once it has loaded successfully.
 */
package com.cyvomex.android.modules.task.view;

import com.cyvomex.android.modules.task.response.AgentInfoResponse;
import com.lib.base.BaseView;

public interface AgentInfoView extends BaseView {

    void onSuccessAgentInfo(AgentInfoResponse response);

}
