/*
 * Callback contract for the main VPN screen. An implementer receives successful results for the
 * node list, paid and free connect and disconnect, announcements, image status and the default
 * node. Through GetUserInfoView it also receives user info, logout and web login URL results.
 */
package com.cyvomex.android.modules.main.view;

import com.cyvomex.android.modules.main.response.ConnectResponse;
import com.cyvomex.android.modules.main.response.DefaultNodeResponse;
import com.cyvomex.android.modules.main.response.GetAllNationalVPNResponse;
import com.cyvomex.android.modules.main.response.GetAnnouncementResponse;
import com.cyvomex.android.modules.main.response.ImageStatusResponse;

public interface GetAllNationalVPNView extends GetUserInfoView {
    void onSuccessGetAllNationalVPN(GetAllNationalVPNResponse getAllNationalVPNResponse);
    /**
     * This is the only connect callback that carries a boolean beside the response, so the
     * implementer must branch on isFreeAutoConnect itself.
     */
    void onSuccessConnect(ConnectResponse connectResponse, boolean isFreeAutoConnect);
    void onSuccessFreeConnect(ConnectResponse connectResponse);
    void onSuccessDisConnect(ConnectResponse connectResponse);
    void onSuccessDisFreeConnect(ConnectResponse connectResponse);
    void onSuccessGetAnnouncement(GetAnnouncementResponse getAnnouncementResponse);
    void onSuccessImageStatus(ImageStatusResponse imageStatusResponse);
    void onSuccessDefaultService(DefaultNodeResponse defaultNodeResponse);
}
