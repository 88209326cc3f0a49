/*
 * Reads the "real_cost" value from a response into realCost, kept as a string, and exposes it
 * through a getter and a setter.
 */
package com.cyvomex.android.modules.pay.response;

import com.google.gson.annotations.SerializedName;

public class PromocodeResponse {

    public String getRealCost() {
        return realCost;
    }

    public void setRealCost(String realCost) {
        this.realCost = realCost;
    }

    @SerializedName("real_cost")
    private String realCost;
}
