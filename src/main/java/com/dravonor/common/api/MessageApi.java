/*
 * Declares message endpoints as Retrofit POSTs returning Call. Three paged lists, for alarm,
 * family and notify messages, share PagedVirtualQuery as the body and MessageListResponse as the
 * payload. The other methods mark alarms read, delete family messages, and read or change the
 * notification configuration.
 */
package com.dravonor.common.api;

import com.dravonor.common.bean.response.mine.MessageListResponse;
import com.dravonor.common.bean.response.mine.NotifySettings;
import com.dravonor.common.house.request.MessageIdsRequest;
import com.dravonor.common.house.request.NotificationSettings;
import com.dravonor.common.house.request.PagedVirtualQuery;
import com.dravonor.common.house.request.ScheduleRequest;
import com.dravonor.common.house.request.VirtualIdsRequest;
import com.dravonor.net.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageApi {

    @POST("/message/alarm/page")
    Call<ApiResponse<MessageListResponse>> listAlarmMessages(@Body PagedVirtualQuery body);

    @POST("/message/alarm/read")
    Call<ApiResponse<Object>> markAlarmRead(@Body VirtualIdsRequest body);

    /**
     * Sent with an empty body; the settings come back as the ApiResponse payload.
     */
    @POST("/message/config/get")
    Call<ApiResponse<NotifySettings>> getMessageConfig();

    @POST("/message/config/update")
    Call<ApiResponse<Object>> updateMessageConfig(@Body NotificationSettings body);

    @POST("/message/family/page")
    Call<ApiResponse<MessageListResponse>> listFamilyMessages(@Body PagedVirtualQuery body);

    @POST("/message/family/delete")
    Call<ApiResponse<Object>> deleteFamilyMessage(@Body MessageIdsRequest body);

    /**
     * The payload is typed Object, so this interface defines no structure for the reply beyond the
     * ApiResponse wrapper.
     */
    @POST("/message/config/timeQuantum/add")
    Call<ApiResponse<Object>> addTimeQuantum(@Body ScheduleRequest body);

    @POST("/message/notify/page")
    Call<ApiResponse<MessageListResponse>> listNotifyMessages(@Body PagedVirtualQuery body);

}
