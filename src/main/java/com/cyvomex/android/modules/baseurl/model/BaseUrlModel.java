/*
 * Pairs a base URL string with an isUse flag and makes the pair Parcelable, so it can be put into
 * a Parcel and rebuilt from one.
 */
package com.cyvomex.android.modules.baseurl.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseUrlModel implements Parcelable {

    private String baseUrl;
    private boolean isUse;

    public BaseUrlModel(String baseUrl, boolean isUse) {
        this.baseUrl = baseUrl;
        this.isUse = isUse;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean use) {
        isUse = use;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baseUrl);
        // The boolean is written as one byte, 1 or 0; the Parcel constructor reads back any
        // nonzero byte as true.
        dest.writeByte(this.isUse ? (byte) 1 : (byte) 0);
    }

    public BaseUrlModel() {
    }

    /**
     * Fields must be read in the same order writeToParcel wrote them: the string first, then the
     * flag byte.
     */
    protected BaseUrlModel(Parcel in) {
        this.baseUrl = in.readString();
        this.isUse = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BaseUrlModel> CREATOR = new Parcelable.Creator<BaseUrlModel>() {
        @Override
        public BaseUrlModel createFromParcel(Parcel source) {
            return new BaseUrlModel(source);
        }

        @Override
        public BaseUrlModel[] newArray(int size) {
            return new BaseUrlModel[size];
        }
    };
}
