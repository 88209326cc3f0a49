/*
 * Holds one record read by Gson from the keys time, cost and username. It has no setters or
 * constructor, so all three strings are filled only by deserialization.
 */
package com.cyvomex.android.modules.task.model;

import com.google.gson.annotations.SerializedName;

public class AgentModel {
    @SerializedName("time")
    private String time;

    @SerializedName("cost")
    private String cost;

    @SerializedName("username")
    private String username;

    public String getTime() {
        return time;
    }

    public String getCost() {
        return cost;
    }

    public String getUsername() {
        return username;
    }
}
