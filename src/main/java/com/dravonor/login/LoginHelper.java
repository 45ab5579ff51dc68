/*
 * Saves a successful login into PreferenceUtils and tells observers that the login state changed.
 * The token and the user info JSON are written at once. The mobile and password are turned into
 * JSON, encrypted with the app package name and stored under encrypt_identity on a
 * ThreadPoolManager thread, so that value may be written after login returns.
 */
package com.dravonor.login;

import android.content.Context;

import com.google.gson.Gson;
import com.dravonor.common.bean.share.ShareInfo;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ThreadPoolManager;
import com.dravonor.common.util.decrypt.CryptoHelper;
import com.dravonor.login.bean.CredentialRequest;
import com.dravonor.login.bean.LoginResult;

public class LoginHelper {

    public static void login(Context context, LoginResult result, String mobile, String password) {
        // The stored token is token_type and access_token joined by a space, so Bearer and abc123
        // give Bearer abc123. result must not be null.
        saveLoginData(context, mobile, password, result.getToken_type() + " " + result.getAccess_token(), result.getUserInfo());
        ResultStore.getInstance().getTypedResult("login_refresh_tag", Boolean.class).setValue(true);
    }


    /**
     * Replaces only the token and leaves user info and the encrypted credential as they were.
     */
    public static void saveToken(String token) {
        PreferenceUtils.getInstance().putString("userToken", token);
    }

    private static void saveLoginData(Context context, String mobile, String password,String token, ShareInfo shareInfo) {
        try {
            Gson gson = new Gson();
            String userJson = gson.toJson(shareInfo);
            PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
            preferenceUtils.putString("userToken", token);
            preferenceUtils.putString("login_userinfo", userJson);


            final CredentialRequest credentialRequest = new CredentialRequest(mobile, password);
            // 加入到异步执行中
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Exceptions thrown inside run() happen on the pool thread and are not caught
                    // by the surrounding try.
                    String json = gson.toJson(credentialRequest);
                    String appPkgName = CommonUtils.getAppPackageName(context);
                    String info = CryptoHelper.getInstance().encrypt(json, appPkgName);
                    preferenceUtils.putString("encrypt_identity", info);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
