/*
 * Callbacks for adding or removing a favorite: the success and error callbacks both return the
 * node model and list position the request was made for, so the implementer can find the changed
 * item.
 */
package com.cyvomex.android.modules.favorite.view;

import com.cyvomex.android.modules.favorite.response.UpdateVpnFavoriteResponse;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.lib.base.BaseView;
import com.lib.retrofit.RetrofitError;

public interface UpdateVpnFavoriteView extends BaseView {


    void onSuccessUpdateVpnFavorite(UpdateVpnFavoriteResponse response,
            NationalChildVPNModel vpnModel, int position);

    void onErrorVpnFavorite(RetrofitError error, NationalChildVPNModel vpnModel, int position);
}
