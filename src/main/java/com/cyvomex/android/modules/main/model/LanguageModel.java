/*
 * Pairs a language code with its display title. An entry is read from the JSON keys id and value,
 * built directly through the two-argument constructor, or restored from a Parcel.
 */
package com.cyvomex.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LanguageModel implements Parcelable {
    @SerializedName("id")
    private String languageCode;
    @SerializedName("value")
    private String languageTitle;

    /**
     * Lets code build entries locally without JSON. Both values are stored as given, including
     * null.
     */
    public LanguageModel(String languageCode, String languageTitle) {
        this.languageCode = languageCode;
        this.languageTitle = languageTitle;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageTitle() {
        return languageTitle;
    }

    public void setLanguageTitle(String languageTitle) {
        this.languageTitle = languageTitle;
    }


    /**
     * No-argument constructor for Gson and other reflective creators. It leaves both fields null
     * until they are set.
     */
    public LanguageModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The code is written before the title, matching the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.languageCode);
        dest.writeString(this.languageTitle);
    }

    protected LanguageModel(Parcel in) {
        this.languageCode = in.readString();
        this.languageTitle = in.readString();
    }

    public static final Parcelable.Creator<LanguageModel> CREATOR = new Parcelable.Creator<LanguageModel>() {
        @Override
        public LanguageModel createFromParcel(Parcel source) {
            return new LanguageModel(source);
        }

        @Override
        public LanguageModel[] newArray(int size) {
            return new LanguageModel[size];
        }
    };
}
