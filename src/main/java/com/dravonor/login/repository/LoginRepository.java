/*
 * Issues login and account-binding calls against LoginApi, creating the service anew on each call,
 * and reports outcomes to a DataChangeListener. Binding and code login hand the listener straight
 * to ListenerAuthCallback. Password login forwards success and error through its own
 * RefreshCallback.
 */
package com.dravonor.login.repository;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.authcallback.RefreshCallback;
import com.dravonor.login.LoginApi;
import com.dravonor.login.bean.AuthCodeRequest;
import com.dravonor.login.bean.LoginResult;
import com.dravonor.login.bean.PasswordLoginRequest;
import com.dravonor.login.bean.ThirdBindRequest;

public class LoginRepository extends BaseRepository {

    /**
     * All five values go into ThirdBindRequest in the given order, with no checks here; code or
     * password may be null.
     */
    public void bindThirdParty(String thirdUserId, String mobile, String code, String password, int platformType, DataChangeListener<LoginResult> listener) {
        dataSource.createService(LoginApi.class).bindThirdParty(new ThirdBindRequest(thirdUserId, mobile, code, password, platformType))
                .enqueue(new ListenerAuthCallback<LoginResult>(listener));
    }

    public void loginWithPassword(String account, String password, String loginType,
                                  DataChangeListener<LoginResult> listener) {
        dataSource.createService(LoginApi.class).passwordLogin(new PasswordLoginRequest(account, password, loginType))
                .enqueue(new RefreshCallback<LoginResult>() {
                    @Override
                    protected void onSuccess(LoginResult loginResult) {
                        listener.postSuccess(loginResult);
                    }

                    @Override
                    protected void onError(String code, String message) {
                        listener.postFail(code, message);
                    }
                });
    }

    /**
     * The authorization code is sent with the fixed tag "wx" as the request's first value.
     */
    public void loginWithWeChat(String code, DataChangeListener<LoginResult> listener) {
        dataSource.createService(LoginApi.class).codeLogin(new AuthCodeRequest("wx", code))
                .enqueue(new ListenerAuthCallback<LoginResult>(listener));
    }

}
