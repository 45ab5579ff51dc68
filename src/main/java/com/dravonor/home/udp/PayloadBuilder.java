/*
 * Supplies the text for each UDP packet; it is called again on every send.
 */
package com.dravonor.home.udp;

/**
 * 用于构建发送给子设备的数据
 */
public interface PayloadBuilder {
    String build();
}
