/*
 * Holds a signed request description: a signed URL, an HTTP method name, a map of header names to
 * values and an expiry count in seconds. It has only getters and setters with no checks, so
 * expireSeconds is never compared against a clock here.
 */
package com.dravonor.common.bean.share;

import java.util.Map;

public class SignedRequest {

    private Map<String, String> actualSignedRequestHeaders;


    private int expireSeconds;


    private String httpMethod;


    private String signedUrl;

    public Map<String, String> getActualSignedRequestHeaders() {
        return actualSignedRequestHeaders;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public void setActualSignedRequestHeaders(Map<String, String> actualSignedRequestHeaders) {
        this.actualSignedRequestHeaders = actualSignedRequestHeaders;
    }

    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }
}
