package com.dravonor.common;

import com.normebex.baselib.callback.Callback2;
import com.dravonor.net.NetworkManager;

public class RemoteDataSource implements Callback2 {
    //通过网络层创建接口服务
    public <T> T createService(Class<T> clazz) {
        return NetworkManager.getInstance().createService(clazz);
    }
}
