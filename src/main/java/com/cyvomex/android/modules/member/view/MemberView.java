/*
 * Callback through which the member status response is handed to the screen.
 */
package com.cyvomex.android.modules.member.view;

import com.cyvomex.android.modules.member.response.MemberResponse;
import com.lib.base.BaseView;

public interface MemberView extends BaseView {

    void onSuccessMember(MemberResponse data);
}
