/*
 * Gson-mapped body of the favorite list response: the page number, total count, total page count
 * and the list of favorite nodes read from "node_list", exposed through getters. It is Parcelable
 * so it can be passed between Android components, but only the node list is written to and read
 * from the parcel. The list items are parceled with NationalChildVPNModel.CREATOR.
 */
package com.cyvomex.android.modules.favorite.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取收藏列表实体
 */

public class GetFavoriteListResponse implements Parcelable {
    @SerializedName("page")
    private int page;
    @SerializedName("total")
    private int total;
    @SerializedName("total_page")
    private int totalPage;

    @SerializedName("node_list")
    private List<NationalChildVPNModel> favoriteVPNModels;


    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<NationalChildVPNModel> getFavoriteVPNModels() {
        return favoriteVPNModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the only value written, so the Parcel constructor must read exactly one
        // typed list to stay in step.
        dest.writeTypedList(this.favoriteVPNModels);
    }

    public GetFavoriteListResponse() {
    }

    protected GetFavoriteListResponse(Parcel in) {
        // Restores just the list; page, total and totalPage keep their default of 0 for an
        // instance built from a parcel.
        this.favoriteVPNModels = in.createTypedArrayList(NationalChildVPNModel.CREATOR);
    }

    public static final Parcelable.Creator<GetFavoriteListResponse> CREATOR = new Parcelable.Creator<GetFavoriteListResponse>() {
        @Override
        public GetFavoriteListResponse createFromParcel(Parcel source) {
            return new GetFavoriteListResponse(source);
        }

        @Override
        public GetFavoriteListResponse[] newArray(int size) {
            return new GetFavoriteListResponse[size];
        }
    };
}
