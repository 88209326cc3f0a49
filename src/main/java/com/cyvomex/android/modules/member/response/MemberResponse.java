/*
 * Holds a member status response. Gson fills the fields by the names in @SerializedName, plain
 * getters and setters expose them, and three helpers turn the numeric strings into display text.
 * For the language "en" a value is shown as parsed; for any other language it is multiplied by 5
 * and formatted with at most two decimals. Parcelable support copies the fields through a Parcel,
 * and the write order must stay in step with the read order in the Parcel constructor.
 */
package com.cyvomex.android.modules.member.response;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.pay.model.PackageModel;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.text.DecimalFormat;

public class MemberResponse implements Parcelable {

    @SerializedName("v_level")
    private String v_level;
    @SerializedName("purchase_sum")
    private String purchase_sum;
    @SerializedName("silver_lvl")
    private String silver_lvl;
    @SerializedName("gold_lvl")
    private String gold_lvl;
    @SerializedName("premium_lvl")
    private String premium_lvl;
    @SerializedName("trial_status")
    private String trial_status;
    @SerializedName("package")
    private PackageModel packageModle;

    @SerializedName("validate_time")
    private String validateTime;

    @SerializedName("show_trial")
    private String showTrial;

    public String getValidateTime() {
        return validateTime;
    }

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }

    public String getShowTrial() {
        return showTrial;
    }

    public void setShowTrial(String showTrial) {
        this.showTrial = showTrial;
    }

    public String getV_level() {
        return v_level;
    }

    public void setV_level(String v_level) {
        this.v_level = v_level;
    }

    public String getPurchase_sum() {
        return purchase_sum;
    }

    public void setPurchase_sum(String purchase_sum) {
        this.purchase_sum = purchase_sum;
    }

    public String getSilver_lvl() {
        return silver_lvl;
    }

    public void setSilver_lvl(String silver_lvl) {
        this.silver_lvl = silver_lvl;
    }

    public String getGold_lvl() {
        return gold_lvl;
    }

    public void setGold_lvl(String gold_lvl) {
        this.gold_lvl = gold_lvl;
    }

    public String getPremium_lvl() {
        return premium_lvl;
    }

    public void setPremium_lvl(String premium_lvl) {
        this.premium_lvl = premium_lvl;
    }

    public String getTrial_status() {
        return trial_status;
    }

    public void setTrial_status(String trial_status) {
        this.trial_status = trial_status;
    }

    public PackageModel getPackageModle() {
        return packageModle;
    }

    public void setPackageModle(PackageModel packageModle) {
        this.packageModle = packageModle;
    }

    /**
     * Uses none of the instance's fields and returns only the string resource, so every response
     * gives the same text.
     */
    public String getCostDisplayCode(Context context) {

        return context.getString(R.string.__t_app_pricing_code);
    }

    /**
     * Example: purchase_sum "2" gives "2.0" for "en", from String.valueOf of a double. For other
     * languages it becomes 10.0, which "#.##" prints as "10". "3.125" in another language becomes
     * 15.625, which DecimalFormat's default half-even rounding prints as "15.62".
     */
    public String getRealPurchaseSum(String language) {

        // A language that ValidUtil reports as empty skips equals and, like every value other than
        // "en", takes the scaled branch.
        if (!ValidUtil.isEmpty(language) && language.equals("en")) {

            return String.valueOf(ParseUtil.parseDouble(purchase_sum));
        } else {

            double value = ParseUtil.parseDouble(purchase_sum) * 5.0d;
            DecimalFormat df = new DecimalFormat("#.##");
            return String.valueOf(df.format(value));
        }
    }

    /**
     * Same two branches as getRealPurchaseSum, applied to premium_lvl.
     */
    public String getPremiumNum(String language) {

        if (!ValidUtil.isEmpty(language) && language.equals("en")) {

            return String.valueOf(ParseUtil.parseDouble(premium_lvl));
        } else {

            double value = ParseUtil.parseDouble(premium_lvl) * 5.0d;
            DecimalFormat df = new DecimalFormat("#.##");
            return String.valueOf(df.format(value));
        }
    }

    /**
     * Same conversion as getPremiumNum, applied to gold_lvl.
     */
    public String getGoldNum(String language) {

        if (!ValidUtil.isEmpty(language) && language.equals("en")) {

            return String.valueOf(ParseUtil.parseDouble(gold_lvl));
        } else {

            double value = ParseUtil.parseDouble(gold_lvl) * 5.0d;
            DecimalFormat df = new DecimalFormat("#.##");
            return String.valueOf(df.format(value));
        }
    }

    /**
     * No-argument constructor used when the object is built without a Parcel, such as by Gson.
     */
    public MemberResponse() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would shift values into the wrong fields.
     */
    protected MemberResponse(Parcel in) {
        v_level = in.readString();
        purchase_sum = in.readString();
        silver_lvl = in.readString();
        gold_lvl = in.readString();
        premium_lvl = in.readString();
        trial_status = in.readString();
        // The nested model is rebuilt with PackageModel's own class loader.
        packageModle = in.readParcelable(PackageModel.class.getClassLoader());
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<MemberResponse> CREATOR = new Creator<MemberResponse>() {
        @Override
        public MemberResponse createFromParcel(Parcel in) {
            return new MemberResponse(in);
        }

        @Override
        public MemberResponse[] newArray(int size) {
            return new MemberResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is passed on to the nested PackageModel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(v_level);
        parcel.writeString(purchase_sum);
        parcel.writeString(silver_lvl);
        parcel.writeString(gold_lvl);
        parcel.writeString(premium_lvl);
        parcel.writeString(trial_status);
        parcel.writeParcelable(packageModle, i);
    }
}
