/*
 * Carries one invite entry that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. The three string fields are written to the Parcel and read back
 * through the protected constructor in a fixed order.
 */
package com.cyvomex.android.modules.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InviteModel implements Parcelable {
    @SerializedName("username")
    private String name;
    @SerializedName("insert_time")
    private String inserTime;
    @SerializedName("time_add")
    private String timeAdd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInserTime() {
        return inserTime;
    }

    public void setInserTime(String inserTime) {
        this.inserTime = inserTime;
    }

    public String getTimeAdd() {
        return timeAdd;
    }

    public void setTimeAdd(String timeAdd) {
        this.timeAdd = timeAdd;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping any two
        // lines would load values into the wrong fields.
        dest.writeString(this.name);
        dest.writeString(this.inserTime);
        dest.writeString(this.timeAdd);
    }

    public InviteModel() {
    }

    protected InviteModel(Parcel in) {
        this.name = in.readString();
        this.inserTime = in.readString();
        this.timeAdd = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays when InviteModel values are
     * read back from a Parcel.
     */
    public static final Parcelable.Creator<InviteModel> CREATOR = new Parcelable.Creator<InviteModel>() {
        @Override
        public InviteModel createFromParcel(Parcel source) {
            return new InviteModel(source);
        }

        @Override
        public InviteModel[] newArray(int size) {
            return new InviteModel[size];
        }
    };
}
