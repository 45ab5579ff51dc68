/*
 * Uses the raw BaseViewModel type and supplies no repository; it only carries a room listener and
 * a loading flag for outside code.
 */
package com.dravonor.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.marker.Marker;
import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.DataChangeListener;

public class HouseInfoChangeVM extends BaseViewModel {
    public DataChangeListener<Room> roomListener = new DataChangeListener<>();

    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    @Override
    protected Marker createRepository() {
        // Returning null means this model has no repository object for any request.
        return null;
    }
}
