/*
 * Body for codeLogin, holding the grant_type and code given to its constructor.
 */
package com.dravonor.login.bean;

public class AuthCodeRequest {
    private String grant_type;
    private String code;

    public AuthCodeRequest(String grant_type, String code) {
        this.grant_type = grant_type;
        this.code = code;
    }
}
