/*
 * Declares the device endpoints as a Retrofit interface. Each method maps to a POST on the path in
 * its annotation, and the argument marked @Body is serialized by the converter the Retrofit
 * instance is built with. The reply is parsed into ApiResponse holding the declared payload type.
 * Methods that return Call send nothing until execute or enqueue is called, while the Observable
 * variant sends when subscribed. Paths start with a slash, so they resolve against the host root
 * of the base URL and ignore any path it has.
 */
package com.dravonor.common.api;

import com.dravonor.common.bean.response.home.CategoryBean;
import com.dravonor.common.bean.response.smart.EndpointInfo;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.HouseDevices;
import com.dravonor.common.bean.share.VirtualIdsQuery;
import com.dravonor.common.device.model.DeviceAttributes;
import com.dravonor.common.device.model.DeviceInfo;
import com.dravonor.common.device.model.DeviceProfile;
import com.dravonor.common.device.model.DeviceTokenInfo;
import com.dravonor.common.device.model.HouseProduct;
import com.dravonor.common.device.model.VirtualDeviceInfo;
import com.dravonor.common.house.scene.DeviceLocation;
import com.dravonor.common.house.scene.TcaDevice;
import com.dravonor.net.ApiResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceApi {

    @POST("/device/update")
    Call<ApiResponse<Object>> updateDevice(@Body DeviceProfile body);

    @POST("/devices/delete")
    Call<ApiResponse<Object>> deleteDevices(@Body HouseDevices body);

    @POST("/virtual/device/add")
    Call<ApiResponse<Object>> addVirtualDevice(@Body HouseProduct body);

    @POST("/house/qr_code/bind")
    Call<ApiResponse<Object>> bindHouseQrCode(@Body DeviceTokenInfo body);

    /**
     * Hits the same path with the same body type as updateDevice; only the return type differs, so
     * this method needs an RxJava 3 call adapter registered on the Retrofit instance.
     */
    @POST("/device/update")
    Observable<ApiResponse<Object>> updateDeviceReactive(@Body DeviceProfile body);

    @POST("/house/device/bind")
    Call<ApiResponse<DeviceBean>> bindHouseDevice(@Body DeviceInfo body);

    /**
     * The payload type is written fully qualified because the imported DeviceInfo from the device
     * model package would otherwise shadow it.
     */
    @POST("/multi-control/device/list")
    Call<ApiResponse<List<com.dravonor.common.bean.response.smart.DeviceInfo>>> listMultiControlDevices(@Body DeviceLocation body);

    @POST("/category/tree")
    Call<ApiResponse<List<CategoryBean>>> getCategoryTree();

    @POST("/room/device/sort")
    Call<ApiResponse<Object>> sortRoomDevices(@Body VirtualIdsQuery body);

    @POST("/device/function/list/byTCA/v3")
    Call<ApiResponse<List<EndpointInfo>>> listDeviceFunctions(@Body TcaDevice body);

    @POST("/device/control/v2")
    Call<ApiResponse<Object>> controlDevice(@Body DeviceAttributes body);

    @POST("/device/deep/delete")
    Call<ApiResponse<Object>> deleteDeepDevice(@Body VirtualDeviceInfo body);

}
