package com.cyvomex.android.modules.pay.view;

import com.cyvomex.android.modules.pay.response.GetPayHistoryResponse;
import com.lib.base.BaseView;

/**
 * Callback for loading payment history one page at a time.
 */
public interface GetPayHistoryView extends BaseView {
    /**
     * The tab type comes back with the response, so the implementer knows which tab this result
     * fills.
     */
    void onSuccessGetPayHistory(GetPayHistoryResponse getPayHistoryResponse, int tabType);

}
