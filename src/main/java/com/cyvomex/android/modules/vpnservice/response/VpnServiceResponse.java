/*
 * Carries three lists of VPN server models that Gson fills from the JSON keys server_list,
 * smart_list and recent_list, and moves them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the lists in the same fixed order, so the two
 * must change together.
 */
package com.cyvomex.android.modules.vpnservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.vpnservice.model.VpnServiceModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VpnServiceResponse implements Parcelable{

    @SerializedName("server_list")
    private List<VpnServiceModel> vpnServerListRecommend;

    @SerializedName("smart_list")
    private List<VpnServiceModel> vpnServerListSmart;

    @SerializedName("recent_list")
    private List<VpnServiceModel> vpnServerListRecent;

    public List<VpnServiceModel> getVpnServerListRecommend() {
        return vpnServerListRecommend;
    }

    public List<VpnServiceModel> getVpnServerListSmart(){
        return vpnServerListSmart;
    }

    public List<VpnServiceModel> getVpnServerListRecent(){
        return vpnServerListRecent;
    }
    /**
     * Returns the same list as getVpnServerListRecommend, the one read from server_list.
     */
    public List<VpnServiceModel> getVpnServerList() {
        return vpnServerListRecommend;
    }

    public VpnServiceResponse() {
    }

    public static final Parcelable.Creator<VpnServiceResponse> CREATOR = new Parcelable.Creator<VpnServiceResponse>() {
        @Override
        public VpnServiceResponse createFromParcel(Parcel source) {
            return new VpnServiceResponse(source);
        }

        @Override
        public VpnServiceResponse[] newArray(int size) {
            return new VpnServiceResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here (recommend, smart, recent) must match the reads in the Parcel
        // constructor, or each list would be restored into the wrong field.
        parcel.writeTypedList(this.vpnServerListRecommend);
        parcel.writeTypedList(this.vpnServerListSmart);
        parcel.writeTypedList(this.vpnServerListRecent);
    }

    protected VpnServiceResponse(Parcel source) {
        // A list that was null when written comes back as null here, not as an empty list.
        this.vpnServerListRecommend = source.createTypedArrayList(VpnServiceModel.CREATOR);
        this.vpnServerListSmart = source.createTypedArrayList(VpnServiceModel.CREATOR);
        this.vpnServerListRecent = source.createTypedArrayList(VpnServiceModel.CREATOR);
    }
}
