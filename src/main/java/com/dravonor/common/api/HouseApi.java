/*
 * Declares house, member, QR code, device sorting and home weather endpoints as Retrofit POSTs.
 * Most return a Call, which sends only on execute or enqueue. confirmHouseMember, leaveHouse,
 * listHouses, deleteHouse and listHouseDevicesReactive return RxJava Observables, which send a
 * request on each subscription. Several methods take untyped maps, so the only contract the caller
 * gets from this interface is the value type: String, Object or Integer.
 */
package com.dravonor.common.api;

import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.bean.share.HouseRoomQuery;
import com.dravonor.common.bean.share.VirtualIdsQuery;
import com.dravonor.common.bean.response.home.HomePageWeatherBean;
import com.dravonor.common.bean.response.mine.HouseUnitInfo;
import com.dravonor.common.bean.response.mine.ShareQrCode;
import com.dravonor.common.device.model.AcceptInfo;
import com.dravonor.common.house.request.HouseDetail;
import com.dravonor.common.house.request.HouseInfo;
import com.dravonor.common.house.request.HouseMemberProfile;
import com.dravonor.common.house.request.HouseMemberRef;
import com.dravonor.common.house.request.MemberBinding;
import com.dravonor.common.house.request.MemberProfile;
import com.dravonor.net.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HouseApi {

    @POST("/house/member/confirm")
    Observable<ApiResponse<Object>> confirmHouseMember(@Body AcceptInfo body);

    @POST("/qrcode/generate")
    Call<ApiResponse<ShareQrCode>> generateQrCode(@Body Map<String, Object> body);

    @POST("/house/device/sort")
    Call<ApiResponse<Object>> sortHouseDevices(@Body VirtualIdsQuery body);

    @POST("/house/member/remove")
    Call<ApiResponse<Object>> removeHouseMember(@Body HouseMemberRef body);

    @POST("/house/member/add")
    Call<ApiResponse<Object>> addHouseMember(@Body MemberProfile body);

    @POST("/qrcode/parse")
    Call<ApiResponse<Object>> parseQrCode(@Body Map<String, String> body);

    @POST("/qrcode/remove")
    Call<ApiResponse<Object>> removeQrCode(@Body Map<String, Object> body);

    @POST("/house/member/leave")
    Observable<ApiResponse<Object>> leaveHouse(@Body Map<String, Object> body);

    /**
     * Sends no body; the house list arrives as the Observable's item, wrapped in ApiResponse.
     */
    @POST("/house/list")
    Observable<ApiResponse<List<House>>> listHouses();

    @POST("/house/member/update")
    Call<ApiResponse<Object>> updateHouseMember(@Body HouseMemberProfile body);

    /**
     * Takes the same query type as listHouseDevicesReactive but posts to the byTCA path instead of
     * /house/devices.
     */
    @POST("/house/devices/byTCA")
    Call<ApiResponse<List<DeviceBean>>> listHouseDevices(@Body HouseRoomQuery body);

    @POST("/house/update")
    Call<ApiResponse<Object>> updateHouse(@Body HouseDetail body);

    @POST("/house/deliver/detail")
    Call<ApiResponse<HouseUnitInfo>> getDeliverDetail(@Body Map<String, String> body);

    /**
     * The response payload is parsed as a Long.
     */
    @POST("/house/add")
    Call<ApiResponse<Long>> addHouse(@Body HouseInfo body);

    @POST("/weather/home-page")
    Call<ApiResponse<HomePageWeatherBean>> getHomeWeather(@Body Map<String, String> body);

    /**
     * The map values are typed Integer, so the converter writes them as integers.
     */
    @POST("/house/delete")
    Observable<ApiResponse<Object>> deleteHouse(@Body Map<String, Integer> body);

    @POST("/house/deliver")
    Call<ApiResponse<Object>> deliverHouse(@Body Map<String, String> body);

    @POST("/house/transfer")
    Call<ApiResponse<Object>> transferHouse(@Body MemberBinding body);

    /**
     * Same body type as listHouseDevices, but it posts to /house/devices and returns an Observable
     * instead of a Call.
     */
    @POST("/house/devices")
    Observable<ApiResponse<List<DeviceBean>>> listHouseDevicesReactive(@Body HouseRoomQuery body);

    /**
     * Fully qualified because the imported HouseInfo from the request package, which addHouse uses
     * as its body, would otherwise shadow this response class.
     */
    @POST("/house/detail")
    Call<ApiResponse<com.dravonor.common.bean.response.mine.HouseInfo>> getHouseDetail(@Body Map<String, Integer> body);

}
