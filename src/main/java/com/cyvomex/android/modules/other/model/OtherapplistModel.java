/*
 * Holds one other-app entry as four strings. Gson fills them from the id, name, icon and url keys,
 * and the Parcelable methods copy the same four in a fixed order. OtherAppAdapter shows the name
 * and icon, and OtherAppFragment sends the id when a row is tapped.
 */
package com.cyvomex.android.modules.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the other-apps list. The id is what DownloadRequest.app_id sends back.
 */
public class OtherapplistModel implements Parcelable {

	@SerializedName("id")
	private String id;
	@SerializedName("name")
	private String name;
	/**
	 * An image URL.
	 */
	@SerializedName("icon")
	private String icon;
	@SerializedName("url")
	private String url;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getUrl() {
		return url;
	}

	public OtherapplistModel() {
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
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.icon);
		dest.writeString(this.url);
	}

	/**
	 * Reads id, name, icon and url in the order writeToParcel wrote them; swapping two reads would
	 * put one field's value into another without any error.
	 */
	protected OtherapplistModel(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.icon = in.readString();
		this.url = in.readString();
	}

	public static final Parcelable.Creator<OtherapplistModel> CREATOR = new Parcelable.Creator<OtherapplistModel>() {
		@Override
		public OtherapplistModel createFromParcel(Parcel source) {
			return new OtherapplistModel(source);
		}

		@Override
		public OtherapplistModel[] newArray(int size) {
			return new OtherapplistModel[size];
		}
	};
}
