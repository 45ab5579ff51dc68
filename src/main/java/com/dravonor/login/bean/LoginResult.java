/*
 * Holds the token response returned by passwordLogin, codeLogin and bindThirdParty: the access and
 * refresh tokens, the token type, a client id, a third-party user id and the user's ShareInfo.
 * When Gson reads this class, the field names serve as JSON keys, so renaming a field breaks
 * parsing unless a SerializedName keeps the old key.
 */
package com.dravonor.login.bean;

import com.google.gson.annotations.SerializedName;
import com.dravonor.common.bean.share.ShareInfo;

/**
 * 登陆结果数据
 */
public class LoginResult {
    private String access_token;
    private String refresh_token;
    private String token_type;

    @SerializedName("client_id")
    private String clientId;

    // 第三方登录的用户id
    private String thirdUserId;

    /**
     * The JSON key is userinfo, even though the accessors are named UserInfo.
     */
    private ShareInfo userinfo;
    public String getAccess_token() {
        return access_token;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public String getToken_type() {
        return token_type;
    }

    public ShareInfo getUserInfo() {
        return userinfo;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUserInfo(ShareInfo userInfo) {
        this.userinfo = userInfo;
    }
}
