/*
 * Declares gateway endpoints as Retrofit POSTs, each returning a Call that sends only when
 * executed or enqueued and parses the reply into ApiResponse.
 */
package com.dravonor.common.api;

import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.device.model.GatewayDataInfo;
import com.dravonor.common.device.model.GatewayInfo;
import com.dravonor.common.device.model.ThirdPartyDevice;
import com.dravonor.net.ApiResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GatewayApi {

    @POST("/gateway/get")
    Call<ApiResponse<GatewayBean>> getGateway(@Body ThirdPartyDevice body);

    @POST("/device/token")
    Call<ApiResponse<Object>> getDeviceToken(@Body ThirdPartyDevice body);

    @POST("/gateway/sub_devices/get")
    Call<ApiResponse<List<DeviceBean>>> listSubDevices(@Body GatewayInfo body);

    /**
     * The map is written as-is by the converter, so its keys must match what the server expects;
     * this interface fixes none of them.
     */
    @POST("/gateway/cancel_notify")
    Call<ApiResponse<Object>> cancelGatewayNotify(@Body Map<String, String> body);

    @POST("/gateway/notify")
    Call<ApiResponse<Boolean>> notifyGateway(@Body GatewayDataInfo body);

}
