package com.cyvomex.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Tunnel credentials returned by the connect and disconnect endpoints, paid and free. The object
 * is kept in prefs as the current VPN info. MainActivity rewrites end_point, allow_ips and dns
 * before connecting, so those three have setters.
 */
public class ConnectResponse implements Parcelable {
    /**
     * As received it holds only the port; MainActivity prefixes the node address and ":".
     */
    @SerializedName("end_point")
    private String end_point;
    @SerializedName("allow_ips")
    private String allow_ips;
    @SerializedName("dns")
    private String dns;
    /**
     * The peer's public key.
     */
    @SerializedName("public_key")
    private String public_key;
    /**
     * The local interface's private key.
     */
    @SerializedName("private_key")
    private String private_key;
    /**
     * The local interface address.
     */
    @SerializedName("ip")
    private String ip;
    @SerializedName("user_id")
    private String user_id;

    public String getEnd_point() {
        return end_point;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public String getAllow_ips() {
        return allow_ips;
    }

    public void setAllow_ips(String allow_ips) {
        this.allow_ips = allow_ips;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public String getPublic_key() {
        return public_key;
    }

    public String getPrivate_key() {
        return private_key;
    }

    public String getIp() {
        return ip;
    }

    public String getUser_id() {
        return user_id;
    }

    public ConnectResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field by field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.end_point);
        dest.writeString(this.allow_ips);
        dest.writeString(this.dns);
        dest.writeString(this.public_key);
        dest.writeString(this.private_key);
        dest.writeString(this.ip);
        dest.writeString(this.user_id);
    }

    protected ConnectResponse(Parcel in) {
        this.end_point = in.readString();
        this.allow_ips = in.readString();
        this.dns = in.readString();
        this.public_key = in.readString();
        this.private_key = in.readString();
        this.ip = in.readString();
        this.user_id = in.readString();
    }

    public static final Parcelable.Creator<ConnectResponse> CREATOR = new Parcelable.Creator<ConnectResponse>() {
        @Override
        public ConnectResponse createFromParcel(Parcel source) {
            return new ConnectResponse(source);
        }

        @Override
        public ConnectResponse[] newArray(int size) {
            return new ConnectResponse[size];
        }
    };
}
