/*
 * Pairs a QR code string with its expiry time; both are kept as unparsed strings with plain
 * getters and setters.
 */
package com.dravonor.common.bean.response.mine;

public class ShareQrCode {
    private String expireTime;
    private String qrCode;

    public String getExpireTime() {
        return expireTime;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
