/*
 * Response whose list of OtherapplistModel is filled by Gson and which is Parcelable, so it can be
 * put in a Bundle or Intent. writeToParcel and the Parcel constructor must stay in step: the list
 * is written as a typed list and read back with the model's CREATOR.
 */
package com.cyvomex.android.modules.other.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.other.model.OtherapplistModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherapplistResponse implements Parcelable{

	/**
	 * The JSON key is "url" even though the field holds the app list; changing the annotation
	 * changes which JSON field fills it.
	 */
	@SerializedName("url") private List<OtherapplistModel> appList;

	public List<OtherapplistModel> getAppList() {
		return appList;
	}

	public void setAppList(List<OtherapplistModel> appList) {
		this.appList = appList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.appList);
	}

	public OtherapplistResponse() {
	}

	protected OtherapplistResponse(Parcel in) {
		this.appList = in.createTypedArrayList(OtherapplistModel.CREATOR);
	}

	public static final Parcelable.Creator<OtherapplistResponse> CREATOR = new Parcelable.Creator<OtherapplistResponse>() {
		@Override
		public OtherapplistResponse createFromParcel(Parcel source) {
			return new OtherapplistResponse(source);
		}

		@Override
		public OtherapplistResponse[] newArray(int size) {
			return new OtherapplistResponse[size];
		}
	};
}
