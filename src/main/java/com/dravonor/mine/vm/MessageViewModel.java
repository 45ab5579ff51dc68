/*
 * Loads one page of alarm, family or notification messages. All three kinds publish on the single
 * resultLiveData, so the channel alone does not show which kind a response belongs to. Each reload
 * method sets its page to 1 and requests it with that kind's page size of 10.
 */
package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.mine.MessageListResponse;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.MessageModel;

public class MessageViewModel extends BaseViewModel<MessageModel> {
    public DataChangeListener<MessageListResponse> resultLiveData = new DataChangeListener<>();

    // 分页参数
    private int alarmPage;
    /**
     * All three kinds use a fixed page size of 10.
     */
    private int alarmPageSize = 10;
    private int familyPage;
    private int familyPageSize = 10;
    private int notifyPage;
    private int notifyPageSize = 10;

    @Override
    protected MessageModel createRepository() {
        return new MessageModel();
    }

    /**
     * page and pageSize are passed through unchanged, and the reload methods call this with 1 and
     * 10.
     */
    public void loadAlarmMessages(int page, int pageSize) {
        repository.listAlarmMessages(page, pageSize, resultLiveData);
    }

    public void loadFamilyMessages(int page, int pageSize) {
        repository.listFamilyMessages(page, pageSize, resultLiveData);
    }

    public void loadNotifyMessages(int page, int pageSize) {
        repository.listNotifyMessages(page, pageSize, resultLiveData);
    }

    public void reloadAlarmMessages() {
        alarmPage = 1; // 重置页码
        loadAlarmMessages(alarmPage, alarmPageSize);
    }

    public void reloadFamilyMessages() {
        familyPage = 1; // 重置页码
        loadFamilyMessages(familyPage, familyPageSize);
    }

    public void reloadNotifyMessages() {
        notifyPage = 1;
        loadNotifyMessages(notifyPage, notifyPageSize);
    }
}
