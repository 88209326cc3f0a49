/*
 * Holds a list of date strings plus totalday and totaltimeadd values, which Gson fills and which
 * pass between Android components as a Parcelable. The two total getters substitute "0" for empty
 * values. writeToParcel copies the raw fields, so that fallback is applied again after
 * unparceling.
 */
package com.cyvomex.android.modules.task.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

import java.util.List;

public class GetCalendarResponse implements Parcelable {


    @SerializedName("date")
    private List<String> datelList;

    @SerializedName("totaltimeadd")
    private String totaltimeadd;

    @SerializedName("totalday")
    private String totalday;

    public List<String> getDatelList() {
        return datelList;
    }

    public void setDatelList(List<String> datelList) {
        this.datelList = datelList;
    }

    public String getTotalday() {
        return !ValidUtil.isEmpty(totalday) ? totalday : "0";
    }

    public void setTotalday(String totalday) {
        this.totalday = totalday;
    }

    public String getTotaltimeadd() {
        return !ValidUtil.isEmpty(totaltimeadd) ? totaltimeadd : "0";
    }

    public void setTotaltimeadd(String totaltimeadd) {
        this.totaltimeadd = totaltimeadd;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order of list, totalday, then
        // totaltimeadd; changing either side alone swaps the two totals.
        dest.writeStringList(this.datelList);
        dest.writeString(this.totalday);
        dest.writeString(this.totaltimeadd);
    }

    public GetCalendarResponse() {
    }

    protected GetCalendarResponse(Parcel in) {
        this.datelList = in.createStringArrayList();
        this.totalday = in.readString();
        this.totaltimeadd = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays when reading a parcel.
     */
    public static final Parcelable.Creator<GetCalendarResponse> CREATOR = new Parcelable.Creator<GetCalendarResponse>() {
        @Override
        public GetCalendarResponse createFromParcel(Parcel source) {
            return new GetCalendarResponse(source);
        }

        @Override
        public GetCalendarResponse[] newArray(int size) {
            return new GetCalendarResponse[size];
        }
    };
}
