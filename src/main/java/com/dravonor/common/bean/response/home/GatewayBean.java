/*
 * Describes one gateway device and can travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the twelve fields in the same fixed order, with
 * booleans as single bytes, and CREATOR rebuilds instances from that stream. The two plain
 * constructors fill only a few fields and leave the rest null, false or 0.
 */
package com.dravonor.common.bean.response.home;

import android.os.Parcel;
import android.os.Parcelable;

public class GatewayBean implements Parcelable {
    private String deviceIcon;
    private String deviceName;
    private String deviceToken;
    private String nickname;
    private String productId;
    private String gwVirtualId;
    private boolean online;
    private String http;
    private String mqtt;
    private String ip;
    private int nodeType;//nodeType 1:网关设备

    /**
     * Reads must mirror writeToParcel exactly. Adding, removing or reordering a field in one
     * method without the other shifts every later read and corrupts the object.
     */
    protected GatewayBean(Parcel in) {
        deviceIcon = in.readString();
        deviceName = in.readString();
        deviceToken = in.readString();
        nickname = in.readString();
        productId = in.readString();
        gwVirtualId = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        online = in.readByte() != 0;
        http = in.readString();
        mqtt = in.readString();
        ip = in.readString();
        nodeType = in.readInt();
        mRequiresAuthorizationNetwork = in.readByte() != 0;
    }

    public static final Creator<GatewayBean> CREATOR = new Creator<GatewayBean>() {
        @Override
        public GatewayBean createFromParcel(Parcel in) {
            return new GatewayBean(in);
        }

        @Override
        public GatewayBean[] newArray(int size) {
            return new GatewayBean[size];
        }
    };

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGwVirtualId() {
        return gwVirtualId;
    }

    public void setGwVirtualId(String gwVirtualId) {
        this.gwVirtualId = gwVirtualId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getHttp() {
        return http;
    }

    public void setHttp(String http) {
        this.http = http;
    }

    public String getMqtt() {
        return mqtt;
    }

    public void setMqtt(String mqtt) {
        this.mqtt = mqtt;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public boolean getRequiresAuthorizationNetwork() {
        return mRequiresAuthorizationNetwork;
    }

    public void setRequiresAuthorizationNetwork(boolean requiresAuthorizationNetwork) {
        mRequiresAuthorizationNetwork = requiresAuthorizationNetwork;
    }

    /**
     * Declared after the accessors, but it is still the last value in both parcel methods, so it
     * survives parceling like the other fields.
     */
    private boolean mRequiresAuthorizationNetwork;

    /**
     * Sets only the gateway's virtual id and product id; all other fields keep their defaults
     * until set.
     */
    public GatewayBean(String gwVirtualId, String productId) {
        this.gwVirtualId = gwVirtualId;
        this.productId = productId;
    }

    /**
     * CommonViewModel.updateGateways calls this with a device's icon, nickname, virtual id and
     * online state. nodeType and the other omitted fields keep their defaults.
     */
    public GatewayBean(String deviceIcon, String nickname, String gwVirtualId, boolean online) {
        this.deviceIcon = deviceIcon;
        this.nickname = nickname;
        this.gwVirtualId = gwVirtualId;
        this.online = online;
    }

    @Override
    public String toString() {
        // Joins productId and deviceName with no separator. With the four-argument constructor
        // both are unset, which gives "nullnull".
        return productId + deviceName;
    }

    @Override
    public int describeContents() {
        // Returning 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceIcon);
        dest.writeString(deviceName);
        dest.writeString(deviceToken);
        dest.writeString(nickname);
        dest.writeString(productId);
        dest.writeString(gwVirtualId);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(http);
        dest.writeString(mqtt);
        dest.writeString(ip);
        dest.writeInt(nodeType);
        dest.writeByte((byte) (mRequiresAuthorizationNetwork ? 1 : 0));
    }
}
