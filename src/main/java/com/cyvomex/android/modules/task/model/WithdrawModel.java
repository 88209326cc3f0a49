/*
 * Holds one withdrawal record mapped by Gson, with a getter and setter for each of its five string
 * fields.
 */
package com.cyvomex.android.modules.task.model;

import com.google.gson.annotations.SerializedName;

public class WithdrawModel {
    @SerializedName("account")
    private String account;

    /**
     * The field names copy the JSON keys exactly. Both commission amounts, the settle date and the
     * status all arrive as strings, so any arithmetic or comparison needs parsing by the caller.
     */
    @SerializedName("commission_rmb")
    private String commission_rmb;

    @SerializedName("commission_sgd")
    private String commission_sgd;

    @SerializedName("settle_date")
    private String settle_date;

    @SerializedName("status")
    private String status;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCommission_rmb() {
        return commission_rmb;
    }

    public void setCommission_rmb(String commission_rmb) {
        this.commission_rmb = commission_rmb;
    }

    public String getCommission_sgd() {
        return commission_sgd;
    }

    public void setCommission_sgd(String commission_sgd) {
        this.commission_sgd = commission_sgd;
    }

    public String getSettle_date() {
        return settle_date;
    }

    public void setSettle_date(String settle_date) {
        this.settle_date = settle_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
