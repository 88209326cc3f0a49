/*
 * Withdrawal screen callbacks. The result of a withdrawal and the withdrawal info each come
 * through a separate success method.
 */
package com.cyvomex.android.modules.task.view;

import com.cyvomex.android.modules.task.response.WithdrawInfoResponse;
import com.cyvomex.android.modules.task.response.WithdrawResponse;
import com.lib.base.BaseView;

public interface WithdrawView extends BaseView {

    void onSuccessWithdraw(WithdrawResponse response);
    void onSuccessWithdrawinfo(WithdrawInfoResponse response);
}
