/*
 * Callback for receiving the current NetworkInfo whenever the network state changes.
 */
package com.dravonor.common.network;

import android.net.NetworkInfo;

public interface NetworkStateListener {
    /**
     * 网络状态改变时回调
     *
     * @param networkInfo 当前网络状态
     */
    void onNetworkChanged(NetworkInfo networkInfo);
}
