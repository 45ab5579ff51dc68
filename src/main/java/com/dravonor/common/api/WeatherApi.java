/*
 * Declares two weather POSTs returning Call: one lists the weather types with an empty body, and
 * the other fetches the detail for a type described by a string map.
 */
package com.dravonor.common.api;

import com.dravonor.common.bean.response.smart.WeatherCondition;
import com.dravonor.common.bean.response.smart.WeatherInfo;
import com.dravonor.net.ApiResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeatherApi {

    @POST("/weather/type/detail")
    Call<ApiResponse<WeatherCondition>> getWeatherTypeDetail(@Body Map<String, String> body);

    @POST("/weather/types")
    Call<ApiResponse<List<WeatherInfo>>> listWeatherTypes();

}
