/*
 * Holds the PackageModel list from the response's "data" key and makes it Parcelable so it can be
 * passed between components. The parcel layout is one typed list: writeToParcel writes it and the
 * Parcel constructor rebuilds it with PackageModel.CREATOR.
 */
package com.cyvomex.android.modules.pay.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.pay.model.PackageModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageBuyResponse implements Parcelable {
    public PackageBuyResponse() {
    }

    /**
     * Must read the same single typed list that writeToParcel writes, or any later reads from the
     * parcel go out of step.
     */
    protected PackageBuyResponse(Parcel in) {
        packageModels = in.createTypedArrayList(PackageModel.CREATOR);
    }

    public static final Creator<PackageBuyResponse> CREATOR = new Creator<PackageBuyResponse>() {
        @Override
        public PackageBuyResponse createFromParcel(Parcel in) {
            return new PackageBuyResponse(in);
        }

        @Override
        public PackageBuyResponse[] newArray(int size) {
            return new PackageBuyResponse[size];
        }
    };

    public List<PackageModel> getPackageModels() {
        return packageModels;
    }

    public void setPackageModels(List<PackageModel> packageModels) {
        this.packageModels = packageModels;
    }

    @SerializedName("data")
    private List<PackageModel> packageModels;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(packageModels);
    }
}
