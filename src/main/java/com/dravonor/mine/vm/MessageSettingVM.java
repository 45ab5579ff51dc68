/*
 * Loads and saves notification settings. The current config goes to settingInfo and the houses
 * with their devices go to settingItems. Adding a time period reports on addPeriodResult and
 * saving options reports on saveResult. Every method forwards its arguments unchanged except
 * updateNotifyOptions.
 */
package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.mine.HouseDevices;
import com.dravonor.common.bean.response.mine.NotifySettings;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.MessageSettingModel;

import java.util.List;

public class MessageSettingVM extends BaseViewModel<MessageSettingModel> {
    public DataChangeListener<NotifySettings> settingInfo = new DataChangeListener<>();
    public DataChangeListener<List<HouseDevices>> settingItems = new DataChangeListener<>();
    public DataChangeListener<Object> addPeriodResult = new DataChangeListener<>();
    public DataChangeListener<Object> saveResult = new DataChangeListener<>();

    public void addPeriod(String repeatDays, String timeQuantum, String type, String deviceListJson) {
        repository.addTimeQuantum(repeatDays, timeQuantum, type, deviceListJson, addPeriodResult);
    }

    @Override
    protected MessageSettingModel createRepository() {
        return new MessageSettingModel();
    }

    public void loadSettingItems() {
        repository.loadHousesWithDevices(settingItems);
    }

    public void loadSettingInfo() {
        repository.getMessageConfig(settingInfo);
    }

    public void updateNotifyOptions(boolean pushNeed,
                                    boolean alarmNeed,
                                    boolean noDisturbingActive,
                                    String timeQuantumList,
                                    boolean messageFamilyNeed,
                                    boolean notifyNeed) {

        // The last two flags are passed as the literal false, so callers of updateNotifyOptions
        // cannot set them.
        repository.saveNotificationSettings(pushNeed, alarmNeed, noDisturbingActive, timeQuantumList, messageFamilyNeed, notifyNeed, false, false, saveResult);
    }
}
