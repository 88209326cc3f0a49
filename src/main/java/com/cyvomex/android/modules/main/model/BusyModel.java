/*
 * Pairs a node id with its busybusy string. Gson fills both from JSON, and the pair can be moved
 * through a Parcel.
 */
package com.cyvomex.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusyModel implements Parcelable {
    @SerializedName("node_id")
    private String nodeId;
    /**
     * Stored and returned as raw text, with no splitting at a decimal point.
     */
    @SerializedName("busybusy")
    private String busybusy;

    public String getNodeId() {
        return nodeId;
    }

    /**
     * nodeId is the only field with a setter, so busybusy can come only from JSON or a Parcel.
     */
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getBusybusy() {
        return busybusy;
    }

    public BusyModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nodeId and then busybusy. The Parcel constructor must read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nodeId);
        dest.writeString(this.busybusy);
    }

    protected BusyModel(Parcel in) {
        this.nodeId = in.readString();
        this.busybusy = in.readString();
    }

    public static final Parcelable.Creator<BusyModel> CREATOR = new Parcelable.Creator<BusyModel>() {
        @Override
        public BusyModel createFromParcel(Parcel source) {
            return new BusyModel(source);
        }

        @Override
        public BusyModel[] newArray(int size) {
            return new BusyModel[size];
        }
    };
}
