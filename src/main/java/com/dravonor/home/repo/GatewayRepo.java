/*
 * Binding and gateway-token requests. Each method builds a service from the inherited dataSource,
 * packs its arguments into a request model and enqueues the call. The listener receives the
 * decoded reply. requestDeviceToken differs: on failure it also passes the raw error body.
 * bindRoomDevices sends the same request as RoomRepo.bindRoomDevices.
 */
package com.dravonor.home.repo;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.DeviceApi;
import com.dravonor.common.api.GatewayApi;
import com.dravonor.common.api.RoomApi;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.device.model.DeviceInfo;
import com.dravonor.common.device.model.RoomDeviceInfo;
import com.dravonor.common.device.model.ThirdPartyDevice;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.GsonCallback;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;

public class GatewayRepo extends BaseRepository {

    /**
     * DeviceInfo takes productId before deviceName, the reverse of this method's parameter order.
     */
    public void bindHouseDevice(long houseId,String deviceName,String productId, DataChangeListener<DeviceBean> listener) {
        dataSource
                .createService(DeviceApi.class)
                .bindHouseDevice(new DeviceInfo(houseId,productId,deviceName))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * The room-to-device assignments come in as one JSON string and are sent unparsed inside
     * RoomDeviceInfo.
     */
    public void bindRoomDevices(int houseId, String roomDevicesJson,DataChangeListener<Object> listener) {
        dataSource.createService(RoomApi.class).bindRoomDevice(new RoomDeviceInfo(houseId,roomDevicesJson))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Here the house id is a String, and reset travels in ThirdPartyDevice alongside the device
     * name and product id. GsonCallback lets errors reach the listener with the raw errorBody as
     * well as code and message, so callers can inspect the server's error payload.
     */
    public void requestDeviceToken(String deviceName, String productId, String houseId,boolean reset,DataChangeListener<GatewayBean> listener) {
        dataSource.createService(GatewayApi.class)
                .getDeviceToken(new ThirdPartyDevice(deviceName,productId,houseId,reset))
                .enqueue(new GsonCallback<GatewayBean>() {
                    @Override
                    protected void onErrorWithBody(String code, String errorBody, String msg) {
                        listener.postFailWithBody(code, errorBody, msg);
                    }

                    @Override
                    protected void onSuccess(GatewayBean gatewayBean) {
                        listener.postSuccess(gatewayBean);
                    }
                });
    }

    /**
     * Uses the three-argument ThirdPartyDevice form, which carries thirdParty and no reset flag.
     */
    public void loadGateway(String deviceName,String productId,String thirdParty, DataChangeListener<GatewayBean> listener) {
        dataSource.createService(GatewayApi.class)
                .getGateway(new ThirdPartyDevice(deviceName,productId,thirdParty))
                .enqueue(new ListenerAuthCallback<>(listener));
    }
}
