package com.cyvomex.android.modules.task.response;

import com.cyvomex.android.modules.task.model.InviteModel;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

import java.util.List;

/**
 * The "user" key fills datelList, which stays null when absent. getTotalinv falls back to "0" on
 * null or empty.
 */
public class GetInviteResponse {

    @SerializedName("user")
    private List<InviteModel> datelList;
    @SerializedName("totalinv")
    private String totalinv;

    public List<InviteModel> getDatelList() {
        return datelList;
    }

    public void setDatelList(List<InviteModel> datelList) {
        this.datelList = datelList;
    }

    public String getTotalinv() {
        return !ValidUtil.isEmpty(totalinv) ? totalinv : "0";
    }

    public void setTotalinv(String totalinv) {
        this.totalinv = totalinv;
    }
}
