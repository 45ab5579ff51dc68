/*
 * House-level loading: weather by place name, the user's houses, and the rooms of one house. The
 * weather request is enqueued with ListenerAuthCallback. The house and room lists go through
 * checkToken as streams that run on the io scheduler and deliver to the listener on the main
 * thread.
 */
package com.dravonor.home.repo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.HouseApi;
import com.dravonor.common.api.RoomApi;
import com.dravonor.common.bean.response.home.HomePageWeatherBean;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseRepo extends BaseRepository {

    /**
     * Looks the weather up by place name: the query map always sets type to "NAME" and value to
     * locationName; the reply is a HomePageWeatherBean.
     */
    public void loadWeather(String locationName, DataChangeListener<HomePageWeatherBean> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        Map<String, String> map = new HashMap<>();
        map.put("type", "NAME");
        map.put("value", locationName);
        houseApi.getHomeWeather(map)
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * Takes no arguments; the list request itself carries no house or room filter.
     */
    public void loadHouses(DataChangeListener<List<House>> listener) {
        checkToken(dataSource.createService(HouseApi.class).listHouses())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }

    public void loadRoomsOfHouse(long houseId, DataChangeListener<List<Room>> listener) {
        RoomApi roomApi = dataSource.createService(RoomApi.class);
        // The map is typed to Long values, so the long houseId goes in unchanged.
        // RoomRepo.loadRoomsOfHouseById sends the same request from an int id.
        Map<String, Long> map = new HashMap<>();
        map.put("houseId", houseId);
        checkToken(roomApi.listRooms(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }
}
