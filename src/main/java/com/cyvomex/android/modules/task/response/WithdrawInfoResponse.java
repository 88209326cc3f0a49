/*
 * Holds the data for a withdrawal form, all mapped by Gson: current commission in rmb and sgd
 * forms, the last withdraw type id, a minimum amount, a list of withdraw entries and usdt account
 * types. getMin and the rmb getter replace empty values with "0", while the sgd getter returns the
 * raw string. getTotalCommission formats the current sgd figure for display by language code.
 */
package com.cyvomex.android.modules.task.response;

import android.content.Context;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.task.model.WithdrawInfoModel;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.text.DecimalFormat;
import java.util.List;

public class WithdrawInfoResponse {

    @SerializedName("current_commission_rmb")
    private String current_commission_rmb;

    @SerializedName("current_commission_sgd")
    private String current_commission_sgd;


    @SerializedName("last_withdraw_type_id")
    private String last_withdraw_type_id;

    @SerializedName("min")
    private String min;
    @SerializedName("lists")
    private List<WithdrawInfoModel> WithdrawModelList;

    /**
     * Mapped from usdt_account_types; stays null when that key is absent.
     */
    @SerializedName("usdt_account_types")
    private List<String> accountTypes;

    public String getCurrent_commission_sgd() {
        return current_commission_sgd;
    }

    public void setCurrent_commission_sgd(String current_commission_sgd) {
        this.current_commission_sgd = current_commission_sgd;
    }

    public String getCurrent_commission_rmb() {
        return !ValidUtil.isEmpty(current_commission_rmb) ? current_commission_rmb : "0";
    }

    public void setCurrent_commission_rmb(String current_commission_rmb) {
        this.current_commission_rmb = current_commission_rmb;
    }

    public String getLast_withdraw_type_id() {
        return last_withdraw_type_id;
    }

    public void setLast_withdraw_type_id(String last_withdraw_type_id) {
        this.last_withdraw_type_id = last_withdraw_type_id;
    }

    public List<WithdrawInfoModel> getWithdrawModelList() {
        return WithdrawModelList;
    }

    public void setWithdrawModelList(List<WithdrawInfoModel> withdrawModelList) {
        WithdrawModelList = withdrawModelList;
    }

    public List<String> getAccountTypes() {
        return accountTypes;
    }

    public void setAccountTypes(List<String> accountTypes) {
        this.accountTypes = accountTypes;
    }

    public String getCostDisplayCode(Context context) {
        return context.getString(R.string.__t_app_pricing_code);
    }

    /**
     * Reads current_commission_sgd. For "en" or "fa", a parsed 4.2 gives "4.2"; for any other lang
     * it gives 4.2 × 5 = 21, which "#.##" formats as "21".
     */
    public String getTotalCommission(String lang) {

        if (!ValidUtil.isEmpty(lang) && lang.equals("en")) {
            return String.valueOf(ParseUtil.parseDouble(current_commission_sgd));
        } else if (!ValidUtil.isEmpty(lang) && lang.equals("fa")) {
            return String.valueOf(ParseUtil.parseDouble(current_commission_sgd));
        } else {
            double tax = ParseUtil.parseDouble(current_commission_sgd) * 5;
            String decimal = new DecimalFormat("#.##").format(tax);
            return decimal;
        }
    }

    /**
     * No setter exists, so min is set only through Gson; a value ValidUtil.isEmpty flags reads as
     * "0".
     */
    public String getMin() {
        return !ValidUtil.isEmpty(min) ? min : "0";
    }
}
