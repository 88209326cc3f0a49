/*
 * Holds the announcement list that Gson fills from the "pop" key, with a setter for replacing it.
 * The class parcels that single list so it can be handed between Android components. Because the
 * list is the only state, writing and reading it make up the whole Parcel format.
 */
package com.cyvomex.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.main.model.AnnouncementModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAnnouncementResponse implements Parcelable {

    @SerializedName("pop")
    private List<AnnouncementModel> announcementModelList;

    public List<AnnouncementModel> getAnnouncementModelList() {
        return announcementModelList;
    }

    public void setAnnouncementModelList(List<AnnouncementModel> announcementModelList) {
        this.announcementModelList = announcementModelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(announcementModelList);
    }

    public GetAnnouncementResponse() {
    }

    protected GetAnnouncementResponse(Parcel in) {
        // An empty list written by writeToParcel comes back empty, while a null one comes back
        // null.
        this.announcementModelList = in.createTypedArrayList(AnnouncementModel.CREATOR);
    }

    public static final Parcelable.Creator<GetAnnouncementResponse> CREATOR = new Parcelable.Creator<GetAnnouncementResponse>() {
        @Override
        public GetAnnouncementResponse createFromParcel(Parcel source) {
            return new GetAnnouncementResponse(source);
        }

        @Override
        public GetAnnouncementResponse[] newArray(int size) {
            return new GetAnnouncementResponse[size];
        }
    };
}
