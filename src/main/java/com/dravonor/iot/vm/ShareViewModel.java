/*
 * Uploads a push token through a DeviceTokenRepository that it creates on first use; houseLiveData
 * is only declared here.
 */
package com.dravonor.iot.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.marker.Marker;
import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.iot.repository.DeviceTokenRepository;

public class ShareViewModel extends BaseViewModel {
    private DeviceTokenRepository repository;

    public MutableLiveData<House> houseLiveData = new MutableLiveData<>();

    @Override
    protected Marker createRepository() {
        // No base repository is supplied, so uploadPushToken builds its own.
        return null;
    }

    public void uploadPushToken(String token) {
        if (repository == null) {
            repository = new DeviceTokenRepository();
        }
        // Each upload gets a new, empty DataChangeListener, so nothing here observes the upload's
        // result.
        repository.uploadDeviceToken(token, new DataChangeListener<>());
    }
}
