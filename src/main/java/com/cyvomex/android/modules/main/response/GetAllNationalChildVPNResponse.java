/*
 * Wraps the node list that Gson reads from the "node_list" key so it can travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor mirror each other: the list
 * is written as typed entries and rebuilt with the element type's CREATOR, so both sides must keep
 * using the same element type.
 */
package com.cyvomex.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllNationalChildVPNResponse implements Parcelable {

    @SerializedName("node_list")
    private List<NationalChildVPNModel> nationalChildVPNModels;

    public GetAllNationalChildVPNResponse(List<NationalChildVPNModel> nationalChildVPNModels) {
        this.nationalChildVPNModels = nationalChildVPNModels;
    }

    public List<NationalChildVPNModel> getNationalChildVPNModels() {
        return nationalChildVPNModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and comes back null, not as an empty list.
        dest.writeTypedList(nationalChildVPNModels);
    }

    public GetAllNationalChildVPNResponse() {
    }

    protected GetAllNationalChildVPNResponse(Parcel in) {
        this.nationalChildVPNModels = in.createTypedArrayList(NationalChildVPNModel.CREATOR);
    }

    /**
     * Android finds this field by its exact name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<GetAllNationalChildVPNResponse> CREATOR = new Parcelable.Creator<GetAllNationalChildVPNResponse>() {
        @Override
        public GetAllNationalChildVPNResponse createFromParcel(Parcel source) {
            return new GetAllNationalChildVPNResponse(source);
        }

        @Override
        public GetAllNationalChildVPNResponse[] newArray(int size) {
            return new GetAllNationalChildVPNResponse[size];
        }
    };
}
