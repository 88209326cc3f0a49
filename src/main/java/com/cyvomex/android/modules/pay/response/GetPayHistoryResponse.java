/*
 * Wraps a response's "data" array as a list of PayHistoryModel entries. Only Gson fills it, since
 * the class has a getter and no setter, and the list is null when the key is missing.
 */
package com.cyvomex.android.modules.pay.response;

import com.cyvomex.android.modules.pay.model.PayHistoryModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPayHistoryResponse {
    @SerializedName("data")
    private List<PayHistoryModel> payHistoryModelList;

    public List<PayHistoryModel> getPayHistoryModelList() {
        return payHistoryModelList;
    }

}
