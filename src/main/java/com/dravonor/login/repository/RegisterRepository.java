package com.dravonor.login.repository;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.login.LoginApi;
import com.dravonor.login.bean.RegisterRequest;

public class RegisterRepository extends BaseRepository {
    /**
     * Sends mobile, password and SMS code as a RegisterRequest; the listener receives the
     * untyped body.
     */
    public void register(String mobile, String password, String code, DataChangeListener<Object> listener) {
        dataSource.createService(LoginApi.class).register(new RegisterRequest(mobile, password, code))
                .enqueue(new ListenerAuthCallback<Object>(listener));
    }
}
