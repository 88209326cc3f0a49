package com.cyvomex.android.modules.history.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>
 * Response class for get history list response.
 */
public class GetHistoryListResponse implements Parcelable {

    /**
     * Gson fills these fields from the JSON keys named in each annotation, not from the field
     * names.
     */
    @SerializedName("page")
    private int page;
    @SerializedName("total")
    private int total;
    @SerializedName("total_page")
    private int totalPage;
    /**
     * The key is "node_list" even though the field is named for history. If the key is absent, the
     * field stays null.
     */
    @SerializedName("node_list")
    private List<NationalChildVPNModel> historyVPNModels;

    /**
     * Getter for page.
     *
     * @return the page or {@link int}.
     */
    public int getPage() {
        return page;
    }

    /**
     * Getter for total.
     *
     * @return the total or {@link int}.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Getter for total page.
     *
     * @return the total page or {@link int}.
     */
    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Getter for history vpn models.
     *
     * @return the history vpn models or {@link List<NationalChildVPNModel>}.
     */
    public List<NationalChildVPNModel> getHistoryVPNModels() {
        return historyVPNModels;
    }


    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the node list is written. The Parcel constructor must read the same fields in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.historyVPNModels);
    }

    public GetHistoryListResponse() {
    }

    /**
     * Reads back what writeToParcel wrote. Page and total values are not restored here.
     */
    protected GetHistoryListResponse(Parcel in) {
        this.historyVPNModels = in.createTypedArrayList(NationalChildVPNModel.CREATOR);
    }

    public static final Parcelable.Creator<GetHistoryListResponse> CREATOR = new Parcelable.Creator<GetHistoryListResponse>() {
        @Override
        public GetHistoryListResponse createFromParcel(Parcel source) {
            return new GetHistoryListResponse(source);
        }

        @Override
        public GetHistoryListResponse[] newArray(int size) {
            return new GetHistoryListResponse[size];
        }
    };
}
