package com.cyvomex.android.modules.task.response;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

/**
 * Reply of the two become-agent requests. The url is opened in a browser when it is not empty.
 */
public class AgentResponse {

    @SerializedName("agent")
    private String agent;

    @SerializedName("url")
    private String url;

    /**
     * True only for "1". Null, empty or any other value gives false.
     */
    public boolean isAgent() {
        if (!ValidUtil.isEmpty(agent)) {
            return agent.equalsIgnoreCase("1");
        }
        return false;
    }

    public String getUrl() {
        return url;
    }
}
