/*
 * Holds message-center state as LiveData: counters, a select-all flag and the current selection of
 * messages. It also sends delete and mark-read requests, whose outcomes arrive on deleteResult and
 * markReadResult. In the shown fragment, a value of 0 on unreadCount, readCount or deleteCount
 * reloads the list, resets the selection or removes the selected rows.
 */
package com.dravonor.mine.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.mine.MessageItem;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.MessageModel;

import java.util.Set;

public class MessageCenterVM extends BaseViewModel<MessageModel> {
    public MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
    public MutableLiveData<Integer> readCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> selectAllState = new MutableLiveData<>();
    public MutableLiveData<Set<MessageItem>> selectedMessages = new MutableLiveData<>();
    public DataChangeListener<Boolean> deleteResult = new DataChangeListener<>();
    public MutableLiveData<Integer> deleteCount = new MutableLiveData<>();
    public DataChangeListener<Object> markReadResult = new DataChangeListener<>();

    @Override
    protected MessageModel createRepository() {
        return new MessageModel();
    }

    public void deleteMessages(String messageIds) {
        repository.deleteFamilyMessages(messageIds, deleteResult);
    }

    public void markRead(String messageIds) {
        repository.markAlarmRead(messageIds, markReadResult);
    }
}
