/*
 * Holds one string read from the "lbapi" key and carries it through a Parcel as a single string,
 * so the Parcel layout is exactly that one value. A null value survives the round trip as null.
 */
package com.cyvomex.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetBackupUrlResponse implements Parcelable {
    @SerializedName("lbapi")
    private String lbapi;

    public String getLbapi() {
        return lbapi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lbapi);
    }

    public GetBackupUrlResponse() {
    }

    protected GetBackupUrlResponse(Parcel in) {
        this.lbapi = in.readString();
    }

    /**
     * Android rebuilds instances through this CREATOR, which calls the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GetBackupUrlResponse> CREATOR = new Parcelable.Creator<GetBackupUrlResponse>() {
        @Override
        public GetBackupUrlResponse createFromParcel(Parcel source) {
            return new GetBackupUrlResponse(source);
        }

        @Override
        public GetBackupUrlResponse[] newArray(int size) {
            return new GetBackupUrlResponse[size];
        }
    };
}
