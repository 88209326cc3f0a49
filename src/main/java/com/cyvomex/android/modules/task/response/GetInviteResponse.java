package com.cyvomex.android.modules.task.response;

import com.cyvomex.android.modules.task.model.InviteModel;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

import java.util.List;

/**
 * The "user" key fills inviteList, which stays null when absent. getTotalinv falls back to "0" on
 * null or empty.
 */
public class GetInviteResponse {

    @SerializedName("user")
    private List<InviteModel> inviteList;
    @SerializedName("totalinv")
    private String totalinv;

    public List<InviteModel> getInviteList() {
        return inviteList;
    }

    public void setInviteList(List<InviteModel> inviteList) {
        this.inviteList = inviteList;
    }

    public String getTotalinv() {
        return !ValidUtil.isEmpty(totalinv) ? totalinv : "0";
    }

    public void setTotalinv(String totalinv) {
        this.totalinv = totalinv;
    }
}
