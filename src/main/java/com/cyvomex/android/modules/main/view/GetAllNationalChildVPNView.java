/*
 * Callback contract for a view that receives successful child-node list and busy-update results,
 * on top of the favorite-update callbacks it inherits from UpdateVpnFavoriteView.
 */
package com.cyvomex.android.modules.main.view;

import com.cyvomex.android.modules.favorite.view.UpdateVpnFavoriteView;
import com.cyvomex.android.modules.main.response.GetAllNationalChildVPNResponse;
import com.cyvomex.android.modules.main.response.UpdateBusyResponse;

public interface GetAllNationalChildVPNView extends UpdateVpnFavoriteView {
    void onSuccessUpdateBusy(UpdateBusyResponse updateBusyResponse);
    void onSuccessGetAllNationalChildVPN(GetAllNationalChildVPNResponse getAllNationalChildVPNResponse);
}
