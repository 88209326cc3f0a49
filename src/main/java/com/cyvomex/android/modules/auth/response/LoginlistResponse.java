/*
 * Wraps the list of MachineModel entries returned under the JSON key "loginlist". It is
 * Parcelable: writeToParcel writes the list as a typed list, and the Parcel constructor rebuilds
 * it with MachineModel.CREATOR.
 */
package com.cyvomex.android.modules.auth.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.auth.model.MachineModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginlistResponse implements Parcelable {

    @SerializedName("loginlist")
    private List<MachineModel> loginList;

    public List<MachineModel> getLoginList() {
        return loginList;
    }

    public void setLoginList(List<MachineModel> loginList) {
        this.loginList = loginList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each element is flattened by its own writeToParcel. A null list is written as a marker that
     * createTypedArrayList turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.loginList);
    }

    public LoginlistResponse() {
    }

    /**
     * Rebuilds a new ArrayList by calling MachineModel.CREATOR once for each element written.
     */
    protected LoginlistResponse(Parcel in) {
        this.loginList = in.createTypedArrayList(MachineModel.CREATOR);
    }

    public static final Parcelable.Creator<LoginlistResponse> CREATOR = new Parcelable.Creator<LoginlistResponse>() {
        @Override
        public LoginlistResponse createFromParcel(Parcel source) {
            return new LoginlistResponse(source);
        }

        @Override
        public LoginlistResponse[] newArray(int size) {
            return new LoginlistResponse[size];
        }
    };
}
