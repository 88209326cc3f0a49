/*
 * View callback that receives the withdrawal list response after a successful load.
 */
package com.cyvomex.android.modules.task.view;

import com.cyvomex.android.modules.task.response.GetWithdrawListResponse;
import com.lib.base.BaseView;

public interface GetWithdrawListView extends BaseView {

    void onSuccessGetWithdrawList(GetWithdrawListResponse response);

}
