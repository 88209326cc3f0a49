/*
 * View callbacks for agent results. An implementing screen receives agent data through two
 * separate methods, share-to data through a third and the agent limit through a fourth, each typed
 * to its own response class.
 */
package com.cyvomex.android.modules.task.view;

import com.cyvomex.android.modules.task.response.AgentLimitResponse;
import com.cyvomex.android.modules.task.response.AgentResponse;
import com.cyvomex.android.modules.task.response.SharetoResponse;
import com.lib.base.BaseView;

public interface AgentView extends BaseView {

    void onSuccessAgent(AgentResponse response);
    void onSuccessAgent2(AgentResponse response);
    void onSuccessShareto(SharetoResponse response);
    void onSuccessAgentLimit(AgentLimitResponse response);

}
