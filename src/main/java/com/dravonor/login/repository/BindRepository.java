/*
 * Sends password-reset and SMS-code requests through one LoginApi service, created when the
 * repository is built, and relays each async response to a DataChangeListener. Each method
 * enqueues its call and returns at once. Success posts the body, and errors post the code and
 * message.
 */
package com.dravonor.login.repository;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.RefreshCallback;
import com.dravonor.login.LoginApi;
import com.dravonor.login.bean.ResetPasswordRequest;
import com.dravonor.login.bean.SmsCodeRequest;

public class BindRepository extends BaseRepository {
    private final LoginApi service = dataSource.createService(LoginApi.class);

    /**
     * The response body is cast to Boolean before posting, so the listener receives a Boolean or
     * null.
     */
    public void resetPassword(String mobile, String password, String code, DataChangeListener<Boolean> listener) {
        service.resetPassword(new ResetPasswordRequest(mobile, password, code)).enqueue(new RefreshCallback<Object>() {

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

    public void checkSmsCode(int type, String mobile, String code, DataChangeListener<Boolean> listener) {
        // Builds SmsCodeRequest with the code, for the server to verify; like resetPassword, it
        // casts the body to Boolean before posting.
        service.checkSmsCode(new SmsCodeRequest(type, mobile, code)).enqueue(new RefreshCallback<Object>() {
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
     * Uses the same request type as checkSmsCode but without a code, and posts the body untyped.
     */
    public void sendSmsCode(int type, String mobile, DataChangeListener<Object> listener) {
        service.sendSmsCode(new SmsCodeRequest(type, mobile)).enqueue(new RefreshCallback<Object>() {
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
