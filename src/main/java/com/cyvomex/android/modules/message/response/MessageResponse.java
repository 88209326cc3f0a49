package com.cyvomex.android.modules.message.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.message.model.MessageModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of system messages. A missing "data" key leaves the list null, not empty.
 */
public class MessageResponse implements Parcelable {

    @SerializedName("data")
    private List<MessageModel> messageModels;

    public List<MessageModel> getMessageModels() {
        return messageModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the list is parceled. A null list round-trips as null.
        dest.writeTypedList(this.messageModels);
    }

    public MessageResponse() {
    }

    protected MessageResponse(Parcel in) {
        this.messageModels = in.createTypedArrayList(MessageModel.CREATOR);
    }

    public static final Parcelable.Creator<MessageResponse> CREATOR = new Parcelable.Creator<MessageResponse>() {
        @Override
        public MessageResponse createFromParcel(Parcel source) {
            return new MessageResponse(source);
        }

        @Override
        public MessageResponse[] newArray(int size) {
            return new MessageResponse[size];
        }
    };
}
