/*
 * Declares user account endpoints as Retrofit POSTs. Most return RxJava Observables that send on
 * subscription; logout and updateUser return Calls. Every method except getImageSignUrl carries a
 * static auth_header from its @Headers annotation, and Retrofit adds it to the request alongside
 * any headers set elsewhere.
 */
package com.dravonor.common.api;

import com.dravonor.common.bean.share.SignedRequest;
import com.dravonor.common.house.request.UserUpdateRequest;
import com.dravonor.net.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * Sends no body; the avatar list arrives as strings in the payload.
     */
    @Headers("auth_header: placeholder")
    @POST("/user/avatar/list")
    Observable<ApiResponse<List<String>>> listAvatars();

    @Headers("auth_header: placeholder")
    @POST("/user/logout")
    Call<ApiResponse<Object>> logout();

    @Headers("auth_header: placeholder")
    @POST("/user/unBind")
    Observable<ApiResponse<Object>> unbindAccount(@Body Map<String, Object> body);

    @POST("/image/sign_url")
    Observable<ApiResponse<SignedRequest>> getImageSignUrl(@Body Map<String, String> body);

    @Headers("auth_header: placeholder")
    @POST("/mobile_code/check")
    Observable<ApiResponse<Object>> checkMobileCode(@Body Map<String, Object> body);

    @Headers("auth_header: placeholder")
    @POST("/user/update")
    Call<ApiResponse<Object>> updateUser(@Body UserUpdateRequest body);

    /**
     * The payload is parsed as a list of integers.
     */
    @Headers("auth_header: placeholder")
    @POST("/user/bindRecord")
    Observable<ApiResponse<List<Integer>>> listBindRecords(@Body Map<String, Object> body);

    @Headers("auth_header: placeholder")
    @POST("/account/discard")
    Observable<ApiResponse<Object>> discardAccount(@Body Map<String, Object> body);

    @Headers("auth_header: placeholder")
    @POST("/user/password/change")
    Observable<ApiResponse<Object>> changePassword(@Body Map<String, String> body);

    @Headers("auth_header: placeholder")
    @POST("/mobile_code/send")
    Observable<ApiResponse<Object>> sendMobileCode(@Body Map<String, Object> body);

}
