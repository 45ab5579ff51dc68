/*
 * Sends house, membership, delivery, QR code and room-frequency requests through a HouseApi or
 * RoomApi service created from the inherited dataSource on each call. Most methods enqueue a call
 * and hand the listener to ListenerAuthCallback, or to an inline RefreshCallback that maps onError
 * to postFail and onSuccess to postSuccess. getHouseList and confirmHouseMember use the Rx path
 * instead: checkToken, the io scheduler, main-thread observation and ListenerBasicCallback.
 * deleteHouseAndReload and leaveHouseAndReload chain two requests, running listHouses only after
 * the first succeeds. They report the outcome as a Pair of a success flag and the reloaded house
 * list.
 */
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

public class HouseModel extends BaseRepository {

    public void addHouseMember(long houseId, String mobile, String nickname, long role, DataChangeListener<Object> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        // MemberProfile receives houseId, mobile, nickname and role in the same order as this
        // method's parameters.
        houseApi.addHouseMember(new MemberProfile(houseId, mobile, nickname, role))
                .enqueue(new ListenerAuthCallback<>(listener));
    }


    public void addHouse(String address, String houseName, String roomNames, DataChangeListener<Long> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        // The request type is written with its full package name because the simple name HouseInfo
        // already refers to the imported response class that getHouseDetail uses.
        houseApi.addHouse(new com.dravonor.common.house.request.HouseInfo(address, houseName, roomNames))
                .enqueue(new ListenerAuthCallback<>(listener));
    }



