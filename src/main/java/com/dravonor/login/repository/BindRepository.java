package com.dravonor.login.repository;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.RefreshCallback;
import com.dravonor.login.LoginApi;
import com.dravonor.login.bean.ResetPasswordRequest;
import com.dravonor.login.bean.SmsCodeRequest;

/**
 * Every method passes the result to the listener: the body on success, or the server's code and
 * message on failure.
 */
public class BindRepository extends BaseRepository {
    private final LoginApi service = dataSource.createService(LoginApi.class);

    public void bindPhone(String mobile, String smsCode, String unionId, DataChangeListener<Boolean> listener) {
        service.resetPassword(new ResetPasswordRequest(mobile, smsCode, unionId)).enqueue(new RefreshCallback<Object>() {

            @Override
            protected void onSuccess(Object o) {
                // The cast throws ClassCastException if the body is not a Boolean; a null body
                // passes through as null.
                listener.postSuccess((Boolean) o);
            }

            @Override
            protected void onError(String code, String message) {
                listener.postFail(code, message);
            }
        });
    }

    public void bindAccount(int type, String account, String password, DataChangeListener<Boolean> listener) {
        service.checkSmsCode(new SmsCodeRequest(type, account, password)).enqueue(new RefreshCallback<Object>() {
            @Override
            protected void onSuccess(Object o) {
                listener.postSuccess((Boolean) o);
            }

            @Override
            protected void onError(String code, String message) {
                listener.postFail(code, message);
            }
        });
    }
    /**
     * Unlike the other two methods, the body is passed on uncast, so any response type is
     * accepted.
     */
    public void unbindAccount(int type, String loginType, DataChangeListener<Object> listener) {
        service.sendSmsCode(new SmsCodeRequest(type, loginType)).enqueue(new RefreshCallback<Object>() {
            @Override
            protected void onSuccess(Object o) {
                listener.postSuccess(o);
            }

            @Override
            protected void onError(String code, String message) {
                listener.postFail(code, message);
            }
        });
    }


}
