/*
 * Describes one country entry with its address, map position, icons, default marker and the list
 * of child nodes inside it. Gson fills it from JSON, and it passes between components as a
 * Parcelable. The children are NationalChildVPNModel objects, written as a typed list and rebuilt
 * with that class's CREATOR, so the Parcel code of both classes must stay consistent. The position
 * getters hide values that begin with "0", while the Display getters parse the raw text as floats.
 */
package com.cyvomex.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;

import java.util.List;

public class NationalVPNModel implements Parcelable {
    @SerializedName("id")
    private String nationId;
    @SerializedName("key")
    private String nationKey;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("ip")
    private String nationIpAddress;
    @SerializedName("port")
    private String nationPort;
    @SerializedName("x_position")
    private String nationXposition;
    @SerializedName("y_position")
    private String nationYposition;
    @SerializedName("name")
    private String nationName;
    @SerializedName("icon")
    private String nationIcon;
    @SerializedName("icon_round")
    private String iconRound;
    /**
     * Read from the JSON key default, which is a Java keyword and cannot be a field name. The
     * value is stored as an int.
     */
    @SerializedName("default")
    private int defaultCountry;
    /**
     * Stays null when the JSON has no child key. writeTypedList records a null list, and
     * createTypedArrayList restores it as null.
     */
    @SerializedName("child")
    private List<NationalChildVPNModel> nationalChildVPNModel;
    /**
     * Has no SerializedName. It is set through setClick and carried in the Parcel.
     */
    private boolean isClick;

    public List<NationalChildVPNModel> getNationalChildVPNModel() {
        return nationalChildVPNModel;
    }

    public void setNationalChildVPNModel(List<NationalChildVPNModel> nationalChildVPNModel) {
        this.nationalChildVPNModel = nationalChildVPNModel;
    }
    public String getIconRound() {
        return iconRound;
    }

    public void setIconRound(String iconRound) {
        this.iconRound = iconRound;
    }
    public String getCountryCode() {
        return countryCode;
    }


    public int getDefaultCountry() {
        return defaultCountry;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getNationId() {
        return nationId;
    }

    public String getNationKey() {
        return nationKey;
    }

    public String getNationIpAddress() {
        return nationIpAddress;
    }

    public String getNationPort() {
        return nationPort;
    }

    public String getNationXposition() {
        // Any text starting with "0" is reported as an empty string. For example, "0" and "0.42"
        // both give "", while "12.5" is returned as is.
        if (nationXposition.startsWith("0")) {
            return "";
        }
        return nationXposition;
    }

    /**
     * Parses the raw text, so it still yields a number where getNationXposition would return ""
     * for a leading zero.
     */
    public float getNationXpositionDisplay() {
        return ParseUtil.parseFloat(nationXposition);
    }

    public String getNationYposition() {
        // Applies the same leading-zero rule as the x getter. For example, "0.8" gives "", while
        // "3.1" is returned unchanged.
        if (nationYposition.startsWith("0")) {
            return "";
        }
        return nationYposition;
    }

    public float getNationYpositionDisplay() {
        return ParseUtil.parseFloat(nationYposition);
    }

    public String getNationName() {
        return nationName;
    }

    public String getNationIcon() {
        return nationIcon;
    }

    public NationalVPNModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven scalar fields, then the child list, then isClick. The Parcel constructor
     * reads them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nationId);
        dest.writeString(this.nationKey);
        dest.writeString(this.countryCode);
        dest.writeString(this.nationIpAddress);
        dest.writeString(this.nationPort);
        dest.writeString(this.nationXposition);
        dest.writeString(this.nationYposition);
        dest.writeString(this.nationName);
        dest.writeString(this.nationIcon);
        dest.writeString(this.iconRound);
        dest.writeInt(this.defaultCountry);
        dest.writeTypedList(this.nationalChildVPNModel);
        dest.writeByte(this.isClick ? (byte) 1 : (byte) 0);
    }

    protected NationalVPNModel(Parcel in) {
        this.nationId = in.readString();
        this.nationKey = in.readString();
        this.countryCode = in.readString();
        this.nationIpAddress = in.readString();
        this.nationPort = in.readString();
        this.nationXposition = in.readString();
        this.nationYposition = in.readString();
        this.nationName = in.readString();
        this.nationIcon = in.readString();
        this.iconRound = in.readString();
        this.defaultCountry = in.readInt();
        // Hands each child to NationalChildVPNModel.CREATOR, which reads that class's eighteen
        // fields.
        this.nationalChildVPNModel = in.createTypedArrayList(NationalChildVPNModel.CREATOR);
        this.isClick = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NationalVPNModel> CREATOR = new Parcelable.Creator<NationalVPNModel>() {
        @Override
        public NationalVPNModel createFromParcel(Parcel source) {
            return new NationalVPNModel(source);
        }

        @Override
        public NationalVPNModel[] newArray(int size) {
            return new NationalVPNModel[size];
        }
    };
}
