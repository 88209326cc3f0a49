/*
 * View callback that receives a VpnServiceResponse through onSuccessVpnServiceList, building on
 * BaseView.
 */
package com.cyvomex.android.modules.vpnservice.view;

import com.cyvomex.android.modules.vpnservice.response.VpnServiceResponse;
import com.lib.base.BaseView;

public interface VpnServiceView extends BaseView {
    void onSuccessVpnServiceList(VpnServiceResponse response);
}
