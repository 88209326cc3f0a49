/*
 * Holds one app version record that Gson maps from JSON through the SerializedName keys, and that
 * passes between Android components as a Parcelable. The class has getters but no setters, so its
 * values come only from Gson reflection or from the Parcel constructor.
 */
package com.cyvomex.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AndroidModel implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("code_version")
    private String codeVersion;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("content")
    private String content;
    @SerializedName("down_url")
    private String downUrl;
    @SerializedName("is_constraint")
    private int isConstraint;

    public String getTitle() {
        return title;
    }

    public String getCodeVersion() {
        return codeVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getIsConstraint() {
        return isConstraint;
    }

    public AndroidModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The six fields are written in the same order the Parcel constructor reads them. Reordering
     * either side alone would shift every value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.codeVersion);
        dest.writeString(this.appVersion);
        dest.writeString(this.content);
        dest.writeString(this.downUrl);
        dest.writeInt(this.isConstraint);
    }

    /**
     * Reads the fields back in exactly the sequence writeToParcel wrote them. A null string
     * written earlier comes back as null.
     */
    protected AndroidModel(Parcel in) {
        this.title = in.readString();
        this.codeVersion = in.readString();
        this.appVersion = in.readString();
        this.content = in.readString();
        this.downUrl = in.readString();
        this.isConstraint = in.readInt();
    }

    /**
     * The Parcelable contract requires this object. Android calls it to rebuild single instances
     * and typed arrays when unparcelling.
     */
    public static final Parcelable.Creator<AndroidModel> CREATOR = new Parcelable.Creator<AndroidModel>() {
        @Override
        public AndroidModel createFromParcel(Parcel source) {
            return new AndroidModel(source);
        }

        @Override
        public AndroidModel[] newArray(int size) {
            return new AndroidModel[size];
        }
    };
}
