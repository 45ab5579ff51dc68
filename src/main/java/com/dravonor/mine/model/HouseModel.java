package com.dravonor.mine.model;

import android.util.Log;
import android.util.Pair;

import io.reactivex.rxjava3.functions.Function;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.HouseApi;
import com.dravonor.common.api.RoomApi;
import com.dravonor.common.bean.response.mine.HouseInfo;
import com.dravonor.common.bean.response.mine.HouseUnitInfo;
import com.dravonor.common.bean.response.mine.ShareQrCode;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.device.model.AcceptInfo;
import com.dravonor.common.house.request.HouseDetail;
import com.dravonor.common.house.request.HouseMemberProfile;
import com.dravonor.common.house.request.HouseMemberRef;
import com.dravonor.common.house.request.MemberBinding;
import com.dravonor.common.house.request.MemberProfile;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.basecallback.BasicCallback;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.authcallback.RefreshCallback;
import com.dravonor.net.ApiResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * House requests. Methods either go through checkToken with a BasicCallback or call the API
 * directly with an auth callback. Every outcome reaches the caller only through the listener.
 */
public class HouseModel extends BaseRepository {

    public void createHouse(long houseId, String name, String phone, long roomCount, DataChangeListener<Object> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        houseApi.addHouseMember(new MemberProfile(houseId, name, phone, roomCount))
                .enqueue(new ListenerAuthCallback<>(listener));
    }


    public void addHouseRecord(String startTime, String endTime, String description, DataChangeListener<Long> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        houseApi.addHouse(new com.dravonor.common.house.request.HouseInfo(startTime, endTime, description))
                .enqueue(new ListenerAuthCallback<>(listener));
    }



