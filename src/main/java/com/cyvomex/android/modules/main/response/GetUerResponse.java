/*
 * Models a user record parsed by Gson: identity and contact strings, VIP and validity strings,
 * share data, and several "1"-coded flags turned into booleans. The flag getters treat only the
 * text "1" as true, so a missing or empty value, or any other text such as "0", reads as false.
 * Parceling covers only the twelve identity, contact, level, validity and share strings, written
 * and read in one fixed order. The flags, web URL, review text and the free and game validity
 * times come back null from a Parcel.
 */
package com.cyvomex.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class GetUerResponse implements Parcelable {

    /**
     * Kept as raw text; isFreeservice turns it into a boolean.
     */
    @SerializedName("use_free_service")
    private String freeservice;

    public String getGoogle_review() {
        return google_review;
    }

    public void setGoogle_review(String google_review) {
        this.google_review = google_review;
    }

    @SerializedName("game_validate_time")
    private String gameValidateTime;

    /**
     * Returns false when ValidUtil.isEmpty reports the text empty; otherwise it compares against
     * "1", so "1" gives true and "0" or "yes" gives false.
     */
    public boolean isFreeservice() {
        if (!ValidUtil.isEmpty(freeservice)) {
            return this.freeservice.equalsIgnoreCase("1");
        } else {
            return false;
        }
    }

    /**
     * Accepts any text; only "1" later reads as true in isFreeservice.
     */
    public void setFreeservice(String freeservice) {
        this.freeservice = freeservice;
    }

    /**
     * Not written to a Parcel, and neither are agent, google_review, web_url, use_free_service,
     * free_validate_time or game_validate_time.
     */
    @SerializedName("mfeedback")
    private String mfeedback;

    @SerializedName("agent")
    private String agent;

    @SerializedName("google_review")
    private String google_review;

    public String getWeburl() {
        return weburl;
    }

    @SerializedName("web_url")
    private String weburl;


    /**
     * Stored and returned as raw text; nothing here parses it as a time.
     */
    @SerializedName("free_validate_time")
    private String freeValidateTime;
    /**
     * Filled from the JSON key "uid", whereas RefreshTokenResponse reads the same field from "id".
     */
    @SerializedName("uid")
    private String id;
    @SerializedName("username")
    private String username;
    @SerializedName("status")
    private String status;
    @SerializedName("token")
    private String token;
    @SerializedName("vip_level")
    private String vipLevel;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("mobile_code")
    private String mobileCode;
    @SerializedName("validate_time")
    private String validateTime;
    @SerializedName("email")
    private String email;
    @SerializedName("share_code")
    private String shareCode;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("v_level")
    private String vLevel;


    public String getGameValidateTime() {
        return gameValidateTime;
    }

    public void setGameValidateTime(String gameValidateTime) {
        this.gameValidateTime = gameValidateTime;
    }


    /**
     * Uses the same rule as isFreeservice: only the text "1" reads as true.
     */
    public boolean isFeedback() {
        if (!ValidUtil.isEmpty(mfeedback)) {
            return this.mfeedback.equalsIgnoreCase("1");
        } else {
            return false;
        }
    }

    public void setMfeedback(String mfeedback) {
        this.mfeedback = mfeedback;
    }

    public boolean isAgent() {
        if (!ValidUtil.isEmpty(agent)) {
            return this.agent.equalsIgnoreCase("1");
        } else {
            return false;
        }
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

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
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

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getValidateTime() {
        return validateTime;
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

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }


    /**
     * Starts with every field null until Gson or the setters fill it.
     */
    public GetUerResponse() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the Parcel format. The constructor below reads the same twelve
        // strings in the same order, so adding or moving one on only one side shifts every later
        // value.
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.status);
        dest.writeString(this.token);
        dest.writeString(this.vipLevel);
        dest.writeString(this.mobile);
        dest.writeString(this.mobileCode);
        dest.writeString(this.validateTime);
        dest.writeString(this.email);
        dest.writeString(this.shareCode);
        dest.writeString(this.shareUrl);
        dest.writeString(this.vLevel);
    }

    /**
     * Restores the twelve parceled strings by position. Fields that writeToParcel does not write
     * stay null, so isFeedback, isAgent and isFreeservice read false on the copy.
     */
    protected GetUerResponse(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.status = in.readString();
        this.token = in.readString();
        this.vipLevel = in.readString();
        this.mobile = in.readString();
        this.mobileCode = in.readString();
        this.validateTime = in.readString();
        this.email = in.readString();
        this.shareCode = in.readString();
        this.shareUrl = in.readString();
        this.vLevel = in.readString();
    }

    /**
     * Android looks up this field by the exact name CREATOR to unparcel the type.
     */
    public static final Parcelable.Creator<GetUerResponse> CREATOR = new Parcelable.Creator<GetUerResponse>() {
        @Override
        public GetUerResponse createFromParcel(Parcel source) {
            return new GetUerResponse(source);
        }

        @Override
        public GetUerResponse[] newArray(int size) {
            return new GetUerResponse[size];
        }
    };
}
