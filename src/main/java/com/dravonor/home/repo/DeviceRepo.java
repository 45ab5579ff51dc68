/*
 * Device and gateway requests for the home module. Each method builds a service from the inherited
 * dataSource, wraps its arguments in a request object or map, and hands the reply to the caller's
 * DataChangeListener. Most calls are enqueued with a callback that wraps the listener.
 * listDevicesByHouse instead goes through checkToken as a reactive stream, run on the io scheduler
 * and observed on the Android main thread. deleteDevices and controlDevice ignore the reply body
 * and report only success (true) or failure (code and message).
 */
package com.dravonor.home.repo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.DeviceApi;
import com.dravonor.common.api.GatewayApi;
import com.dravonor.common.api.HouseApi;
import com.dravonor.common.api.RoomApi;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.HouseDevices;
import com.dravonor.common.bean.share.HouseRoomQuery;
import com.dravonor.common.bean.share.VirtualIdsQuery;
import com.dravonor.common.device.model.DeviceAttributes;
import com.dravonor.common.device.model.DeviceProfile;
import com.dravonor.common.device.model.DeviceTokenInfo;
import com.dravonor.common.device.model.GatewayDataInfo;
import com.dravonor.common.device.model.GatewayInfo;
import com.dravonor.common.device.model.VirtualDeviceInfo;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.authcallback.RefreshCallback;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceRepo extends BaseRepository {

    /**
     * The gateway's virtual id and the house id travel together as a GatewayInfo. The sub-device
     * list reaches the listener through ListenerAuthCallback.
     */
    public void loadSubDevices(String gwVirtualId, String houseId, DataChangeListener<List<DeviceBean>> listener) {
        dataSource
                .createService(GatewayApi.class)
                .listSubDevices(new GatewayInfo(gwVirtualId, houseId))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Sends houseId, virtualId and isDeep as a VirtualDeviceInfo to DeviceApi.deleteDeepDevice.
     */
    public void deleteDeepDevice(int houseId,String virtualId,boolean isDeep,DataChangeListener<Object> listener) {
        dataSource.createService(DeviceApi.class)
                .deleteDeepDevice(new VirtualDeviceInfo(houseId,virtualId,isDeep))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * The virtual ids arrive already joined as one JSON string and are passed on unparsed inside
     * HouseDevices. Whatever body comes back is dropped: on success the listener always receives
     * true, and on error it receives the code and message.
     */
    public void deleteDevices(long houseId,String virtualIdsJson, DataChangeListener<Boolean> listener) {
        dataSource.createService(DeviceApi.class)
                .deleteDevices(new HouseDevices(houseId,virtualIdsJson))
                .enqueue(new RefreshCallback<Object>() {

                    @Override
                    protected void onError(String code, String msg) {
                        listener.postFail(code, msg);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        listener.postSuccess(true);
                    }
                });
    }

    /**
     * The type and attributes strings are forwarded as they are in DeviceAttributes. As in
     * deleteDevices, success posts true and the reply body is not used.
     */
    public void controlDevice(long houseId,String virtualId,String type,String attributes, DataChangeListener<Boolean> listener) {
        dataSource.createService(DeviceApi.class)
                .controlDevice(new DeviceAttributes(houseId,virtualId,type,attributes))
                .enqueue(new RefreshCallback<Object>() {

                    @Override
                    protected void onError(String code, String msg) {
                        listener.postFail(code, msg);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        listener.postSuccess(true);
                    }
                });
    }

    public void sortDevices(long houseId,long roomId,String virtualIds, DataChangeListener<Object> listener){
        // The raw Call type lets the room-level and house-level requests share one variable and a
        // single enqueue at the end.
        retrofit2.Call adapted;
        ListenerAuthCallback<Object> callback;
        // The room id is only sent on this branch; the house-level query carries the house and
        // virtual ids alone.
        if (roomId>0){
            // For example, roomId 5 sorts within that room through DeviceApi, while roomId 0 or
            // any negative value sorts the whole house through HouseApi.
            adapted=dataSource.createService(DeviceApi.class)
                    .sortRoomDevices(new VirtualIdsQuery(houseId,roomId,virtualIds));
            callback=new ListenerAuthCallback<>(listener);
        }else{
            adapted=dataSource.createService(HouseApi.class)
                    .sortHouseDevices(new VirtualIdsQuery(houseId,virtualIds));
            callback=new ListenerAuthCallback<>(listener);
        }
        adapted.enqueue(callback);
    }

    public void cancelGatewayNotify(String gwVirtualId, DataChangeListener<Object> listener) {
        // The request body is a one-entry map keyed "gwVirtualId".
        Map<String,String> map=new HashMap<>();
        map.put("gwVirtualId",gwVirtualId);
        dataSource.createService(GatewayApi.class).cancelGatewayNotify(map)
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Same endpoint as the form with data; this form omits the data.
     */
    public void notifyGateway(int houseId, String gwVirtualId,long type,DataChangeListener<Boolean> listener) {
        GatewayApi gatewayApi = dataSource.createService(GatewayApi.class);
        gatewayApi.notifyGateway(new GatewayDataInfo(houseId,gwVirtualId,type))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Differs from the form without data only by the data in GatewayDataInfo.
     */
    public void notifyGateway(int houseId, String gwVirtualId,long type, String data,DataChangeListener<Boolean> listener) {
        GatewayApi gatewayApi = dataSource.createService(GatewayApi.class);
        gatewayApi.notifyGateway(new GatewayDataInfo(houseId,gwVirtualId,type,data))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Unlike listDevicesInRoom, this goes through checkToken as a stream. The request runs on the
     * io scheduler and the listener is called on the main thread, so UI code can use the result
     * directly.
     */
    public void listDevicesByHouse(int id, DataChangeListener<List<DeviceBean>> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        checkToken(houseApi.listHouseDevicesReactive(new HouseRoomQuery(id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }

    /**
     * The room query carries both ids in HouseRoomQuery, whereas the house query is built from the
     * house id alone.
     */
    public void listDevicesInRoom(int houseId, int roomId, DataChangeListener<List<DeviceBean>> listener) {
        RoomApi roomApi = dataSource.createService(RoomApi.class);
        roomApi.listRoomDevices(new HouseRoomQuery(houseId,roomId))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Sends the houseId and deviceToken as DeviceTokenInfo to DeviceApi.bindHouseQrCode.
     */
    public void bindHouseQrCode(int houseId, String deviceToken, DataChangeListener<Object> listener) {
        dataSource.createService(DeviceApi.class).bindHouseQrCode(new DeviceTokenInfo(houseId,deviceToken))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * The house, the device and its new nickname are sent in DeviceProfile.
     */
    public void renameDevice(int houseId, String virtualId, String nickname,DataChangeListener<Object> listener) {
        dataSource.createService(DeviceApi.class)
                .updateDevice(new DeviceProfile(houseId, virtualId, nickname))
                .enqueue(new ListenerAuthCallback<>(listener));
    }
}
