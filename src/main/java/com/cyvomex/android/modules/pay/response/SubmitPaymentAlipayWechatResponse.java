/*
 * Extends RefreshTokenResponse with the values Gson reads from a payment submission: a QR code
 * URL, an order id, a URL, an invoice number, a list of UsdtModel prices and a "word" string.
 * Parceling builds on the parent. writeToParcel first lets the parent write its part and then
 * appends four strings, and the Parcel constructor calls super(in) before reading those strings
 * back in the same order.
 */
package com.cyvomex.android.modules.pay.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvomex.android.modules.main.response.RefreshTokenResponse;
import com.cyvomex.android.modules.pay.model.UsdtModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitPaymentAlipayWechatResponse extends RefreshTokenResponse {
    @SerializedName("qr_code_url")
    private String qrCodeUrl;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("url")
    private String url;
    @SerializedName("invoice_no")
    private String invoiceNo;
    @SerializedName("usdt_price")
    private ArrayList<UsdtModel> usdtModels ;
    @SerializedName("word")
    private String word;

    public String getWord() {
        return word;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getUrl() {
        return url;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public SubmitPaymentAlipayWechatResponse() {
    }

    public ArrayList<UsdtModel> getUsdtModels() {
        return usdtModels;
    }

    public void setUsdtModels(ArrayList<UsdtModel> usdtModels) {
        this.usdtModels = usdtModels;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * empty typed array.
     */
    public static final Parcelable.Creator<SubmitPaymentAlipayWechatResponse> CREATOR = new Parcelable.Creator<SubmitPaymentAlipayWechatResponse>() {
        @Override
        public SubmitPaymentAlipayWechatResponse createFromParcel(Parcel in) {
            return new SubmitPaymentAlipayWechatResponse(in);
        }

        @Override
        public SubmitPaymentAlipayWechatResponse[] newArray(int size) {
            return new SubmitPaymentAlipayWechatResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must come first, because the Parcel constructor calls super(in) before
        // it reads these four strings.
        super.writeToParcel(dest, flags);
        dest.writeString(qrCodeUrl);
        dest.writeString(orderId);
        dest.writeString(url);
        dest.writeString(invoiceNo);
    }

    protected SubmitPaymentAlipayWechatResponse(Parcel in) {
        // Consumes the parent's portion first. The four reads below must stay in the order
        // writeToParcel writes them, because a Parcel is read in sequence with no field names.
        super(in);
        qrCodeUrl = in.readString();
        orderId = in.readString();
        url = in.readString();
        invoiceNo = in.readString();
    }
}
