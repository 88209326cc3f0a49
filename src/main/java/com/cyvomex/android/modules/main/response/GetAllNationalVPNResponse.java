/*
 * Carries the server list that Gson reads from the "server_list" key and copies it through a
 * Parcel. The public constructor leaves the list null and there is no setter, so the list is
 * filled only by Gson or by unparceling.
 */
package com.cyvomex.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.main.model.NationalVPNModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllNationalVPNResponse implements Parcelable {

    @SerializedName("server_list")
    private List<NationalVPNModel> nationalVPNModelList;

    public List<NationalVPNModel> getNationalVPNModelList() {
        return nationalVPNModelList;
    }

    public GetAllNationalVPNResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(nationalVPNModelList);
    }

    protected GetAllNationalVPNResponse(Parcel in) {
        // Reads the list back in the order writeToParcel wrote it, building each entry with
        // NationalVPNModel.CREATOR.
        this.nationalVPNModelList = in.createTypedArrayList(NationalVPNModel.CREATOR);
    }

    public static final Creator<GetAllNationalVPNResponse> CREATOR = new Creator<GetAllNationalVPNResponse>() {
        @Override
        public GetAllNationalVPNResponse createFromParcel(Parcel source) {
            return new GetAllNationalVPNResponse(source);
        }

        @Override
        public GetAllNationalVPNResponse[] newArray(int size) {
            return new GetAllNationalVPNResponse[size];
        }
    };
}
