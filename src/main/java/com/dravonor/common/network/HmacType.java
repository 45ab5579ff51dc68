/*
 * HMAC algorithms supported for signing. Each constant carries the algorithm name in the form a
 * javax.crypto Mac lookup expects; HMAC_SHA256 is the only one.
 */
package com.dravonor.common.network;

/**
 * HMAC算法，typeName为JCA名称
 */
public enum HmacType {
    HMAC_SHA256("HmacSHA256");

    private final String typeName;

    HmacType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
