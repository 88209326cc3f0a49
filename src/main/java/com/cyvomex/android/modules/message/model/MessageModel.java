package com.cyvomex.android.modules.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One system message. Parcelable because the detail screen receives it in its arguments Bundle.
 */
public class MessageModel implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * Epoch seconds as a string; callers parse it and multiply by 1000.
     */
    @SerializedName("inserttime")
    private String inserttime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getInserttime() {
        return inserttime;
    }

    public MessageModel() {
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
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.inserttime);
    }

    protected MessageModel(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.inserttime = in.readString();
    }

    public static final Parcelable.Creator<MessageModel> CREATOR = new Parcelable.Creator<MessageModel>() {
        @Override
        public MessageModel createFromParcel(Parcel source) {
            return new MessageModel(source);
        }

        @Override
        public MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }
    };
}
