package com.cyvomex.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the "pop" list in GetAnnouncementResponse.
 */
public class AnnouncementModel implements Parcelable {
    /**
     * Types "3", "6", "7" and "8" are image announcements; any other type is a text one.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    /**
     * An image URL for the image types, otherwise the message text.
     */
    @SerializedName("content")
    private String content;
    @SerializedName("downurl")
    private String downurl;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDownurl() {
        return downurl;
    }

    public AnnouncementModel() {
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
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.downurl);
    }

    protected AnnouncementModel(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.downurl = in.readString();
    }

    public static final Parcelable.Creator<AnnouncementModel> CREATOR = new Parcelable.Creator<AnnouncementModel>() {
        @Override
        public AnnouncementModel createFromParcel(Parcel source) {
            return new AnnouncementModel(source);
        }

        @Override
        public AnnouncementModel[] newArray(int size) {
            return new AnnouncementModel[size];
        }
    };
}
