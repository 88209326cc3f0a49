/*
 * View callback that receives the invite response once it succeeds.
 */
package com.cyvomex.android.modules.task.view;

import com.cyvomex.android.modules.task.response.GetInviteResponse;
import com.lib.base.BaseView;

public interface InviteView extends BaseView {

    void onSuccessInvite(GetInviteResponse response);

}
