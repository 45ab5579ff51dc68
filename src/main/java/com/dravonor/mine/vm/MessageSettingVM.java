package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.mine.HouseDevices;
import com.dravonor.common.bean.response.mine.NotifySettings;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.HomeDeviceModel;

import java.util.List;

public class MessageSettingVM extends BaseViewModel<HomeDeviceModel> {
    public DataChangeListener<NotifySettings> settingInfo = new DataChangeListener<>();
    public DataChangeListener<List<HouseDevices>> settingItems = new DataChangeListener<>();

    public void updateSetting(String content, String deviceName, String extra, String status) {
        // No listener is passed, so nothing here reports success or failure of this update.
        repository.updateDeviceName(content, deviceName, extra, status);
    }

    @Override
    protected HomeDeviceModel createRepository() {
        return new HomeDeviceModel();
    }

    public void loadSettingItems() {
        repository.loadHousesWithDevices(settingItems);
    }

    public void loadSettingInfo() {
        repository.getDeviceSummary(settingInfo);
    }

    /**
     * Only six of the eight flags come from the caller.
     */
    public void updateNotifyOptions(boolean securityAlerts,
                                    boolean connectivityAlerts,
                                    boolean maintenanceReminders,
                                    String quietHours,
                                    boolean masterEnabled,
                                    boolean debugMode) {

        // The last two flags are always sent as false.
        repository.saveNotificationSettings(securityAlerts,connectivityAlerts,maintenanceReminders,quietHours,masterEnabled,debugMode,false,false);
    }
}
