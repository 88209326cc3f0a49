/*
 * Holds one subscription status record as strings, filled from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. Besides plain
 * accessors, it derives a display amount whose form depends on a language code, and a display code
 * taken from a string resource. writeToParcel and the Parcel constructor must handle the nine
 * fields in the same order, because a parcel is read back by position.
 */
package com.cyvomex.android.modules.pay.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.R;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.text.DecimalFormat;

public class CheckSubscribeModel implements Parcelable {
    /**
     * Every field stays a raw string; numeric parsing happens only inside getAmount, through
     * ParseUtil.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("amount")
    private String amount;
    @SerializedName("created")
    private String created;
    @SerializedName("currentPeriodStart")
    private String currentPeriodStart;
    @SerializedName("currentPeriodEnd")
    private String currentPeriodEnd;
    @SerializedName("cardNo")
    private String cardNo;
    @SerializedName("expMonth")
    private String expMonth;
    @SerializedName("expYear")
    private String expYear;
    @SerializedName("cardBrand")
    private String cardBrand;

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * For "en" or "fa", the amount is parsed and printed with Double's toString, so "10" becomes
     * "10.0". Any other language, including null or empty, multiplies it by 5 and formats it with
     * at most two decimals and no trailing zeros, so "10" becomes "50" and "1.5" becomes "7.5".
     */
    public String getAmount(String language) {
        if(!ValidUtil.isEmpty(language)&&language.equals("en")){
            return String.valueOf(ParseUtil.parseDouble(amount));
        }else if(!ValidUtil.isEmpty(language)&&language.equals("fa")){
            return String.valueOf(ParseUtil.parseDouble(amount));
        }else {
            double a=ParseUtil.parseDouble(amount)*5;
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(a);}
    }

    /**
     * Ignores the model's data and returns the same app string resource for every instance.
     */
    public String getCostDisplayCode(Context context) {
        return context.getString(R.string.__t_app_pricing_code);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCurrentPeriodStart() {
        return currentPeriodStart;
    }

    public void setCurrentPeriodStart(String currentPeriodStart) {
        this.currentPeriodStart = currentPeriodStart;
    }

    public String getCurrentPeriodEnd() {
        return currentPeriodEnd;
    }

    public void setCurrentPeriodEnd(String currentPeriodEnd) {
        this.currentPeriodEnd = currentPeriodEnd;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the order the Parcel constructor reads; a new field has to be
        // added at the same position in both.
        dest.writeString(this.status);
        dest.writeString(this.amount);
        dest.writeString(this.created);
        dest.writeString(this.currentPeriodStart);
        dest.writeString(this.currentPeriodEnd);
        dest.writeString(this.cardNo);
        dest.writeString(this.expMonth);
        dest.writeString(this.expYear);
        dest.writeString(this.cardBrand);

    }



    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Public no-argument constructor, used by Gson and by callers that build an instance through
     * the setters.
     */
    public CheckSubscribeModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch would shift
     * every later value into the wrong field.
     */
    protected CheckSubscribeModel(Parcel in) {
        this.status = in.readString();
        this.amount   = in.readString();
        this.created = in.readString();
        this.currentPeriodStart = in.readString();
        this.currentPeriodEnd = in.readString();
        this.cardNo = in.readString();
        this.expMonth = in.readString();
        this.expYear = in.readString();
        this.cardBrand = in.readString();

    }

    /**
     * Used by Android to rebuild instances and arrays from a parcel; it must be a public static
     * field named CREATOR.
     */
    public static final Parcelable.Creator<CheckSubscribeModel> CREATOR = new Parcelable.Creator<CheckSubscribeModel>() {
        @Override
        public CheckSubscribeModel createFromParcel(Parcel source) {
            return new CheckSubscribeModel(source);
        }

        @Override
        public CheckSubscribeModel[] newArray(int size) {
            return new CheckSubscribeModel[size];
        }
    };
}
