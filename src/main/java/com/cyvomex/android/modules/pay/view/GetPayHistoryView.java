package com.cyvomex.android.modules.pay.view;

import com.cyvomex.android.modules.pay.response.GetPayHistoryResponse;
import com.lib.base.BaseView;

/**
 * Callback for loading payment history one page at a time.
 */
public interface GetPayHistoryView extends BaseView {
    /**
     * The page number comes back with the response, so the implementer knows which page this
     * result fills.
     */
    void onSuccessGetPayHistory(GetPayHistoryResponse getPayHistoryResponse, int page);

}
