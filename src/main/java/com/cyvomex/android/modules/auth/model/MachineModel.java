/*
 * Holds a device record of uid, device name and IMEI, with JSON keys mapped by Gson's
 * SerializedName, and can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must use the same field order.
 */
package com.cyvomex.android.modules.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class MachineModel implements Parcelable {

    @SerializedName("uid")
    private String uid;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("imei")
    private String imei;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceName() {
        // Returns the stored name unless ValidUtil.isEmpty reports it empty, in which case an
        // empty string is returned instead.
        if (!ValidUtil.isEmpty(deviceName)) {
            return deviceName;
        }
        return "";
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getImei() {
        // Uses the same empty-string fallback as getDeviceName; getUid has no such fallback.
        if (!ValidUtil.isEmpty(imei)) {
            return imei;
        }
        return "";
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getter values, so an unset name or IMEI
        // round-trips as null.
        dest.writeString(this.uid);
        dest.writeString(this.deviceName);
        dest.writeString(this.imei);
    }

    public MachineModel() {
    }

    /**
     * Reads uid, deviceName and imei in the same order writeToParcel writes them; changing one
     * order without the other swaps field values.
     */
    protected MachineModel(Parcel in) {
        this.uid = in.readString();
        this.deviceName = in.readString();
        this.imei = in.readString();
    }

    /**
     * CREATOR is the static field Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<MachineModel> CREATOR = new Parcelable.Creator<MachineModel>() {
        @Override
        public MachineModel createFromParcel(Parcel source) {
            return new MachineModel(source);
        }

        @Override
        public MachineModel[] newArray(int size) {
            return new MachineModel[size];
        }
    };
}
