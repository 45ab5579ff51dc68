// Stand-in for the AMap search SDK (its server cannot be reached here): a search failure with its error code.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;
    public static final String AMAP_CLIENT_NETWORK_EXCEPTION = "http或socket连接失败 - ConnectionException";
    private final int errorCode;

    public AMapException(String errorMessage, int errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    /** What every search reports here: the search server is offline. */
    public static AMapException offline() {
        return new AMapException(AMAP_CLIENT_NETWORK_EXCEPTION, CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
