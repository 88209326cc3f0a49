/*
 * Holds the menu entries that Gson reads from the "menu_list" key and moves them through a Parcel
 * as one typed list. The list is the only state, and writeToParcel and the Parcel constructor must
 * keep agreeing on MenuModel as the element type.
 */
package com.cyvomex.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.main.model.MenuModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuResponse implements Parcelable {

    @SerializedName("menu_list")
    private List<MenuModel> menuModelList;

    public List<MenuModel> getMenuModelList() {
        return menuModelList;
    }

    public void setMenuModelList(List<MenuModel> menuModelList) {
        this.menuModelList = menuModelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(menuModelList);
    }

    public MenuResponse() {
    }

    protected MenuResponse(Parcel in) {
        // Rebuilds each entry with MenuModel.CREATOR in the written order; a null list written
        // earlier comes back null.
        this.menuModelList = in.createTypedArrayList(MenuModel.CREATOR);
    }

    public static final Parcelable.Creator<MenuResponse> CREATOR = new Parcelable.Creator<MenuResponse>() {
        @Override
        public MenuResponse createFromParcel(Parcel source) {
            return new MenuResponse(source);
        }

        @Override
        public MenuResponse[] newArray(int size) {
            return new MenuResponse[size];
        }
    };
}
