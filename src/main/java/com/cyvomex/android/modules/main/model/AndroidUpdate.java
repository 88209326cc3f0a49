package com.cyvomex.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Force-update record. SplashActivity fills it by hand from the JSON object "data" and stores it
 * in prefs, where Gson writes it under the keys below. Note that api maps to the upper-case key
 * "API".
 */
public class AndroidUpdate implements Parcelable {
    /**
     * "1" means the update is forced.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("url")
    private String url;
    /**
     * A version code kept as a string; callers parse it.
     */
    @SerializedName("android_code")
    private String android_code;
    @SerializedName("API")
    private String api;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAndroid_code() {
        return android_code;
    }

    public void setAndroid_code(String android_code) {
        this.android_code = android_code;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public AndroidUpdate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field by field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.msg);
        dest.writeString(this.url);
        dest.writeString(this.android_code);
        dest.writeString(this.api);
    }

    protected AndroidUpdate(Parcel in) {
        this.status = in.readString();
        this.msg = in.readString();
        this.url = in.readString();
        this.android_code = in.readString();
        this.api = in.readString();
    }

    public static final Parcelable.Creator<AndroidUpdate> CREATOR = new Parcelable.Creator<AndroidUpdate>() {
        @Override
        public AndroidUpdate createFromParcel(Parcel source) {
            return new AndroidUpdate(source);
        }

        @Override
        public AndroidUpdate[] newArray(int size) {
            return new AndroidUpdate[size];
        }
    };
}
