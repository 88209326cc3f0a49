/*
 * Wraps the "data" array of status entries and lets that list travel in a Parcel.
 */
package com.cyvomex.android.modules.task.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.task.model.StatusModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStatusResponse implements Parcelable {


    @SerializedName("data")
    private List<StatusModel> StatusModelList;


    public List<StatusModel> getStatusModelList() {
        return StatusModelList;
    }

    public void setStatusModelList(List<StatusModel> statusModelList) {
        StatusModelList = statusModelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each StatusModel through its own Parcelable support; the constructor reads it
        // back with StatusModel.CREATOR, so StatusModel has to stay Parcelable.
        dest.writeTypedList(this.StatusModelList);
    }

    public GetStatusResponse() {
    }

    protected GetStatusResponse(Parcel in) {
        // Restores the list in the order written, and a null list written out comes back as null.
        this.StatusModelList = in.createTypedArrayList(StatusModel.CREATOR);
    }

    public static final Parcelable.Creator<GetStatusResponse> CREATOR = new Parcelable.Creator<GetStatusResponse>() {
        @Override
        public GetStatusResponse createFromParcel(Parcel source) {
            return new GetStatusResponse(source);
        }

        @Override
        public GetStatusResponse[] newArray(int size) {
            return new GetStatusResponse[size];
        }
    };
}
