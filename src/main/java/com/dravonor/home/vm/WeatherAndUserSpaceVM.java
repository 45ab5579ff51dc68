/*
 * Combines two independent HouseRepo loads, weather by place name and rooms by house id, each on
 * its own final listener. The two calls can run in either order because they share no state.
 */
package com.dravonor.home.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.home.HomePageWeatherBean;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.HouseRepo;

import java.util.List;

public class WeatherAndUserSpaceVM extends BaseViewModel<HouseRepo> {

    /**
     * Final, so observers attached once stay valid for this model's whole life.
     */
    public final DataChangeListener<List<Room>> roomListListener = new DataChangeListener<>();

    public final DataChangeListener<HomePageWeatherBean> weatherListener = new DataChangeListener<>();

    @Override
    protected HouseRepo createRepository() {
        return new HouseRepo();
    }

    /**
     * The place name is passed to the repository's loadWeather, and the result arrives as a
     * HomePageWeatherBean on weatherListener.
     */
    public void loadWeather(String locationName) {
        repository.loadWeather(locationName, weatherListener);
    }

    public void loadUserRooms(int houseId) {
        // This is the same HouseRepo call as UserRoomSpaceVM.loadUserRooms.
        repository.loadRoomsOfHouse(houseId, roomListListener);
    }

}
