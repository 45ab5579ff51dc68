/*
 * Uploads a device's message token through DeviceTokenApi, using the service factory inherited
 * from BaseRepository.
 */
package com.dravonor.iot.repository;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.iot.DeviceTokenApi;

import java.util.HashMap;

public class DeviceTokenRepository extends BaseRepository {
    public void uploadDeviceToken(String deviceToken, DataChangeListener<Object> listener) {
        DeviceTokenApi api = dataSource.createService(DeviceTokenApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        // Sends the call asynchronously with a one-entry body under the deviceToken key; the
        // outcome reaches the caller only through the listener wrapped by ListenerAuthCallback.
        api.saveDeviceToken(params).enqueue(new ListenerAuthCallback<>(listener));
    }
}
