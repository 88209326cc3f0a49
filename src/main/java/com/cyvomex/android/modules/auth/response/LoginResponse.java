/*
 * Holds the result of a login call. Gson fills it from the JSON keys in the SerializedName
 * annotations, and Parcelable lets it be passed in a Parcel. Three string flags, agent, mfeedback
 * and use_free_service, are exposed as booleans through is-methods that return true only for the
 * string "1". The Parcel constructor must read fields in the same order writeToParcel writes them.
 */
package com.cyvomex.android.modules.auth.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class LoginResponse implements Parcelable {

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
    @SerializedName("vip_level")
    private String vipLevel;
    @SerializedName("validate_time")
    private String validateTime;
    @SerializedName("free_validate_time")
    private String freeValidateTime;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("mobile_code")
    private String mobileCode;
    @SerializedName("email")
    private String email;
    @SerializedName("share_code")
    private String shareCode;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("web_url")
    private String weburl;
    /**
     * The JSON key "v_level" is distinct from "vip_level", which fills vipLevel.
     */
    @SerializedName("v_level")
    private String vLevel;
    @SerializedName("agent")
    private String agent;
    /**
     * This flag is read through isFeedback, whose name differs from the field's.
     */
    @SerializedName("mfeedback")
    private String mfeedback;
    /**
     * The JSON key "use_free_service" maps to freeservice, which isFreeservice turns into a
     * boolean.
     */
    @SerializedName("use_free_service")
    private String freeservice;
    @SerializedName("username")
    private String username;

    /**
     * Returns false when ValidUtil.isEmpty reports the value empty; otherwise it returns whether
     * the value equals "1". For example, "1" gives true, while "0" or "true" gives false.
     */
    public boolean isFreeservice() {
        if (!ValidUtil.isEmpty(freeservice))
            return freeservice.equalsIgnoreCase("1");
        return false;
    }

    public void setFreeservice(String freeservice) {
        this.freeservice = freeservice;
    }

    public String getWeburl() {
        return weburl;
    }

    public String getResponseTxt() {
        return responseTxt;
    }

    /**
     * Uses the same rule as isFreeservice, applied to the mfeedback field.
     */
    public boolean isFeedback() {
        if (!ValidUtil.isEmpty(mfeedback))
            return mfeedback.equalsIgnoreCase("1");
        return false;
    }

    public void setMfeedback(String mfeedback) {
        this.mfeedback = mfeedback;
    }

    /**
     * Uses the same rule as isFreeservice: only a non-empty "1" makes this true.
     */
    public boolean isAgent() {
        if (!ValidUtil.isEmpty(agent))
            return agent.equalsIgnoreCase("1");
        return false;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getFreeValidateTime() {
        return freeValidateTime;
    }

    public void setFreeValidateTime(String freeValidateTime) {
        this.freeValidateTime = freeValidateTime;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getValidateTime() {
        return validateTime;
    }

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The public no-arg constructor leaves every field null until setters or Gson fill them in.
     */
    public LoginResponse() {
    }


    /**
     * Returns 0 because only strings are written, so no file descriptors are contained.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 17 strings in an order the Parcel constructor must mirror. responseTxt and
     * freeValidateTime are not written. After a round trip they read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.imei);
        dest.writeString(this.token);
        dest.writeString(this.refresh_token);
        dest.writeString(this.vipLevel);
        dest.writeString(this.validateTime);
        dest.writeString(this.mobile);
        dest.writeString(this.mobileCode);
        dest.writeString(this.email);
        dest.writeString(this.shareCode);
        dest.writeString(this.shareUrl);
        dest.writeString(this.vLevel);
        dest.writeString(this.username);
        dest.writeString(this.weburl);
        dest.writeString(this.agent);
        dest.writeString(this.mfeedback);
        dest.writeString(this.freeservice);
    }

    /**
     * Makes 17 reads that mirror writeToParcel one for one. If a write were added after token
     * without a matching read here, refresh_token would receive the new value and every later
     * field would shift by one.
     */
    protected LoginResponse(Parcel in) {
        this.uid = in.readString();
        this.imei = in.readString();
        this.token = in.readString();
        this.refresh_token = in.readString();
        this.vipLevel = in.readString();
        this.validateTime = in.readString();
        this.mobile = in.readString();
        this.mobileCode = in.readString();
        this.email = in.readString();
        this.shareCode = in.readString();
        this.shareUrl = in.readString();
        this.vLevel = in.readString();
        this.username = in.readString();
        this.weburl = in.readString();
        this.agent = in.readString();
        this.mfeedback = in.readString();
        this.freeservice = in.readString();
    }

    /**
     * The required CREATOR delegates createFromParcel to the protected constructor, and newArray
     * returns an array of null slots.
     */
    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel source) {
            return new LoginResponse(source);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
