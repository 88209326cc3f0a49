/*
 * Holds the result of an account-creation call. Gson fills the fields from the JSON keys named in
 * the SerializedName annotations, and Parcelable lets an instance travel in a Parcel.
 * writeToParcel and the Parcel constructor must handle the same strings in the same order, because
 * Parcel reads are positional. responseTxt, freeValidateTime and weburl are not written to the
 * Parcel, so they read back as null after a round trip.
 */
package com.cyvomex.android.modules.auth.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateAccountResponse implements Parcelable {

    /**
     * The value comes only from the JSON "response_txt" key; there is a getter but no setter.
     */
    @SerializedName("response_txt")
    private String responseTxt;
    @SerializedName("uid")
    private String uid;
    @SerializedName("imei")
    private String imei;
    @SerializedName("token")
    private String token;
    @SerializedName("refresh_token")
    private String refresh_token;
    @SerializedName("username")
    private String username;
    @SerializedName("vip_level")
    private String vipLevel;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("mobile_code")
    private String mobileCode;
    @SerializedName("email")
    private String email;
    @SerializedName("free_validate_time")
    private String freeValidateTime;
    @SerializedName("validate_time")
    private String validateTime;
    /**
     * This field is separate from vipLevel: it maps to the JSON key "v_level", while vipLevel maps
     * to "vip_level".
     */
    @SerializedName("v_level")
    private String vLevel;
    @SerializedName("share_code")
    private String shareCode;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * The JSON key "web_url" maps to weburl, which has only a getter.
     */
    @SerializedName("web_url")
    private String weburl;

    public String getWeburl() {
        return weburl;
    }

    public String getResponseTxt() {
        return responseTxt;
    }


    public String getFreeValidateTime() {
        return freeValidateTime;
    }

    public void setFreeValidateTime(String freeValidateTime) {
        this.freeValidateTime = freeValidateTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getvLevel() {
        return vLevel;
    }

    public void setvLevel(String vLevel) {
        this.vLevel = vLevel;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getValidateTime() {
        return validateTime;
    }

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }

    public String getUsername() {
        return username;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getEmail() {
        return email;
    }

    public String getUid() {
        return uid;
    }

    public String getImei() {
        return imei;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken() {
        return token;
    }

    /**
     * The public no-arg constructor leaves every field null until setters or Gson deserialization
     * fill them in.
     */
    public CreateAccountResponse() {
    }


    /**
     * Returns 0 because only strings are written, so no file descriptors are contained.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 13 strings, with username fifth. This order differs from LoginResponse's, so a Parcel
     * written by one class cannot be read by the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.imei);
        dest.writeString(this.token);
        dest.writeString(this.refresh_token);
        dest.writeString(this.username);
        dest.writeString(this.vipLevel);
        dest.writeString(this.mobile);
        dest.writeString(this.mobileCode);
        dest.writeString(this.email);
        dest.writeString(this.validateTime);
        dest.writeString(this.shareCode);
        dest.writeString(this.shareUrl);
        dest.writeString(this.vLevel);
    }

    /**
     * Reads the 13 strings in exactly the order writeToParcel wrote them. Swapping two reads would
     * silently misplace values; for example, swapping the username and vipLevel reads would put
     * the vip level into username.
     */
    protected CreateAccountResponse(Parcel in) {
        this.uid = in.readString();
        this.imei = in.readString();
        this.token = in.readString();
        this.refresh_token = in.readString();
        this.username = in.readString();
        this.vipLevel = in.readString();
        this.mobile = in.readString();
        this.mobileCode = in.readString();
        this.email = in.readString();
        this.validateTime = in.readString();
        this.shareCode = in.readString();
        this.shareUrl = in.readString();
        this.vLevel = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of the given size
     * whose slots are null.
     */
    public static final Parcelable.Creator<CreateAccountResponse> CREATOR = new Parcelable.Creator<CreateAccountResponse>() {
        @Override
        public CreateAccountResponse createFromParcel(Parcel source) {
            return new CreateAccountResponse(source);
        }

        @Override
        public CreateAccountResponse[] newArray(int size) {
            return new CreateAccountResponse[size];
        }
    };
}
