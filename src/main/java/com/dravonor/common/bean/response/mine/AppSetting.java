/*
 * Read-only holder for temporary upload credentials (key id, secret, security token) together with
 * the endpoint, bucket and directory to upload into. All six are strings with getters only, and no
 * code here changes them after they are filled.
 */
package com.dravonor.common.bean.response.mine;

/**
 * OSS上传的STS凭证与存储位置
 */
public class AppSetting {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endPoint;
    private String bucket;
    private String dir;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getDir() {
        return dir;
    }
}
