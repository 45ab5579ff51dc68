/*
 * Envelope around a single DeviceBean held in its data field.
 */
package com.dravonor.common.bean.share;

/**
 * 网关子设备上报消息 {data: DeviceBean}
 */
public class DeviceResponse {
    private DeviceBean data;

    public DeviceBean getData() {
        return data;
    }
}
