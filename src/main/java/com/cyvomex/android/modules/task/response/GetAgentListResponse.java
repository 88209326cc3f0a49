/*
 * Maps a user count and an agent list from JSON; with no setters, only Gson fills them, and either
 * stays null if its key is absent.
 */
package com.cyvomex.android.modules.task.response;

import com.cyvomex.android.modules.task.model.AgentModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAgentListResponse {


    @SerializedName("user_count")
    private String total;//总下级数量

    @SerializedName("lists")
    private List<AgentModel> agentModelList;


    public String getTotal() {
        return total;
    }

    public List<AgentModel> getAgentModelList() {
        return agentModelList;
    }
}
