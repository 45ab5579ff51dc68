package com.dravonor.home.repo;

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
                .getService(GatewayApi.class)
                .listGatewayDevices(new GatewayInfo(gwVirtualId, pid))
                .k(new ListenerAuthCallback<>(listener));
    }

    /**
     * Sends id, name and status as a VirtualDeviceInfo to DeviceApi.deleteDeepDevice.
     */
    public void updateDeviceSettings(int id,String name,boolean status,DataChangeListener<Object> listener) {
        dataSource.getService(DeviceApi.class)
                .deleteDeepDevice(new VirtualDeviceInfo(id,name,status))
                .k(new ListenerAuthCallback<>(listener));
    }

    /**
     * Calls DeviceApi.deleteDevices with HouseDevices; any successful body is reported as true,
     * and failures keep their code and message.
     */
    public void addMember(long houseId,String inviterId, DataChangeListener<Boolean> listener) {
        dataSource.getService(DeviceApi.class)
                .deleteDevices(new HouseDevices(houseId,inviterId))
                .k(new RefreshCallback<Object>() {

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
        dataSource.getService(DeviceApi.class)
                .controlDevice(new DeviceAttributes(houseId,inviterId,userId,role))
                .k(new RefreshCallback<Object>() {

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
        retrofit2.d_2 adapted;
        ListenerAuthCallback<Object> callback;
        // The room id is only sent on this branch; the house-level query carries the house and
        // category alone.
        if (roomId>0){
            adapted=dataSource.getService(DeviceApi.class)
                    .sortRoomDevices(new VirtualIdsQuery(houseId,roomId,category));
            callback=new ListenerAuthCallback<>(listener);
        }else{
            adapted=dataSource.getService(HouseApi.class)
                    .sortHouseDevices(new VirtualIdsQuery(houseId,category));
            callback=new ListenerAuthCallback<>(listener);
        }
        adapted.k(callback);
    }

    /**
     * The key "gwVirtualId" is the field name the request body carries.
     */
    public void queryDeviceByGatewayId(String gatewayId, DataChangeListener<Object> listener) {
        Map<String,String> map=new HashMap<>();
        map.put("gwVirtualId",gatewayId);
        dataSource.getService(GatewayApi.class).cancelGatewayNotify(map)
                .k(new ListenerAuthCallback<>(listener));
    }

    /**
     * Same endpoint as updateDeviceRoom; this form omits the type.
     */
    public void updateDeviceName(int id, String name,long houseId,DataChangeListener<Boolean> listener) {
        GatewayApi gatewayApi = dataSource.getService(GatewayApi.class);
        gatewayApi.notifyGateway(new GatewayDataInfo(id,name,houseId))
                .k(new ListenerAuthCallback<>(listener));
    }

    /**
     * Differs from updateDeviceName only by the type in GatewayDataInfo.
     */
    public void updateDeviceRoom(int id, String name,long houseId, String type,DataChangeListener<Boolean> listener) {
        GatewayApi gatewayApi = dataSource.getService(GatewayApi.class);
        gatewayApi.notifyGateway(new GatewayDataInfo(id,name,houseId,type))
                .k(new ListenerAuthCallback<>(listener));
    }

    /**
     * Goes through checkToken and reports through ListenerBasicCallback, unlike the
     * ListenerAuthCallback calls here.
     */
    public void listDevicesByHouse(int id, DataChangeListener<List<DeviceBean>> listener) {
        HouseApi houseApi = dataSource.getService(HouseApi.class);
        checkToken(houseApi.listHouseDevicesReactive(new HouseRoomQuery(id)))
                .r(c.a.a.h.a_2.a())
                .m(c.a.a.a.b.b_2.b())
                .a(new ListenerBasicCallback<>(listener));
    }

    public void listDevicesInRoom(int houseId, int roomId, DataChangeListener<List<DeviceBean>> listener) {
        RoomApi roomApi = dataSource.getService(RoomApi.class);
        roomApi.listRoomDevices(new HouseRoomQuery(houseId,roomId))
                .k(new ListenerAuthCallback<>(listener));
    }

    /**
     * Sends the id and devId as DeviceTokenInfo to DeviceApi.bindHouseQrCode.
     */
    public void deleteDevice(int id, String devId, DataChangeListener<Object> listener) {
        dataSource.getService(DeviceApi.class).bindHouseQrCode(new DeviceTokenInfo(id,devId))
                .k(new ListenerAuthCallback<>(listener));
    }

    /**
     * Both the old and the new name are sent in DeviceProfile.
     */
    public void renameDevice(int id, String oldName, String newName,DataChangeListener<Object> listener) {
        dataSource.getService(DeviceApi.class)
                .updateDevice(new DeviceProfile(id, oldName, newName))
                .k(new ListenerAuthCallback<>(listener));
    }
}
