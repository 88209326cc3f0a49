/*
 * Holds the list found under the JSON "data" key, which Gson fills through the field annotation,
 * and lets that list travel between Android components as a Parcelable. writeToParcel writes the
 * list as one typed list, and the Parcel constructor rebuilds it with CheckSubscribeModel.CREATOR,
 * so both sides must keep this single-field layout.
 */
package com.cyvomex.android.modules.pay.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.pay.model.CheckSubscribeModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardChecksubscriptionResponse implements Parcelable {

    public CardChecksubscriptionResponse() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, and the element creator must match the element
     * type that was written.
     */
    protected CardChecksubscriptionResponse(Parcel in) {
        checkSubscribeModels = in.createTypedArrayList(CheckSubscribeModel.CREATOR);
    }

    public static final Creator<CardChecksubscriptionResponse> CREATOR = new Creator<CardChecksubscriptionResponse>() {
        @Override
        public CardChecksubscriptionResponse createFromParcel(Parcel in) {
            return new CardChecksubscriptionResponse(in);
        }

        @Override
        public CardChecksubscriptionResponse[] newArray(int size) {
            return new CardChecksubscriptionResponse[size];
        }
    };


    public List<CheckSubscribeModel> getCheckSubscribeModels() {
        return checkSubscribeModels;
    }

    public void setCheckSubscribeModels(List<CheckSubscribeModel> checkSubscribeModels) {
        this.checkSubscribeModels = checkSubscribeModels;
    }

    /**
     * Gson fills this from the response's "data" array. It stays null when the key is absent,
     * because no default is assigned.
     */
    @SerializedName("data")
    private List<CheckSubscribeModel> checkSubscribeModels;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(checkSubscribeModels);
    }
}
