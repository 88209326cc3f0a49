/*
 * Holds one purchasable package as strings, filled from JSON by Gson and passed around as a
 * Parcelable or Serializable. Display getters turn the raw cost, real cost, off cost and per-day
 * cost into text that depends on a language code. One branch returns the value as stored or
 * reparsed; the other multiplies it by 5 and trims it to at most two decimals. Flag getters turn
 * "1" strings into booleans, and copy clones any Parcelable by a round trip through a Parcel.
 * Fourteen fields are parceled, written and read in the same order.
 */
package com.cyvomex.android.modules.pay.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.R;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 购买套餐
 */
public class PackageModel implements Parcelable, Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("cost")
    private String cost;
    @SerializedName("discount")
    private String discount;
    @SerializedName("vip_time")
    private String vipTime;
    @SerializedName("is_hot")
    private String isHot;

    /**
     * Clones obj by writing it into a fresh Parcel, rewinding, and reading it back with the class
     * loader of obj's class, so that class must provide a CREATOR. The result is cast unchecked to
     * whatever T the caller expects, and the Parcel is recycled in finally.
     */
    public static <T> T copy(Parcelable obj) {
        Parcel p = null;
        try {
            p = Parcel.obtain();
            p.writeParcelable(obj, 0);
            // Without rewinding to position zero, the read would start after the data just
            // written.
            p.setDataPosition(0);
            //noinspection unchecked
            return p.readParcelable(obj.getClass().getClassLoader());
        } finally {
            p.recycle();
        }
    }
    /**
     * True only when allowSubs is "1"; an empty value or anything else gives false.
     */
    public boolean isAllowSubs() {
        if(!ValidUtil.isEmpty(allowSubs)){
            return allowSubs.equalsIgnoreCase("1");

        }
        return false;
    }
    @SerializedName("allow_subs")
    private String allowSubs;

    public void setAllowSubs(String allowSubs) {
        this.allowSubs = allowSubs;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    /**
     * Has no SerializedName, so its JSON key comes from the Gson naming policy applied to the
     * field name; it is still written to and read from parcels.
     */
    private String coupon;

    @SerializedName("cost_code")
    private String costCode;
    @SerializedName("cost_perday")
    private String costperday;

    public void setRealCost(String realCost) {
        this.realCost = realCost;
    }

    @SerializedName("real_cost")
    private String realCost;
    @SerializedName("off_cost")
    private String offCost;

    public String getOffCost() {
        return offCost;
    }

    /**
     * Only "en" returns offCost exactly as stored. Every other language, "fa" included, gives the
     * value times 5 with at most two decimals, so "3" becomes "15".
     */
    public String getOffCost(String language) {
        if(!ValidUtil.isEmpty(language)&&language.equals("en")){
            return offCost;
        }else{
            double a=ParseUtil.parseDouble(offCost)*5;
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(a);
        }
    }

    public String getRealCost() {
        return realCost;
    }

    /**
     * Both "en" and "fa" reparse realCost and print it as a double, so "20" becomes "20.0". Other
     * languages multiply by 5 and format with "#.##", so "20" becomes "100".
     */
    public String getRealDisplayCost(String language) {
        if(!ValidUtil.isEmpty(language)&&language.equals("en")){
            return String.valueOf(ParseUtil.parseDouble(realCost));
        }else if(!ValidUtil.isEmpty(language)&&language.equals("fa")){
            return String.valueOf(ParseUtil.parseDouble(realCost));
        }else {
            double a=ParseUtil.parseDouble(realCost)*5;
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(a);
        }
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    /**
     * Same rule as isAllowSubs: "1" is true, and empty or any other value is false.
     */
    public boolean getIsHot() {
        if(!ValidUtil.isEmpty(isHot)){
            return isHot.equalsIgnoreCase("1");

        }
        return false;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getCostCode() {
        // Upper-cases the stored code, so "abc" becomes "ABC", and returns "" instead of the empty
        // value.
        return ValidUtil.isEmpty(costCode) ? "" : costCode.toUpperCase();
    }

    /**
     * Only "en" uses the stored code; every other language gets the app string resource, whatever
     * costCode holds.
     */
    public String getCostCode(String language,Context context) {
        if(!ValidUtil.isEmpty(language)&&language.equals("en")){
            return ValidUtil.isEmpty(costCode) ? "" : costCode.toUpperCase();
        }else {
            return context.getString(R.string.__t_app_pricing_code);
        }
    }

    public String getCostDisplayCode(Context context) {
        return context.getString(R.string.__t_app_pricing_code);
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    /**
     * "en" reparses the value, so "0.5" stays "0.5"; other languages, "fa" included, multiply it
     * by 5, so "0.5" becomes "2.5".
     */
    public String getCostperday(String language) {
        if(!ValidUtil.isEmpty(language)&&language.equals("en")){
            return String.valueOf(ParseUtil.parseDouble(costperday));
        }else {
            double a=ParseUtil.parseDouble(costperday)*5;
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(a);
        }
    }

    public void setCostperday(String costperday) {
        this.costperday = costperday;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCost() {
        return cost;
    }

    /**
     * On "en", the raw cost string is returned as stored; otherwise the value is multiplied by 5,
     * so "4" becomes "20".
     */
    public String getCost(String language) {
        if(!ValidUtil.isEmpty(language)&&language.equals("en")){
            return cost;
        }else {
            double a=ParseUtil.parseDouble(cost)*5;
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(a);
        }
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Subtracts the discount from the raw cost with no language handling, so cost "100" and
     * discount "20" give "80.0".
     */
    public String getPrice() {
        double price = ParseUtil.parseDouble(getCost()) - ParseUtil.parseDouble(getDiscount());
        return String.valueOf(price);
    }

    public PackageModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the read order in the Parcel constructor, field by
        // field.
        dest.writeString(this.id);
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.cost);
        dest.writeString(this.discount);
        dest.writeString(this.vipTime);
        dest.writeString(this.isHot);
        dest.writeString(this.costCode);
        dest.writeString(this.costperday);
        dest.writeString(this.realCost);
        dest.writeString(this.offCost);
        dest.writeString(this.coupon);
        dest.writeString(this.allowSubs);
    }

    /**
     * Reads the fourteen fields in writeToParcel's order, ending with coupon and allowSubs.
     */
    protected PackageModel(Parcel in) {
        this.id = in.readString();
        this.key = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.cost = in.readString();
        this.discount = in.readString();
        this.vipTime = in.readString();
        this.isHot = in.readString();
        this.costCode = in.readString();
        this.costperday = in.readString();
        this.realCost = in.readString();
        this.offCost = in.readString();
        this.coupon = in.readString();
        this.allowSubs = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<PackageModel> CREATOR = new Parcelable.Creator<PackageModel>() {
        @Override
        public PackageModel createFromParcel(Parcel source) {
            return new PackageModel(source);
        }

        @Override
        public PackageModel[] newArray(int size) {
            return new PackageModel[size];
        }
    };
}
