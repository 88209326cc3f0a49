/*
 * Describes one server node within a country: its address, port, map position, name, icon, public
 * key, busybusy value and is_like value, parsed from JSON by Gson. Alongside the server fields it
 * carries isClick, isLoading and vpnPing, which callers set at runtime. All eighteen fields travel
 * through the Parcel in a fixed order. Some getters reshape the raw text: busybusy is cut at its
 * decimal point, the key falls back to an empty string, and the map positions can be read as
 * floats.
 */
package com.cyvomex.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

public class NationalChildVPNModel implements Parcelable {
    @SerializedName("id")
    private String nationId;
    @SerializedName("key")
    private String nationKey;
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
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("node_num")
    private String vpnNumber;
    @SerializedName("is_like")
    private int favorite;
    @SerializedName("ip_level")
    private String ipLevel;
    @SerializedName("v_level")
    private String vlevel;
    /**
     * These three fields have no SerializedName and are set through their setters. They are still
     * written to the Parcel, so their values survive a Parcel round trip.
     */
    private boolean isClick;
    private boolean isLoading;
    // ping of the vpn network
    private int vpnPing;


    /**
     * 服务节点公钥
     */
    @SerializedName("public_key")
    private String public_key;

    @SerializedName("busybusy")
    private String busybusy;

    /**
     * Returns the text before the first dot. For example, "37.5" gives "37", "80" is returned
     * unchanged, and ".5" gives an empty string. When ValidUtil.isEmpty reports the stored value
     * empty, the result is "0".
     */
    public String getBusybusy() {
        //验证是否为空
        if (!ValidUtil.isEmpty(busybusy)) {
            // The dot is escaped because split takes a regular expression, in which a bare "."
            // matches any character.
            String[] text= busybusy.split("\\.");
            return text[0];
        }else {
            return "0";
        }

    }

    public void setBusybusy(String busybusy) {
        this.busybusy = busybusy;
    }

    public String getVlevel() {
        return vlevel;
    }

    public void setVlevel(String vlevel) {
        this.vlevel = vlevel;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
    }

    public void setNationKey(String nationKey) {
        this.nationKey = nationKey;
    }

    public void setNationIpAddress(String nationIpAddress) {
        this.nationIpAddress = nationIpAddress;
    }

    public void setNationPort(String nationPort) {
        this.nationPort = nationPort;
    }

    public void setNationXposition(String nationXposition) {
        this.nationXposition = nationXposition;
    }

    public void setNationYposition(String nationYposition) {
        this.nationYposition = nationYposition;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public void setNationIcon(String nationIcon) {
        this.nationIcon = nationIcon;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setVpnNumber(String vpnNumber) {
        this.vpnNumber = vpnNumber;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getVpnNumber() {
        return vpnNumber;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getVpnPing() {
        if (ValidUtil.isEmpty(vpnPing)) {

        }
        return vpnPing;
    }

    public void setVpnPing(int vpnPing) {
        this.vpnPing = vpnPing;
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

    /**
     * Returns the key unless ValidUtil.isEmpty reports it empty, in which case it returns an empty
     * string.
     */
    public String getNationKey() {
        if (!ValidUtil.isEmpty(nationKey)) {
            return nationKey;
        }
        return "";

    }

    public String getNationIpAddress() {
        return nationIpAddress;
    }

    public String getNationPort() {
        return nationPort;
    }

    public String getNationXposition() {
        return nationXposition;
    }

    /**
     * Parses the raw x text through ParseUtil.parseFloat, while getNationXposition returns the
     * text untouched.
     */
    public float getNationXpositionDisplay() {
        return ParseUtil.parseFloat(nationXposition);
    }

    public String getNationYposition() {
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

    public String getIpLevel() {
        return ipLevel;
    }

    public void setIpLevel(String ipLevel) {
        this.ipLevel = ipLevel;
    }

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public NationalChildVPNModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor read for read. Each boolean goes out
     * as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nationId);
        dest.writeString(this.nationKey);
        dest.writeString(this.nationIpAddress);
        dest.writeString(this.nationPort);
        dest.writeString(this.nationXposition);
        dest.writeString(this.nationYposition);
        dest.writeString(this.nationName);
        dest.writeString(this.nationIcon);
        dest.writeString(this.countryCode);
        dest.writeString(this.vpnNumber);
        dest.writeInt(this.favorite);
        dest.writeString(this.ipLevel);
        dest.writeString(this.vlevel);
        dest.writeByte(this.isClick ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
        dest.writeInt(this.vpnPing);
        dest.writeString(this.public_key);
        dest.writeString(this.busybusy);
    }

    protected NationalChildVPNModel(Parcel in) {
        this.nationId = in.readString();
        this.nationKey = in.readString();
        this.nationIpAddress = in.readString();
        this.nationPort = in.readString();
        this.nationXposition = in.readString();
        this.nationYposition = in.readString();
        this.nationName = in.readString();
        this.nationIcon = in.readString();
        this.countryCode = in.readString();
        this.vpnNumber = in.readString();
        this.favorite = in.readInt();
        this.ipLevel = in.readString();
        this.vlevel = in.readString();
        // Any non-zero byte reads back as true, mirroring the 1 and 0 bytes written above.
        this.isClick = in.readByte() != 0;
        this.isLoading = in.readByte() != 0;
        this.vpnPing = in.readInt();
        this.public_key = in.readString();
        this.busybusy = in.readString();
    }

    /**
     * NationalVPNModel's Parcel constructor uses this object with createTypedArrayList to rebuild
     * its child list.
     */
    public static final Parcelable.Creator<NationalChildVPNModel> CREATOR = new Parcelable.Creator<NationalChildVPNModel>() {
        @Override
        public NationalChildVPNModel createFromParcel(Parcel source) {
            return new NationalChildVPNModel(source);
        }

        @Override
        public NationalChildVPNModel[] newArray(int size) {
            return new NationalChildVPNModel[size];
        }
    };
}
