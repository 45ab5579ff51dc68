/*
 * Sends message-setting requests and reports each outcome to a DataChangeListener. Most methods
 * enqueue a single Retrofit call on a service made by dataSource and let a callback class forward
 * the result. loadHousesWithDevices instead chains RxJava calls. It fetches the house list, starts
 * one device request per house, zips the answers into a single ApiResponse and delivers it on the
 * main thread through ListenerBasicCallback.
 */
package com.dravonor.mine.model;

import io.reactivex.rxjava3.functions.Function;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.HouseApi;
import com.dravonor.common.api.MessageApi;
import com.dravonor.common.bean.response.mine.HouseDevices;
import com.dravonor.common.bean.response.mine.NotifySettings;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.bean.share.HouseRoomQuery;
import com.dravonor.common.house.request.NotificationSettings;
import com.dravonor.common.house.request.ScheduleRequest;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.authcallback.RefreshCallback;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;
import com.dravonor.net.ApiResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class MessageSettingModel extends BaseRepository {

    /**
     * The four strings go into ScheduleRequest unchanged; deviceListJson is not parsed or checked
     * here.
     */
    public void addTimeQuantum(String repeatDays, String timeQuantum, String type, String deviceListJson, DataChangeListener<Object> listener) {
        dataSource.createService(MessageApi.class).addTimeQuantum(new ScheduleRequest(repeatDays, timeQuantum, type, deviceListJson)).enqueue(new ListenerAuthCallback<>(listener));
    }



    /**
     * Loads all houses, then requests the devices of each house and combines the answers into one
     * list of HouseDevices.
     */
    public void loadHousesWithDevices(DataChangeListener<List<HouseDevices>> listener) {
        // One HouseApi instance serves both the house list call and every per-house device call.
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        // Because of subscribeOn(io) at the end of the chain, the requests are made off the main
        // thread, and observeOn(mainThread) moves the zipped result or any error back to the main
        // thread.
        checkToken(houseApi.listHouses()) // 获取房屋列表
                .flatMap(new Function<ApiResponse<List<House>>, ObservableSource<ApiResponse<List<HouseDevices>>>>() {
                    @Override
                    public ObservableSource<ApiResponse<List<HouseDevices>>> apply(ApiResponse<List<House>> response) {
                        // This raw List holds one Observable per house; zip below takes it as an
                        // Iterable of sources.
                        List deviceList = new ArrayList<>();
                        List<House> houseList = response.getData();
                        // An empty house list posts null, not an empty list, and nothing more is
                        // requested, so callers must handle null.
                        if (houseList == null || houseList.isEmpty()) {
                            listener.postSuccess(null);
                            // Returning an empty Observable completes the chain with no item, so
                            // the subscriber sees only onComplete.
                            return Observable.empty(); // empty observable
                        }
                        for (House house : houseList) {
                            int houseId = house.getHouseId();
                            // One device request is made per house, and each result is paired with
                            // its own house object.
                            deviceList.add(houseApi.listHouseDevicesReactive(new HouseRoomQuery(houseId))
                                    .flatMap(new Function<ApiResponse<List<DeviceBean>>, ObservableSource<HouseDevices>>() {
                                        @Override
                                        public ObservableSource<HouseDevices> apply(ApiResponse<List<DeviceBean>> response) {
                                            // Only the data of the device response is kept; its
                                            // success flag and code are not examined, so a failed
                                            // device reply still yields a HouseDevices, possibly
                                            // with null data.
                                            return Observable.just( new HouseDevices(house, response.getData()));
                                        }
                                    }));
                        }
                        // The combining function receives the per-house results as an Object[],
                        // and anything that is not a HouseDevices is skipped.
                        return Observable.zip(deviceList, new Function<Object[], ApiResponse<List<HouseDevices>>>() {
                            @Override
                            public ApiResponse<List<HouseDevices>> apply(Object[] objects) {
                                ApiResponse<List<HouseDevices>> demo = new ApiResponse<>();
                                List<HouseDevices> list = new ArrayList<>();
                                for (Object object : objects) {
                                    if (object instanceof HouseDevices) {
                                        HouseDevices deviceDTO = (HouseDevices) object;
                                        list.add(deviceDTO);
                                    }
                                }
                                // The locally built response is marked successful, with code "0"
                                // and an empty message, so the callback treats the combined list
                                // as normal data.
                                demo.setCode("0");
                                demo.setMessage("");
                                demo.setSuccess(true);
                                demo.setData(list);
                                return demo;
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }

    /**
     * The loaded NotifySettings are forwarded to the listener by ListenerAuthCallback.
     */
    public void getMessageConfig(DataChangeListener<NotifySettings> listener) {
        dataSource.createService(MessageApi.class).getMessageConfig().enqueue(new ListenerAuthCallback<>(listener));
    }


    /**
     * The outcome is posted to listener. timeQuantumList is a String while every other setting is
     * a boolean.
     */
    public void saveNotificationSettings(boolean pushNeed, boolean alarmNeed, boolean noDisturbingActive, String timeQuantumList, boolean messageFamilyNeed, boolean notifyNeed, boolean systemNotifyNeed, boolean marketingNotifyNeed, DataChangeListener<Object> listener) {
        // The argument order must match NotificationSettings' parameters exactly. Seven of the
        // eight are booleans, so swapping two of them would still compile.
        NotificationSettings notificationSettings = new NotificationSettings(pushNeed, alarmNeed, noDisturbingActive, timeQuantumList, messageFamilyNeed, notifyNeed, systemNotifyNeed, marketingNotifyNeed);
        // Unlike the ListenerAuthCallback used elsewhere in this class, an inline RefreshCallback
        // forwards the outcome: the raw result on success, and the server's message and code on
        // error.
        dataSource.createService(MessageApi.class).updateMessageConfig(notificationSettings).enqueue(new RefreshCallback<Object>() {
            @Override
            protected void onError(String message, String code) {
                listener.postFail(message, code);
            }

            @Override
            protected void onSuccess(Object result) {
                listener.postSuccess(result);
            }
        });

    }
}
