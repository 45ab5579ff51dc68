/*
 * Unchecked exception carrying a server response code, and optionally raw body text, alongside its
 * message. ApiObserver reads the code when one reaches onError. The two-argument constructor
 * leaves bodyData null.
 */
package com.dravonor.net.errhandle;

/**
 * 接口返回失败码时的异常
 */
public class ResponseException extends RuntimeException {
    private final String responseCode;
    private final String bodyData;

    public ResponseException(String responseCode, String message) {
        this(responseCode, message, null);
    }

    public ResponseException(String responseCode, String message, String bodyData) {
        super(message);
        this.responseCode = responseCode;
        this.bodyData = bodyData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getBodyData() {
        return bodyData;
    }
}
