/*
 * Sends a request to add a virtual device and reports the outcome on addDeviceResult. The view
 * model passes the house id and product id to its repository. The repository wraps them in a
 * HouseProduct, calls DeviceApi and enqueues the call asynchronously.
 */
package com.dravonor.mine.debug;

import android.util.Log;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.DeviceApi;
import com.dravonor.common.device.model.HouseProduct;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.RefreshCallback;

/**
 * Supplies addDeviceResult, which receives the result of each addVirtualDevice request.
 */
public class DebugViewModel extends BaseViewModel<DebugViewModel.DebugRepository> {

    public final DataChangeListener<Object> addDeviceResult = new DataChangeListener<>();

    @Override
    protected DebugRepository createRepository() {
        return new DebugRepository() ;
    }

    public void addVirtualDevice(long houseId,String productId) {
        repository.addVirtualDevice(houseId,productId,addDeviceResult);
    }

    public static class DebugRepository extends BaseRepository {
        /**
         * Results reach the listener only through the callback, so the caller must observe
         * addDeviceResult, not a return value.
         */
        public void addVirtualDevice(long houseId,String productId,DataChangeListener<Object> dataChangeListener) {
            dataSource.createService(DeviceApi.class)
                    .addVirtualDevice(new HouseProduct(houseId,productId))
                    .enqueue(new RefreshCallback<Object>() {
                        @Override
                        protected void onError(String msg,String error) {
                            // The error is logged under the "okhttp" tag, then the message and
                            // error code are posted as a failure.
                            Log.d("okhttp","error: "+msg + "\n code: "+error);
                            dataChangeListener.postFail(msg,error);
                        }

                        @Override
                        protected void onSuccess(Object data) {
                            dataChangeListener.postSuccess(data);
                        }
                    });
        }
    }
}
