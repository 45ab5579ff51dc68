/*
 * Extends the gateway view model with a bulk device delete whose success flag is published on
 * resultListener.
 */
package com.dravonor.home.vm;

import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.DeviceRepo;

public class BindDeviceSelectedVM extends GatewayListViewModel {

    public DataChangeListener<Boolean> resultListener = new DataChangeListener<>();

    /**
     * Inside this class the name repository means this DeviceRepo, not the GatewayRepo that the
     * inherited gateway methods use.
     */
    private final DeviceRepo repository = new DeviceRepo();

    public void deleteDeselectedDevices(int houseId, String virtualIdsJson) {
        repository.deleteDevices(houseId, virtualIdsJson, resultListener);
    }
}
