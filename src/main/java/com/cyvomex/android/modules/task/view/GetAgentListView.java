/*
 * View callback that receives the agent list response when the request succeeds.
 */
package com.cyvomex.android.modules.task.view;

import com.cyvomex.android.modules.task.response.GetAgentListResponse;
import com.lib.base.BaseView;

public interface GetAgentListView extends BaseView {

    void onSuccessGetAgentList(GetAgentListResponse response);

}
