/*
 * Retrofit declaration for a single POST call that sends a map body to save a device's message
 * token and returns a generic response.
 */
package com.dravonor.iot;

import java.util.Map;

import com.dravonor.net.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DeviceTokenApi {
    @Headers("auth_header: placeholder")
    @POST("/user/saveMsgDevToken")
    Call<ApiResponse<Object>> saveDeviceToken(@Body Map<String, Object> params);
}
