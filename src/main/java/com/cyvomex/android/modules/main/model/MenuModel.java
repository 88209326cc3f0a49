/*
 * Carries a single name string, filled by Gson from the "name" key and moved between components as
 * a Parcelable. writeToParcel writes that one string and the Parcel constructor reads it back, and
 * CREATOR rebuilds instances through that constructor, so any added field must go into both in the
 * same position.
 */
package com.cyvomex.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the "menu_list" list in MenuResponse. Only the name is shown.
 */
public class MenuModel implements Parcelable {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public MenuModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    protected MenuModel(Parcel in) {
        this.name = in.readString();
    }

    public static final Parcelable.Creator<MenuModel> CREATOR = new Parcelable.Creator<MenuModel>() {
        @Override
        public MenuModel createFromParcel(Parcel source) {
            return new MenuModel(source);
        }

        @Override
        public MenuModel[] newArray(int size) {
            return new MenuModel[size];
        }
    };
}
