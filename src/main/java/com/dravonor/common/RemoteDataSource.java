/*
 * Thin RemoteSource that delegates API service creation to the NetworkManager singleton configured
 * in BaseApplication.
 */
package com.dravonor.common;

import com.normebex.baselib.callback.RemoteSource;
import com.dravonor.net.NetworkManager;

public class RemoteDataSource implements RemoteSource {
    //通过网络层创建接口服务
    public <T> T createService(Class<T> clazz) {
        return NetworkManager.getInstance().createService(clazz);
    }
}
