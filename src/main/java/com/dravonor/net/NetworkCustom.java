/*
 * Supplies two OkHttp interceptor lists, application and network, which NetworkManager.init adds
 * in list order.
 */
package com.dravonor.net;

import java.util.List;

import okhttp3.Interceptor;

/**
 * 网络层的自定义项：应用拦截器与网络拦截器
 */
public abstract class NetworkCustom {
    public abstract List<Interceptor> getInterceptors();

    public abstract List<Interceptor> getNetworkInterceptors();
}
