/*
 * Holds one payment record as received from the server, with every field kept as a string and
 * mapped from JSON keys by Gson. It exposes only getters, so once Gson or a parcel has filled it,
 * callers can only read the values. writeToParcel writes fifteen fields and the Parcel constructor
 * reads them back in the same order, which lets a record be handed between Android components.
 */
package com.cyvomex.android.modules.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 支付记录
 */

public class PayHistoryModel implements Parcelable {
    /**
     * Each field keeps the server text as received; unlike PackageModel, CheckSubscribeModel and
     * UsdtModel, no getter here parses or formats amounts.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("pid")
    private String pid;
    @SerializedName("real_cost")
    private String realCost;
    @SerializedName("insert_time")
    private String insertTime;
    @SerializedName("status")
    private String status;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("p_order_id")
    private String pOrderId;
    @SerializedName("cost_code")
    private String costCode;
    @SerializedName("cost")
    private String cost;
    @SerializedName("vip_time")
    private String vipTime;
    @SerializedName("discount")
    private String discount;
    @SerializedName("pay_type")
    private String payType;

    @SerializedName("p_name")
    private String pName;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getPid() {
        return pid;
    }

    public String getRealCost() {
        return realCost;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Getter names follow the field names literally, hence getpOrderId and getpName.
     */
    public String getpOrderId() {
        return pOrderId;
    }

    public String getCostCode() {
        return costCode;
    }

    public String getCost() {
        return cost;
    }

    public String getVipTime() {
        return vipTime;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPayType() {
        return payType;
    }

    public String getpName() {
        return pName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor; both sides must list
        // the fields identically.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.pid);
        dest.writeString(this.realCost);
        dest.writeString(this.insertTime);
        dest.writeString(this.status);
        dest.writeString(this.updateTime);
        dest.writeString(this.orderId);
        dest.writeString(this.pOrderId);
        dest.writeString(this.costCode);
        dest.writeString(this.cost);
        dest.writeString(this.vipTime);
        dest.writeString(this.discount);
        dest.writeString(this.payType);
        dest.writeString(this.pName);
    }

    /**
     * No-argument constructor for Gson; because there are no setters, an instance built directly
     * has every field null.
     */
    public PayHistoryModel() {
    }

    /**
     * Reads the fifteen fields in writeToParcel's order, ending with payType and pName.
     */
    protected PayHistoryModel(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.pid = in.readString();
        this.realCost = in.readString();
        this.insertTime = in.readString();
        this.status = in.readString();
        this.updateTime = in.readString();
        this.orderId = in.readString();
        this.pOrderId = in.readString();
        this.costCode = in.readString();
        this.cost = in.readString();
        this.vipTime = in.readString();
        this.discount = in.readString();
        this.payType = in.readString();
        this.pName = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild records and arrays from a parcel.
     */
    public static final Parcelable.Creator<PayHistoryModel> CREATOR = new Parcelable.Creator<PayHistoryModel>() {
        @Override
        public PayHistoryModel createFromParcel(Parcel source) {
            return new PayHistoryModel(source);
        }

        @Override
        public PayHistoryModel[] newArray(int size) {
            return new PayHistoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }
}
