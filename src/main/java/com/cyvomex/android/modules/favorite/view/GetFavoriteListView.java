/*
 * Callbacks for a favorite-list screen: the fetched list and a busy-status update, plus the
 * favorite add and remove callbacks it inherits.
 */
package com.cyvomex.android.modules.favorite.view;

import com.cyvomex.android.modules.favorite.response.GetFavoriteListResponse;
import com.cyvomex.android.modules.main.response.UpdateBusyResponse;

public interface GetFavoriteListView extends UpdateVpnFavoriteView {
    void onSuccessGetFavoriteList(GetFavoriteListResponse response);

    void onSuccessUpdateBusy(UpdateBusyResponse response);
}