    public void deleteHouseAndReload(int houseId, DataChangeListener<Pair<Boolean, List<House>>> listener) {
        //删除房屋并重新加载房屋列表
        Map<String, Integer> map = new HashMap<>();
        // The int id is boxed as an Integer under the key houseId.
        map.put("houseId", houseId);
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        checkToken(houseApi.deleteHouse(map))
                .flatMap(new Function<ApiResponse<Object>, ObservableSource<ApiResponse<List<House>>>>() {
                    @Override
                    public ObservableSource<ApiResponse<List<House>>> apply(ApiResponse<Object> response) {
                        // Only a successful delete triggers the second request, so the reload runs
                        // after the server confirms the deletion.
                        if (response.isSuccess()) {
                            return houseApi.listHouses();
                        }
                        // This code runs inside flatMap, upstream of observeOn, so on a failed
                        // delete the listener is called on the io thread rather than the main
                        // thread. The empty observable that follows emits no item, so onData is
                        // not called.
                        listener.postSuccess(Pair.create(false, null));
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BasicCallback<List<House>>() {
                    @Override
                    protected void onFailure(String message, String code) {
                        // A failed reload, or any error the callback reports, posts the same
                        // (false, null) pair. Callers tell the outcomes apart only by the Boolean,
                        // since this method never calls postFail.
                        listener.postSuccess(Pair.create(false, null));
                    }

                    @Override
                    protected void onData(List<House> houseList) {
                        // A successful delete and reload posts (true, houseList), for example
                        // (true, [h1, h2]) when two houses remain.
                        listener.postSuccess(Pair.create(true, houseList));
                    }
                });
    }

    public void acceptHouseDelivery(String houseId, String authCode, DataChangeListener<Object> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        // houseId is a String here, while getHouseDetail and generateQrCode take an int; the value
        // is sent as given.
        params.put("authCode", authCode);
        houseApi.deliverHouse(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }


    public void listFrequencyRooms(int isRecommend, DataChangeListener<List<String>> listener) {
        Map<String, Integer> params = new HashMap<>();
        // isRecommend is boxed to an Integer and sent with no range check.
        params.put("isRecommend", isRecommend);
        dataSource.createService(RoomApi.class).listFrequencyRooms(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    public void getDeliverDetail(String houseId, DataChangeListener<HouseUnitInfo> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        houseApi.getDeliverDetail(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }


    public void getHouseDetail(int houseId, DataChangeListener<HouseInfo> listener) {
        Map<String, Integer> params = new HashMap<>();
        params.put("houseId", houseId);
        dataSource.createService(HouseApi.class).getHouseDetail(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }
    public void getHouseList( DataChangeListener<List<House>> listener) {

        HouseApi houseApi = dataSource.createService(HouseApi.class);
        // This is the same listHouses request that both reload methods issue after their first
        // step, sent through checkToken and the io and main-thread schedulers.
        checkToken(houseApi.listHouses())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }





    public void generateQrCode(int houseId, DataChangeListener<ShareQrCode> listener) {
        Map<String, Object> params = new HashMap<>();
        // The map holds Object values, so the int houseId is boxed to an Integer.
        params.put("houseId", houseId);
        dataSource.createService(HouseApi.class).generateQrCode(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }





    public void transferHouse(int houseId, int memberId, DataChangeListener<Object> listener) {
        // MemberBinding receives houseId first and memberId second, matching this method's
        // parameters.
        dataSource.createService(HouseApi.class).transferHouse(new MemberBinding(houseId, memberId))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    public void parseQrCode(String qrCode, DataChangeListener<Object> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("qrCode", qrCode);
        dataSource.createService(HouseApi.class).parseQrCode(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }



    /**
     * Follows the same two-step flow as deleteHouseAndReload, with leaveHouse as the first step.
     */
    public void leaveHouseAndReload(long houseId, DataChangeListener<Pair<Boolean, List<House>>> listener) {
        // 退出房屋并重新加载房屋列表
        Map<String, Object> params = new HashMap<>();
        // The long id is boxed as a Long, whereas deleteHouseAndReload sends an Integer under the
        // same key.
        params.put("houseId", houseId);
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        checkToken(houseApi.leaveHouse(params))
                .flatMap(new Function<ApiResponse<Object>, ObservableSource<ApiResponse<List<House>>>>() {
                    @Override
                    public ObservableSource<ApiResponse<List<House>>> apply(ApiResponse<Object> response) {
                        if (response.isSuccess()) {
                            return houseApi.listHouses();
                        }
                        // As in the delete flow, this failure post runs on the io thread because
                        // flatMap sits before observeOn.
                        listener.postSuccess(Pair.create(false, null));
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BasicCallback<List<House>>() {
                    @Override
                    protected void onFailure(String message, String code) {
                        // A failed reload posts (false, null), the same value as a failed leave,
                        // so the listener cannot tell which step failed.
                        listener.postSuccess(Pair.create(false, null));
                    }

                    @Override
                    protected void onData(List<House> houseList) {
                        listener.postSuccess(Pair.create(true, houseList));
                    }
                });
    }


    public void removeHouseMember(long houseId, long memberId, DataChangeListener<Object> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        // HouseMemberRef is built from the two long ids in parameter order.
        houseApi.removeHouseMember(new HouseMemberRef(houseId, memberId))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    public void confirmHouseMember(String houseId, boolean accept, DataChangeListener<Object> listener) {
        // Unlike the other member calls, this one uses the Rx path, so ListenerBasicCallback
        // reports on the main thread; AcceptInfo carries the string houseId and the accept flag.
        checkToken(dataSource.createService(HouseApi.class).confirmHouseMember(new AcceptInfo(houseId,accept)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }

    public void removeQrCode(int houseId, String qrCode, DataChangeListener<Object> listener) {
        Map<String, Object> params = new HashMap<>();
        // houseId is boxed to an Integer and qrCode is passed as given, both in one Object map.
        params.put("houseId", houseId);
        params.put("qrCode", qrCode);
        dataSource.createService(HouseApi.class).removeQrCode(params)
                .enqueue(new ListenerAuthCallback<>(listener));
    }



    /**
     * On success this posts the houseName that was passed in, not the server result, so the caller
     * gets back the name it already sent.
     */
    public void updateHouse(String houseName, int houseId, String address, DataChangeListener<String> listener) {
        // HouseDetail takes address, houseId and houseName in that order, which is the reverse of
        // this method's parameter order.
        dataSource.createService(HouseApi.class).updateHouse(new HouseDetail(address,houseId,houseName))
                .enqueue(new RefreshCallback<Object>() {
                    @Override
                    protected void onError(String message, String code) {
                        // Server errors reach the listener unchanged, with their message and code.
                        listener.postFail(message,code);
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        listener.postSuccess(houseName);
                    }
                });
    }

    public void updateHouseMember(long houseId, long memberId, String nickname, Long role, DataChangeListener<Object> listener) {

        HouseApi houseApi = dataSource.createService(HouseApi.class);
        // role is a boxed Long and may be null, and it is passed into HouseMemberProfile as is.
        // nickname is also passed without the emptiness check that updateProfile in the account
        // model applies.
        houseApi.updateHouseMember(new HouseMemberProfile(houseId, memberId,nickname,role))
                .enqueue(new RefreshCallback<Object>() {
                    @Override
                    protected void onError(String message, String code) {
                        listener.postFail(message,code);
                        // The error is also logged at debug level under the tag okhttp, after the
                        // listener has been told.
                        Log.d("okhttp","error: " + message + "\n code: " + code);
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        // Unlike updateHouse, this forwards the server's own result object to the
                        // listener.
                        listener.postSuccess(result);
                    }
                });



    }
}
