/*
 * Declares scene endpoints under the intelligentize path, plus one page of execution logs, all as
 * Retrofit POSTs returning Call. Some bodies are shared between pairs of methods: SceneInfo for
 * addScene and updateScene, HouseTypeRef for detail and delete, and SceneSummary for enable and
 * run. A change to one of these types therefore changes both requests of its pair.
 */
package com.dravonor.common.api;

import com.dravonor.common.bean.response.smart.AutomationInfo;
import com.dravonor.common.bean.response.smart.SceneResult;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.house.scene.HousePageQuery;
import com.dravonor.common.house.scene.HouseTypeRef;
import com.dravonor.common.house.scene.SceneInfo;
import com.dravonor.common.house.scene.SceneSummary;
import com.dravonor.common.house.scene.SceneVisibility;
import com.dravonor.common.house.scene.TypedIds;
import com.dravonor.net.ApiResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SceneApi {

    @POST("/intelligentize/detail")
    Call<ApiResponse<AutomationInfo>> getSceneDetail(@Body HouseTypeRef body);

    @POST("/intelligentize/update")
    Call<ApiResponse<Object>> updateScene(@Body SceneInfo body);

    /**
     * The request is paged through HousePageQuery, but the payload is a bare List, so no paging
     * totals come back in this type.
     */
    @POST("/log/scene-execute/page")
    Call<ApiResponse<List<SceneResult>>> listSceneExecutionLogs(@Body HousePageQuery body);

    @POST("/intelligentize/enable")
    Call<ApiResponse<Object>> enableScene(@Body SceneSummary body);

    @POST("/intelligentize/run")
    Call<ApiResponse<Object>> runScene(@Body SceneSummary body);

    @POST("/intelligentize/list")
    Call<ApiResponse<List<SmartItem>>> listScenes(@Body SceneVisibility body);

    @POST("/intelligentize/icon/list")
    Call<ApiResponse<List<String>>> listSceneIcons(@Body Map<String, String> body);

    @POST("/intelligentize/delete")
    Call<ApiResponse<Object>> deleteScene(@Body HouseTypeRef body);

    @POST("/intelligentize/sort")
    Call<ApiResponse<Object>> sortScenes(@Body TypedIds body);

    /**
     * Posts to the v2 add path and parses the response payload as an Integer.
     */
    @POST("/intelligentize/add/v2")
    Call<ApiResponse<Integer>> addScene(@Body SceneInfo body);

}
