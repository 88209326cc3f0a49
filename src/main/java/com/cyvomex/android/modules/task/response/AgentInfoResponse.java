/*
 * Holds an agent's links, share code and commission figures as Gson fills them from JSON keys,
 * with each amount kept as a raw string. The two commission getters turn those strings into
 * display text by language code. For "en" or "fa" they print the parsed double. For any other code
 * they multiply it by 5 and format the result with at most two decimals. getCostDisplayCode reads
 * a string resource and ignores the response data.
 */
package com.cyvomex.android.modules.task.response;

import android.content.Context;

import com.cyvomex.android.R;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.text.DecimalFormat;

public class AgentInfoResponse {


    @SerializedName("agent_url")
    private String agentUrl;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * Backs getCurrentCommission, so the "current_commission" key ends up here; a key absent from
     * the JSON leaves its field null.
     */
    @SerializedName("current_commission")
    private String currentPurchase;
    @SerializedName("total_commission")
    private String totalPurchase;
    @SerializedName("total_inv")
    private String totalInv;
    @SerializedName("share_code")
    private String shareCode;

    /**
     * For "en" or "fa", a parsed 12.3 gives "12.3" and a parsed 10 gives "10.0". Any other lang,
     * including one ValidUtil.isEmpty flags, gives "61.5" and "50".
     */
    public String getCurrentCommission(String lang) {

        if (!ValidUtil.isEmpty(lang) && lang.equals("en")) {
            return String.valueOf(ParseUtil.parseDouble(currentPurchase));
        } else if (!ValidUtil.isEmpty(lang) && lang.equals("fa")) {
            return String.valueOf(ParseUtil.parseDouble(currentPurchase));
        } else {
            double tax = ParseUtil.parseDouble(currentPurchase) * 5;
            // "#.##" drops trailing zeros and rounds to two places using default-locale symbols,
            // so 1.2345 × 5 = 6.1725 prints as "6.17".
            String decimal = new DecimalFormat("#.##").format(tax);
            return decimal;
        }
    }

    /**
     * Follows the same rules as getCurrentCommission, applied to the total_commission value.
     */
    public String getTotalCommission(String lang) {

        if (!ValidUtil.isEmpty(lang) && lang.equals("en")) {
            return String.valueOf(ParseUtil.parseDouble(totalPurchase));
        } else if (!ValidUtil.isEmpty(lang) && lang.equals("fa")) {
            return String.valueOf(ParseUtil.parseDouble(totalPurchase));
        } else {
            double tax = ParseUtil.parseDouble(totalPurchase) * 5;
            String decimal = new DecimalFormat("#.##").format(tax);
            return decimal;
        }
    }

    public String getCostDisplayCode(Context context) {
        return context.getString(R.string.__t_app_pricing_code);
    }

    public String getAgentUrl() {
        return agentUrl;
    }

    public void setAgentUrl(String agentUrl) {
        this.agentUrl = agentUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCurrentPurchase() {
        return currentPurchase;
    }

    public void setCurrentPurchase(String currentPurchase) {
        this.currentPurchase = currentPurchase;
    }

    public String getTotalPurchase() {
        return totalPurchase;
    }

    public void setTotalPurchase(String totalPurchase) {
        this.totalPurchase = totalPurchase;
    }

    public String getTotalInv() {
        return totalInv;
    }

    public void setTotalInv(String totalInv) {
        this.totalInv = totalInv;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
