/*
 * Holds the reply to a completion request: an agent flag, a code and message, and validate and
 * time-add values, each a raw JSON string that Gson sets by key. Only the agent flag is
 * interpreted. Every other getter returns the stored string unchanged, which is null when the key
 * was absent.
 */
package com.cyvomex.android.modules.task.response;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class CompleteResponse {

    @SerializedName("agent")
    private String agent;

    @SerializedName("free_validate_time")
    private String freeValidateTime;
    @SerializedName("validate_time")
    private String validateTime;
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("time_add")
    private String timeAdd;


    /**
     * Uses the same test as the agent limit reply: true only for "1" in any letter case, and false
     * for empty or any other value.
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

    public String getFreeValidateTime() {
        return freeValidateTime;
    }

    public void setFreeValidateTime(String freeValidateTime) {
        this.freeValidateTime = freeValidateTime;
    }

    public String getValidateTime() {
        return validateTime;
    }

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimeAdd() {
        return timeAdd;
    }

    public void setTimeAdd(String timeAdd) {
        this.timeAdd = timeAdd;
    }
}
