/*
 * Holds an id, discount, cost, name, key, a real_cost string and a usdt string, filled from JSON
 * by Gson and parceled between components. getReal_cost builds a language-dependent display price
 * from the cost field. Parcel writing and reading cover all seven fields in one shared order, so
 * any new field must be added at the same position on both sides.
 */
package com.cyvomex.android.modules.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.text.DecimalFormat;

public class UsdtModel implements Parcelable{
    @SerializedName("id")
    private String id;
    @SerializedName("discount")
    private String discount;
    @SerializedName("cost")
    private String cost;
    @SerializedName("name")
    private String name;
    @SerializedName("key")
    private String key;

    @SerializedName("ireal_costd")
    private String real_cost;

    /**
     * usdt is written last even though it is declared at the end of the class, and the Parcel
     * constructor must keep that position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.discount);
        dest.writeString(this.cost);
        dest.writeString(this.name);
        dest.writeString(this.key);
        dest.writeString(this.real_cost);
        dest.writeString(this.usdt);
    }

    /**
     * Reads the seven fields in writeToParcel's order, usdt last.
     */
    protected UsdtModel(Parcel in) {
        this.id = in.readString();
        this.discount = in.readString();
        this.cost = in.readString();
        this.name = in.readString();
        this.key = in.readString();
        this.real_cost = in.readString();
        this.usdt = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<UsdtModel> CREATOR = new Creator<UsdtModel>() {
        @Override
        public UsdtModel createFromParcel(Parcel source) {
            return new UsdtModel(source);
        }

        @Override
        public UsdtModel[] newArray(int size) {
            return new UsdtModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCost() {
        return cost;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    /**
     * Works on cost. "en" and "fa" reparse it, so "5" becomes "5.0"; other languages give cost
     * times 5 with at most two decimals, so "5" becomes "25".
     */
    public String getReal_cost(String language) {
        if(!ValidUtil.isEmpty(language)&&language.equals("en")){
            return String.valueOf(ParseUtil.parseDouble(cost));
        }else if(!ValidUtil.isEmpty(language)&&language.equals("fa")){
            return String.valueOf(ParseUtil.parseDouble(cost));
        }else {
            double a=ParseUtil.parseDouble(cost)*5;
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(a);
        }
    }

    @SerializedName("usdt")
    private String usdt;


    public String getUsdt() {
        return usdt;
    }
}
