package com.dravonor.login.repository;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.login.LoginApi;
import com.dravonor.login.bean.RegisterRequest;

public class RegisterRepository extends BaseRepository {
    /**
     * Sends mobile, new password and SMS code as a RegisterRequest; the listener receives the
     * untyped body.
     */
    public void resetPassword(String mobile, String newPassword, String smsCode, DataChangeListener<Object> listener) {
        dataSource.createService(LoginApi.class).register(new RegisterRequest(mobile, newPassword, smsCode))
                .enqueue(new ListenerAuthCallback<Object>(listener));
    }
}
