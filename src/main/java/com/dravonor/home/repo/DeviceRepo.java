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

    public void loadDevicesByGateway(String gwVirtualId, String pid, DataChangeListener<List<DeviceBean>> listener) {
        dataSource
                .createService(GatewayApi.class)
                .listSubDevices(new GatewayInfo(gwVirtualId, pid))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Sends id, name and status as a VirtualDeviceInfo to DeviceApi.deleteDeepDevice.
     */
    public void updateDeviceSettings(int id,String name,boolean status,DataChangeListener<Object> listener) {
        dataSource.createService(DeviceApi.class)
                .deleteDeepDevice(new VirtualDeviceInfo(id,name,status))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Calls DeviceApi.deleteDevices with HouseDevices; any successful body is reported as true,
     * and failures keep their code and message.
     */
    public void addMember(long houseId,String inviterId, DataChangeListener<Boolean> listener) {
        dataSource.createService(DeviceApi.class)
                .deleteDevices(new HouseDevices(houseId,inviterId))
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
     * Sends all four values as DeviceAttributes to DeviceApi.controlDevice; success is reported as
     * true whatever the body holds.
     */
    public void updateMemberRole(long houseId,String inviterId,String userId,String role, DataChangeListener<Boolean> listener) {
        dataSource.createService(DeviceApi.class)
                .controlDevice(new DeviceAttributes(houseId,inviterId,userId,role))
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
     * Picks the endpoint by roomId: above zero it asks for that room, zero or below for the whole
     * house.
     */
    public void listDevicesByRoomOrCategory(long houseId,long roomId,String category, DataChangeListener<Object> listener){
        retrofit2.Call adapted;
        ListenerAuthCallback<Object> callback;
        // The room id is only sent on this branch; the house-level query carries the house and
        // category alone.
        if (roomId>0){
            adapted=dataSource.createService(DeviceApi.class)
                    .sortRoomDevices(new VirtualIdsQuery(houseId,roomId,category));
            callback=new ListenerAuthCallback<>(listener);
        }else{
            adapted=dataSource.createService(HouseApi.class)
                    .sortHouseDevices(new VirtualIdsQuery(houseId,category));
            callback=new ListenerAuthCallback<>(listener);
        }
        adapted.enqueue(callback);
    }

    /**
     * The key "gwVirtualId" is the field name the request body carries.
     */
    public void queryDeviceByGatewayId(String gatewayId, DataChangeListener<Object> listener) {
        Map<String,String> map=new HashMap<>();
        map.put("gwVirtualId",gatewayId);
        dataSource.createService(GatewayApi.class).cancelGatewayNotify(map)
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Same endpoint as updateDeviceRoom; this form omits the type.
     */
    public void updateDeviceName(int id, String name,long houseId,DataChangeListener<Boolean> listener) {
        GatewayApi gatewayApi = dataSource.createService(GatewayApi.class);
        gatewayApi.notifyGateway(new GatewayDataInfo(id,name,houseId))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Differs from updateDeviceName only by the type in GatewayDataInfo.
     */
    public void updateDeviceRoom(int id, String name,long houseId, String type,DataChangeListener<Boolean> listener) {
        GatewayApi gatewayApi = dataSource.createService(GatewayApi.class);
        gatewayApi.notifyGateway(new GatewayDataInfo(id,name,houseId,type))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Goes through checkToken and reports through ListenerBasicCallback, unlike the
     * ListenerAuthCallback calls here.
     */
    public void listDevicesByHouse(int id, DataChangeListener<List<DeviceBean>> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        checkToken(houseApi.listHouseDevicesReactive(new HouseRoomQuery(id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }

    public void listDevicesInRoom(int houseId, int roomId, DataChangeListener<List<DeviceBean>> listener) {
        RoomApi roomApi = dataSource.createService(RoomApi.class);
        roomApi.listRoomDevices(new HouseRoomQuery(houseId,roomId))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Sends the id and devId as DeviceTokenInfo to DeviceApi.bindHouseQrCode.
     */
    public void deleteDevice(int id, String devId, DataChangeListener<Object> listener) {
        dataSource.createService(DeviceApi.class).bindHouseQrCode(new DeviceTokenInfo(id,devId))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Both the old and the new name are sent in DeviceProfile.
     */
    public void renameDevice(int id, String oldName, String newName,DataChangeListener<Object> listener) {
        dataSource.createService(DeviceApi.class)
                .updateDevice(new DeviceProfile(id, oldName, newName))
                .enqueue(new ListenerAuthCallback<>(listener));
    }
}
