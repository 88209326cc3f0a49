/*
 * Holds one VPN server entry as Gson maps it from JSON, or a header entry built from just
 * vpnHeader and isHarder. Entries nest through the child list, so one model can carry a whole
 * group of servers. Most string getters turn an empty value into "", while id, ip, isNode and the
 * child list are returned raw. The Parcelable methods let the whole tree travel between Android
 * components.
 */
package com.cyvomex.android.modules.vpnservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

import java.util.List;

public class VpnServiceModel implements Parcelable {

    /**
     * Set by the two-argument constructor, which leaves every JSON-mapped field null.
     */
    private String vpnHeader;
    private boolean isHarder;

    // Vpn Setting Data
    @SerializedName("id")
    private String id;

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    @SerializedName("ip")
    private String ip;

    @SerializedName("area")
    private String area;

    @SerializedName("ip_level")
    private String ipLevel;

    @SerializedName("is_node")
    private String isNode;

    @SerializedName("port")
    private String port;

    @SerializedName("icon")
    private String countryImage;

    @SerializedName("nation")
    private String nation;

    /**
     * The list holds the same type, so entries form a tree that Gson fills recursively from the
     * child array, and the field stays null when that key is absent.
     */
    @SerializedName("child")
    private List<VpnServiceModel> childServiceList;

    public VpnServiceModel(String vpnHeader, boolean isHarder) {
        this.vpnHeader = vpnHeader;
        this.isHarder = isHarder;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Returned as-is and may be null, unlike the string getters below, so check it before
     * iterating.
     */
    public List<VpnServiceModel> getChildServiceList() {
        return childServiceList;
    }

    public String getIsNode() {
        return isNode;
    }

    public String getId() {
        return id;
    }

    public String getVpnHeader() {
        // Returns "" whenever ValidUtil.isEmpty reports the field empty, so views never receive
        // null here; the getters below repeat this pattern.
        if (!ValidUtil.isEmpty(vpnHeader)) {
            return vpnHeader;
        } else {
            return "";
        }
    }

    public boolean isHarder() {
        return isHarder;
    }

    public String getKey() {
        if (!ValidUtil.isEmpty(key)) {
            return key;
        } else {
            return "";
        }
    }

    public String getName() {
        if (!ValidUtil.isEmpty(name)) {
            return name;
        } else {
            return "";
        }
    }

    public String getIpLevel() {
        if (!ValidUtil.isEmpty(ipLevel)) {
            return ipLevel;
        } else {
            return "";
        }
    }

    public String getArea() {
        if (!ValidUtil.isEmpty(area)) {
            return area;
        } else {
            return "";
        }
    }

    public String getNation() {
        if (!ValidUtil.isEmpty(nation)) {
            return nation;
        } else {
            return "";
        }
    }

    public String getPort() {
        if (!ValidUtil.isEmpty(port)) {
            return port;
        } else {
            return "";
        }
    }

    public String getCountryImage() {
        if (!ValidUtil.isEmpty(countryImage)) {
            return countryImage;
        } else {
            return "";
        }
    }


    /**
     * Leaves every field at its default, so the string getters return "" and isHarder is false
     * until data is filled in.
     */
    public VpnServiceModel() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the bitmask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, because a Parcel has no keys:
        // ip is written eleventh and read eleventh, and swapping two writes would load values into
        // the wrong fields.
        dest.writeString(this.vpnHeader);
        // The boolean is stored as byte 1 or 0 and read back as != 0.
        dest.writeByte(this.isHarder ? (byte) 1 : (byte) 0);
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.ipLevel);
        dest.writeString(this.area);
        dest.writeString(this.nation);
        dest.writeString(this.isNode);
        dest.writeString(this.id);
        dest.writeString(this.countryImage);
        dest.writeString(this.ip);
        dest.writeString(this.port);
        // Writes each child with its own writeToParcel; a null list is written as a -1 length
        // marker.
        dest.writeTypedList(this.childServiceList);
    }

    protected VpnServiceModel(Parcel in) {
        this.vpnHeader = in.readString();
        this.isHarder = in.readByte() != 0;
        this.key = in.readString();
        this.name = in.readString();
        this.ipLevel = in.readString();
        this.area = in.readString();
        this.nation = in.readString();
        this.isNode = in.readString();
        this.id = in.readString();
        this.countryImage = in.readString();
        this.ip = in.readString();
        this.port = in.readString();
        // Rebuilds each element through this class's CREATOR, so children restore to any depth,
        // and a -1 marker gives back null.
        this.childServiceList = in.createTypedArrayList(VpnServiceModel.CREATOR);
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<VpnServiceModel> CREATOR = new Creator<VpnServiceModel>() {
        @Override
        public VpnServiceModel createFromParcel(Parcel source) {
            return new VpnServiceModel(source);
        }

        @Override
        public VpnServiceModel[] newArray(int size) {
            return new VpnServiceModel[size];
        }
    };
}