    /**
     * Deletes the house, then fetches the full house list only if the deletion succeeded. The
     * listener always gets a Pair: (true, list) when both steps succeed, otherwise (false, null).
     */
    public void loadHouseList(int houseId, DataChangeListener<Pair<Boolean, List<House>>> listener) {
        //删除房屋并重新加载房屋列表
        Map<String, Integer> map = new HashMap<>();
        map.put("houseId", houseId);
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        checkToken(houseApi.deleteHouse(map))
                .flatMap(new Function<ApiResponse<Object>, ObservableSource<ApiResponse<List<House>>>>() {
                    @Override
                    public ObservableSource<ApiResponse<List<House>>> apply(ApiResponse<Object> response) {
                        if (response.isSuccess()) {
                            return houseApi.listHouses();
                        }
                        // A failed delete is reported here because the list request is never
                        // issued on this path.
                        listener.postSuccess(Pair.create(false, null));
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BasicCallback<List<House>>() {
                    @Override
                    protected void onFailure(String message, String code) {
                        // Every failure becomes (false, null), and the message and code are
                        // dropped.
                        listener.postSuccess(Pair.create(false, null));
                    }

                    @Override
                    protected void onData(List<House> houseList) {
                        listener.postSuccess(Pair.create(true, houseList));
                    }
                });
    }

    public void authorizeHouse(String authId, String owner, DataChangeListener<Object> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        Map<String, String> params = new HashMap<>();
        // The authId argument is sent as "houseId" and the owner argument as "authCode".
        params.put("houseId", authId);
        params.put("authCode", owner);
        houseApi.deliverHouse(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }


    public void getRecommendedItems(int authId, DataChangeListener<List<String>> listener) {
        Map<String, Integer> params = new HashMap<>();
        // The argument is sent under the key "isRecommend".
        params.put("isRecommend", authId);
        dataSource.createService(RoomApi.class).listFrequencyRooms(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    public void getHouseDetail(String houseId, DataChangeListener<HouseUnitInfo> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        houseApi.getDeliverDetail(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }


    public void getHouseSettings(int houseId, DataChangeListener<HouseInfo> listener) {
        Map<String, Integer> params = new HashMap<>();
        params.put("houseId", houseId);
        dataSource.createService(HouseApi.class).getHouseDetail(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }
    public void getHouseList( DataChangeListener<List<House>> listener) {

        HouseApi houseApi = dataSource.createService(HouseApi.class);
        checkToken(houseApi.listHouses())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }





    public void getHouseStatus(int houseId, DataChangeListener<ShareQrCode> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        dataSource.createService(HouseApi.class).generateQrCode(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }





    public void updateHouseSort(int intervalNum, int maxPeople, DataChangeListener<Object> listener) {
        dataSource.createService(HouseApi.class).transferHouse(new MemberBinding(intervalNum, maxPeople))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    public void bindDeviceByQrCode(String qrCodeStr, DataChangeListener<Object> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("qrCode", qrCodeStr);
        dataSource.createService(HouseApi.class).parseQrCode(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }



    /**
     * Follows the same two-step flow as loadHouseList, with leaveHouse as the first step. The
     * owner argument is sent as "houseId".
     */
    public void loadOwnedHouses(long owner, DataChangeListener<Pair<Boolean, List<House>>> listener) {
        // 退出房屋并重新加载房屋列表
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", owner);
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        checkToken(houseApi.leaveHouse(params))
                .flatMap(new Function<ApiResponse<Object>, ObservableSource<ApiResponse<List<House>>>>() {
                    @Override
                    public ObservableSource<ApiResponse<List<House>>> apply(ApiResponse<Object> response) {
                        if (response.isSuccess()) {
                            return houseApi.listHouses();
                        }
                        // A failed leave is reported here because the list is not requested
                        // afterwards.
                        listener.postSuccess(Pair.create(false, null));
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BasicCallback<List<House>>() {
                    @Override
                    protected void onFailure(String message, String code) {
                        listener.postSuccess(Pair.create(false, null));
                    }

                    @Override
                    protected void onData(List<House> houseList) {
                        listener.postSuccess(Pair.create(true, houseList));
                    }
                });
    }


    public void removeHouseMember(long houseId, long owner, DataChangeListener<Object> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        houseApi.removeHouseMember(new HouseMemberRef(houseId, owner))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    public void memberJoinHouseOperation(String id, boolean roomCount, DataChangeListener<Object> listener) {
        checkToken(dataSource.createService(HouseApi.class).confirmHouseMember(new AcceptInfo(id,roomCount)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }

    public void joinHouseByQrCode(int houseId, String scanResult, DataChangeListener<Object> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("qrCode", scanResult);
        dataSource.createService(HouseApi.class).removeQrCode(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }



    /**
     * On success this posts the avatarUrl that was passed in, not the server result, so the caller
     * gets back the URL it already sent.
     */
    public void uploadImage(String avatarUrl, int deviceDTO, String token, DataChangeListener<String> listener) {
        // HouseDetail takes token, deviceDTO and avatarUrl in that order, which is the reverse of
        // this method's parameter order.
        dataSource.createService(HouseApi.class).updateHouse(new HouseDetail(token,deviceDTO,avatarUrl))
                .enqueue(new RefreshCallback<Object>() {
                    @Override
                    protected void onError(String message, String code) {
                        listener.postFail(message,code);
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        listener.postSuccess(avatarUrl);
                    }
                });
    }

    public void updateHouseInfo(long houseId, long roomCount, String phone, Long voice, DataChangeListener<Object> listener) {

        HouseApi houseApi = dataSource.createService(HouseApi.class);
        houseApi.updateHouseMember(new HouseMemberProfile(houseId, roomCount,phone,voice))
                .enqueue(new RefreshCallback<Object>() {
                    @Override
                    protected void onError(String message, String code) {
                        listener.postFail(message,code);
                        // Errors are forwarded to the listener and also logged under the tag
                        // "okhttp". Success is not logged.
                        Log.d("okhttp","error: " + message + "\n code: " + code);
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        listener.postSuccess(result);
                    }
                });



    }
}
