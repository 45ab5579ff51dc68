package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.mine.MessageListResponse;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.MessageModel;

public class MessageViewModel extends BaseViewModel<MessageModel> {
    public DataChangeListener<MessageListResponse> resultLiveData = new DataChangeListener<>();

    // 分页参数
    private int categoryOnePage;
    /**
     * All three categories use a fixed page size of 10.
     */
    private int categoryOnePageSize = 10;
    private int categoryTwoPage;
    private int categoryTwoPageSize = 10;
    private int categoryThreePage;
    private int categoryThreePageSize = 10;

    @Override
    protected MessageModel createRepository() {
        return new MessageModel();
    }

    /**
     * All three categories deliver to the single resultLiveData, so an observer can't tell which
     * category a response belongs to.
     */
    public void loadCategoryOne(int page, int pageSize) {
        repository.listAlarmMessages(page, pageSize, resultLiveData);
    }

    public void loadCategoryTwo(int page, int pageSize) {
        repository.listFamilyMessages(page, pageSize, resultLiveData);
    }

    public void loadCategoryThree(int page, int pageSize) {
        repository.listNotifyMessages(page, pageSize, resultLiveData);
    }

    /**
     * Pages start at 1. The page fields are only reset here, never advanced.
     */
    public void reloadCategoryOne() {
        categoryOnePage = 1; // 重置页码
        loadCategoryOne(categoryOnePage, categoryOnePageSize);
    }

    public void reloadCategoryTwo() {
        categoryTwoPage = 1; // 重置页码
        loadCategoryTwo(categoryTwoPage, categoryTwoPageSize);
    }

    public void reloadCategoryThree() {
        categoryThreePage = 1;
        loadCategoryThree(categoryThreePage, categoryThreePageSize);
    }
}
