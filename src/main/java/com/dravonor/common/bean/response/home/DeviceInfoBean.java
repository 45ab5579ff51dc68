/*
 * Plain data holder for device details: numeric id and mode, type and version strings, plus a
 * nested DeviceSummary carrying the device name, product key and reset flag.
 */
package com.dravonor.common.bean.response.home;

import androidx.annotation.NonNull;

public class DeviceInfoBean {
    /**
     * Null until setDevice is called, so callers reading getDevice().getDeviceName() need a null
     * check first.
     */
    private DeviceSummary device;
    private int id;
    /**
     * Unset ints default to 0, so an id or mode of 0 cannot be told apart from a missing value.
     */
    private int mode;
    private String type;
    private String version;

    public DeviceSummary getDevice() {
        return device;
    }

    public int getId() {
        return id;
    }

    public int getMode() {
        return mode;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setDevice(DeviceSummary device) {
        this.device = device;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class DeviceSummary {
        private String deviceName;
        private String productKey;
        private boolean reset;

        public String getDeviceName() {
            return deviceName;
        }

        public String getProductKey() {
            return productKey;
        }

        public boolean isReset() {
            return reset;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public void setReset(boolean reset) {
            this.reset = reset;
        }

        @NonNull
        @Override
        public String toString() {
            // Concatenates with no separator: productKey "pk1" and deviceName "lamp" give
            // "pk1lamp". An unset field prints as "null", as in "nulllamp".
            return productKey + deviceName;
        }
    }
}
