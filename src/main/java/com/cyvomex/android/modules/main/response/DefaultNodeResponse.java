/*
 * Holds two node entries that Gson reads from JSON, one under "history" and one under "default",
 * each behind a plain getter and setter.
 */
package com.cyvomex.android.modules.main.response;

import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.google.gson.annotations.SerializedName;

public class DefaultNodeResponse {

    @SerializedName("history")
    private NationalChildVPNModel history;

    /**
     * The JSON key "default" is a Java keyword and cannot be a field name, so the annotation maps
     * it onto this field.
     */
    @SerializedName("default")
    private NationalChildVPNModel defaultnode;

    public NationalChildVPNModel getHistory() {
        return history;
    }

    public void setHistory(NationalChildVPNModel history) {
        this.history = history;
    }

    public NationalChildVPNModel getDefaultnode() {
        return defaultnode;
    }

    public void setDefaultnode(NationalChildVPNModel defaultnode) {
        this.defaultnode = defaultnode;
    }
}
