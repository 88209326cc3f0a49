/*
 * Holds withdrawal figures in two parallel forms, under the rmb and sgd keys, along with a list of
 * withdraw records and a rule text, all mapped by Gson. The three sgd getters choose a form by
 * language code. For "en" or "fa" they return the sgd string parsed to a double and printed back.
 * For any other code they return the matching rmb string as stored. The rmb, list, rule and
 * cost-code getters return stored or resource values unchanged.
 */
package com.cyvomex.android.modules.task.response;

import android.content.Context;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.task.model.WithdrawModel;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.util.List;

public class GetWithdrawListResponse {


    @SerializedName("current_commission_rmb")
    private String currentCommissionRmb;


    @SerializedName("current_commission_sgd")
    private String currentCommissionSgd;


    @SerializedName("total_commission_rmb")
    private String totalCommissionRmb;


    @SerializedName("total_commission_sgd")
    private String totalCommissionSgd;


    @SerializedName("withdraw_rmb")
    private String withdrawRmb;

    @SerializedName("withdraw_sgd")
    private String withdrawSgd;


    @SerializedName("lists")
    private List<WithdrawModel> withdrawModels;
    @SerializedName("withdraw_rule")
    private String withdrawRule;


    public String getWithdrawRule() {
        return withdrawRule;
    }

    public void setWithdrawModels(List<WithdrawModel> withdrawModels) {
        this.withdrawModels = withdrawModels;
    }

    public String getCurrentCommissionRmb() {
        return currentCommissionRmb;
    }

    public void setCurrentCommissionRmb(String currentCommissionRmb) {
        this.currentCommissionRmb = currentCommissionRmb;
    }

    /**
     * For "en", a parsed sgd of 3.5 yields "3.5". Any other lang, including an empty one, yields
     * currentCommissionRmb as is, without parsing, and that is null when its key was absent.
     */
    public String getCurrentCommissionSgd(String lang) {

        if (!ValidUtil.isEmpty(lang) && lang.equals("en")) {
            return String.valueOf(ParseUtil.parseDouble(currentCommissionSgd));
        } else if (!ValidUtil.isEmpty(lang) && lang.equals("fa")) {
            return String.valueOf(ParseUtil.parseDouble(currentCommissionSgd));
        } else {
            // Unlike AgentInfoResponse, this branch applies no multiplier and no DecimalFormat, so
            // the rmb text keeps its original precision.
            return getCurrentCommissionRmb();
        }

    }

    public void setCurrentCommissionSgd(String currentCommissionSgd) {
        this.currentCommissionSgd = currentCommissionSgd;
    }

    public String getTotalCommissionRmb() {
        return totalCommissionRmb;
    }

    public void setTotalCommissionRmb(String totalCommissionRmb) {
        this.totalCommissionRmb = totalCommissionRmb;
    }

    /**
     * Makes the same choice as getCurrentCommissionSgd, between total_commission_sgd and
     * total_commission_rmb.
     */
    public String getTotalCommissionSgd(String lang) {

        if (!ValidUtil.isEmpty(lang) && lang.equals("en")) {
            return String.valueOf(ParseUtil.parseDouble(totalCommissionSgd));
        } else if (!ValidUtil.isEmpty(lang) && lang.equals("fa")) {
            return String.valueOf(ParseUtil.parseDouble(totalCommissionSgd));
        } else {
            return getTotalCommissionRmb();
        }
    }

    public void setTotalCommissionSgd(String totalCommissionSgd) {
        this.totalCommissionSgd = totalCommissionSgd;
    }

    public String getWithdrawRmb() {
        return withdrawRmb;
    }

    public void setWithdrawRmb(String withdrawRmb) {
        this.withdrawRmb = withdrawRmb;
    }

    /**
     * Makes the same choice, between withdraw_sgd and withdraw_rmb.
     */
    public String getWithdrawSgd(String lang) {

        if (!ValidUtil.isEmpty(lang) && lang.equals("en")) {
            return String.valueOf(ParseUtil.parseDouble(withdrawSgd));
        } else if (!ValidUtil.isEmpty(lang) && lang.equals("fa")) {
            return String.valueOf(ParseUtil.parseDouble(withdrawSgd));
        } else {
            return getWithdrawRmb();
        }
    }

    public void setWithdrawSgd(String withdrawSgd) {
        this.withdrawSgd = withdrawSgd;
    }

    public List<WithdrawModel> getWithdrawModels() {
        return withdrawModels;
    }

    /**
     * Returns a fixed string resource; context must be non-null, and the response data plays no
     * part.
     */
    public String getCostDisplayCode(Context context) {
        return context.getString(R.string.__t_app_pricing_code);
    }
}
