package com.cyvomex.android.modules.task.model;

import com.google.gson.annotations.SerializedName;

/**
 * One withdrawal method of the "lists" list in WithdrawInfoResponse (index 0 = Alipay, 1 = bank,
 * 2 = USDT). Values stay strings exactly as received; a missing key leaves its field null.
 */
public class WithdrawInfoModel {
    /**
     * Sent back as withdraw_type_id.
     */
    @SerializedName("id")
    private String id;
    /**
     * Parsed as an int by callers.
     */
    @SerializedName("fee")
    private String fee;
    @SerializedName("name")
    private String name;
    /**
     * An image URL.
     */
    @SerializedName("icon")
    private String iconUrl;
    @SerializedName("account_name")
    private String accountName;
    @SerializedName("account_no")
    private String accountNo;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("account_key")
    private String accountKey;
    @SerializedName("account_type")
    private String accountType;

    public String getId() {
        return id;
    }

    public String getFee() {
        return fee;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public String getAccountType() {
        return accountType;
    }
}
