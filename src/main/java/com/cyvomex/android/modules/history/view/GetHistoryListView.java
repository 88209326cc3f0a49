package com.cyvomex.android.modules.history.view;

import com.cyvomex.android.modules.favorite.view.UpdateVpnFavoriteView;
import com.cyvomex.android.modules.history.response.GetHistoryListResponse;
import com.cyvomex.android.modules.main.response.UpdateBusyResponse;

/**
 * <p>
 * Interface for get history list view.
 */
public interface GetHistoryListView extends UpdateVpnFavoriteView {

    /**
     * Calls when client successfully get history list.
     *
     * @param getHistoryListResponse {@link GetHistoryListResponse}.
     */
    void onSuccessGetHistoryList(GetHistoryListResponse getHistoryListResponse);

    /**
     * Reports a successful busy update. Favorite-update callbacks come from UpdateVpnFavoriteView.
     */
    void onSuccessUpdateBusy(UpdateBusyResponse updateBusyResponse);
}
