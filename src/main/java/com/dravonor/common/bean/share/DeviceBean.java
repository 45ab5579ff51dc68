/*
 * Holds one device's identity, names, house and room placement, network and firmware details,
 * online state, shortcut control entries and a panel path, and lets it cross Android component
 * boundaries as a Parcelable. Two nested types belong to it: ShortcutControls, which is itself
 * Parcelable and is written into this parcel as a typed list, and RnVersionInfo, which Gson fills
 * from the JSON key androidRnVersion but which is not part of the parcel. isSpecialDevice() tests
 * the product id against two fixed values.
 */
package com.dravonor.common.bean.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceBean implements Parcelable {

    private String categoryId;
    private String deviceIcon;
    private String deviceName;
    private List<String> endpoints;
    private String firmwareVersion;
    private int houseId;
    private String ipAddress;
    private String nickname;
    private int nodeType;
    private boolean online;
    private String productId;
    private int roomId;
    private String roomName;
    private String timeZone;
    private String virtualId;

    // 快捷控制
    private List<ShortcutControls> shortcutControls;

    /**
     * Parcelled as a single byte written right after the shortcut control list.
     */
    private boolean mRequiresAuthorizationNetwork;

    private String panelPath;

    /**
     * Gson maps the JSON key androidRnVersion onto this field. It is left out of writeToParcel and
     * the Parcel constructor, so a DeviceBean rebuilt from a Parcel has rnVersion null.
     */
    @SerializedName("androidRnVersion")
    private RnVersionInfo rnVersion;

    /**
     * Reads values in exactly the order writeToParcel writes them, with strings, the endpoint
     * string list, ints and bytes interleaved as listed. Any field added to one side must be added
     * at the same position on the other, or every later read picks up the wrong value.
     */
    protected DeviceBean(Parcel in) {
        categoryId = in.readString();
        deviceIcon = in.readString();
        deviceName = in.readString();
        endpoints = in.createStringArrayList();
        firmwareVersion = in.readString();
        houseId = in.readInt();
        ipAddress = in.readString();
        nickname = in.readString();
        nodeType = in.readInt();
        // A boolean travels as one byte; any nonzero byte reads back as true, matching the 1 or 0
        // that writeToParcel writes.
        online = in.readByte() != 0;
        productId = in.readString();
        roomId = in.readInt();
        roomName = in.readString();
        timeZone = in.readString();
        virtualId = in.readString();
        // Uses the nested ShortcutControls.CREATOR, so each entry is rebuilt by its own Parcel
        // constructor.
        shortcutControls = in.createTypedArrayList(ShortcutControls.CREATOR);
        mRequiresAuthorizationNetwork = in.readByte() != 0;
        panelPath = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel in) {
            return new DeviceBean(in);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };

    public String getCategoryId() {
        return categoryId;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public List<String> getEndpoints() {
        return endpoints;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNodeType() {
        return nodeType;
    }

    public boolean getOnline() {
        return online;
    }

    public String getProductId() {
        return productId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndpoints(List<String> endpoints) {
        this.endpoints = endpoints;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }

    public List<ShortcutControls> getShortcutControls() {
        return shortcutControls;
    }

    public void setShortcutControls(List<ShortcutControls> shortcutControls) {
        this.shortcutControls = shortcutControls;
    }

    public boolean getRequiresAuthorizationNetwork() {
        return mRequiresAuthorizationNetwork;
    }

    public void setRequiresAuthorizationNetwork(boolean requiresAuthorizationNetwork) {
        this.mRequiresAuthorizationNetwork = requiresAuthorizationNetwork;
    }

    public String getPanelPath() {
        return panelPath;
    }

    public void setPanelPath(String panelPath) {
        this.panelPath = panelPath;
    }

    public RnVersionInfo getRnVersion() {
        return rnVersion;
    }

    public void setRnVersion(RnVersionInfo rnVersion) {
        this.rnVersion = rnVersion;
    }

    /**
     * Returns true only when productId equals one of two fixed product id strings.
     * TextUtils.equals accepts null, so a device with no productId yields false instead of
     * throwing.
     */
    public boolean isSpecialDevice() {
        return TextUtils.equals("A5f7RkwbAAH", getProductId()) || TextUtils.equals("a10dJCwEM0H", getProductId());
    }

    /**
     * Zero: nothing special such as a file descriptor is written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eighteen of the nineteen fields, omitting rnVersion; this order is the contract that
     * the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(deviceIcon);
        dest.writeString(deviceName);
        dest.writeStringList(endpoints);
        dest.writeString(firmwareVersion);
        dest.writeInt(houseId);
        dest.writeString(ipAddress);
        dest.writeString(nickname);
        dest.writeInt(nodeType);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(productId);
        dest.writeInt(roomId);
        dest.writeString(roomName);
        dest.writeString(timeZone);
        dest.writeString(virtualId);
        // Each ShortcutControls entry is flattened through its own writeToParcel, in list order.
        dest.writeTypedList(shortcutControls);
        dest.writeByte((byte) (mRequiresAuthorizationNetwork ? 1 : 0));
        dest.writeString(panelPath);
    }

    /**
     * Plain holder for a file URL, an operating-system name and a version string, filled through
     * the no-arg constructor and setters. It does not implement Parcelable, and the enclosing
     * class does not parcel it.
     */
    public static class RnVersionInfo {
        private String fileUrl;
        private String optSystem;
        private String version;

        public RnVersionInfo() {
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getOptSystem() {
            return optSystem;
        }

        public String getVersion() {
            return version;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setOptSystem(String optSystem) {
            this.optSystem = optSystem;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * One shortcut control of a device: an attribute key with an int value, a cluster key, and an
     * endpoint's key, name and icon. It parcels its six fields in declaration order and travels
     * inside the DeviceBean parcel as a typed list.
     */
    public static class ShortcutControls implements Parcelable {

        private String attributeKey;
        private int attributeValue;
        private String clusterKey;
        private String endpointKey;
        private String endpointName;
        private String endpointIcon;

        /**
         * Reads the six fields in the order writeToParcel writes them, with the int attributeValue
         * second.
         */
        protected ShortcutControls(Parcel in) {
            attributeKey = in.readString();
            attributeValue = in.readInt();
            clusterKey = in.readString();
            endpointKey = in.readString();
            endpointName = in.readString();
            endpointIcon = in.readString();
        }

        public static final Creator<ShortcutControls> CREATOR = new Creator<ShortcutControls>() {
            @Override
            public ShortcutControls createFromParcel(Parcel in) {
                return new ShortcutControls(in);
            }

            @Override
            public ShortcutControls[] newArray(int size) {
                return new ShortcutControls[size];
            }
        };

        public String getAttributeKey() {
            return attributeKey;
        }

        public int getAttributeValue() {
            return attributeValue;
        }

        public String getClusterKey() {
            return clusterKey;
        }

        public String getEndpointKey() {
            return endpointKey;
        }

        public String getEndpointName() {
            return endpointName;
        }

        public void setAttributeKey(String attributeKey) {
            this.attributeKey = attributeKey;
        }

        public void setAttributeValue(int attributeValue) {
            this.attributeValue = attributeValue;
        }

        public void setClusterKey(String clusterKey) {
            this.clusterKey = clusterKey;
        }

        public void setEndpointKey(String endpointKey) {
            this.endpointKey = endpointKey;
        }

        public void setEndpointName(String endpointName) {
            this.endpointName = endpointName;
        }

        public String getEndpointIcon() {
            return endpointIcon;
        }

        public void setEndpointIcon(String endpointIcon) {
            this.endpointIcon = endpointIcon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(attributeKey);
            dest.writeInt(attributeValue);
            dest.writeString(clusterKey);
            dest.writeString(endpointKey);
            dest.writeString(endpointName);
            dest.writeString(endpointIcon);
        }
    }
}
