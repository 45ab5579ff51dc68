/*
 * Requests the category tree through a DeviceApi service built from the inherited dataSource. The
 * resulting list or error is passed to the caller's listener by ListenerAuthCallback.
 */
package com.dravonor.home.repo;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.DeviceApi;
import com.dravonor.common.bean.response.home.CategoryBean;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;

import java.util.List;

public class CategoryRepo extends BaseRepository {

    /**
     * Loads the category tree through DeviceApi.getCategoryTree; the list or failure reaches
     * listener through ListenerAuthCallback.
     */
    public void loadCategoryTree(DataChangeListener<List<CategoryBean>> listener) {
        // A new service object is created on each call. enqueue returns without waiting, so the
        // listener is called later, not before loadCategoryTree returns.
        DeviceApi deviceApi = dataSource.createService(DeviceApi.class);
        deviceApi.getCategoryTree()
                .enqueue(new ListenerAuthCallback<>(listener));
    }
}
