/*
 * Declares room endpoints as Retrofit POSTs for updating, adding, deleting, sorting and listing
 * rooms and their devices. Each method returns a Call that sends on execute or enqueue, except
 * listRooms, which returns an RxJava Observable that sends on subscription.
 */
package com.dravonor.common.api;

import com.dravonor.common.bean.response.mine.RoomDevices;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.HouseRoomQuery;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.device.model.RoomDeviceInfo;
import com.dravonor.common.house.request.HouseRoomRequest;
import com.dravonor.common.house.request.RoomDeleteRequest;
import com.dravonor.common.house.request.RoomDetailRequest;
import com.dravonor.common.house.request.RoomDeviceBinding;
import com.dravonor.common.house.request.RoomAddRequest;
import com.dravonor.common.house.request.RoomUpdateRequest;
import com.dravonor.net.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RoomApi {

    @POST("/room/update")
    Call<ApiResponse<Object>> updateRoom(@Body RoomUpdateRequest body);

    @POST("/room/device/bind")
    Call<ApiResponse<Object>> bindRoomDevice(@Body RoomDeviceInfo body);

    /**
     * This map holds Long values, while listFrequencyRooms takes Integer values; the converter
     * writes each map with the types given.
     */
    @POST("/room/list")
    Observable<ApiResponse<List<Room>>> listRooms(@Body Map<String, Long> body);

    @POST("/room/add")
    Call<ApiResponse<Object>> addRoom(@Body RoomAddRequest body);

    @POST("/room/device/update")
    Call<ApiResponse<Object>> updateRoomDevice(@Body RoomDeviceBinding body);

    @POST("/room/delete")
    Call<ApiResponse<Object>> deleteRoom(@Body RoomDeleteRequest body);

    /**
     * Uses the same query type as listRoomDevicesByTca; only the path differs.
     */
    @POST("/room/devices")
    Call<ApiResponse<List<DeviceBean>>> listRoomDevices(@Body HouseRoomQuery body);

    @POST("/room/sort")
    Call<ApiResponse<Object>> sortRooms(@Body HouseRoomRequest body);

    /**
     * The payload is a list of plain strings rather than Room objects.
     */
    @POST("/frequency_room/get")
    Call<ApiResponse<List<String>>> listFrequencyRooms(@Body Map<String, Integer> body);

    /**
     * Same body and payload types as listRoomDevices, posted to the path with the byTCA suffix.
     */
    @POST("/room/devices/byTCA")
    Call<ApiResponse<List<DeviceBean>>> listRoomDevicesByTca(@Body HouseRoomQuery body);

    @POST("/room/detail")
    Call<ApiResponse<RoomDevices>> getRoomDetail(@Body RoomDetailRequest body);

}
