/*
 * Carries an agent flag, a totalinv count and a limit, all as raw strings mapped by Gson.
 */
package com.cyvomex.android.modules.task.response;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class AgentLimitResponse {

    @SerializedName("agent")
    private String agent;


    @SerializedName("totalinv")
    private String totalinv;

    @SerializedName("limit")
    private String limit;

    /**
     * True only when agent equals "1" ignoring case; a value ValidUtil.isEmpty flags, or any other
     * text, yields false.
     */
    public boolean isAgent() {
        if (!ValidUtil.isEmpty(agent)) {
            return agent.equalsIgnoreCase("1");
        }
        return false;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getTotalinv() {
        return totalinv;
    }

    public void setTotalinv(String totalinv) {
        this.totalinv = totalinv;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
