/*
 * Turns scene and automation edits into request objects and sends them to the scene, house and
 * weather services. Create and update first copy the caller's trigger and task lists through a
 * Gson round trip. They then convert the copies with getTriggerJson and getTasksJson into upload
 * items and send those as JSON strings inside SceneInfo. Most calls report through
 * ListenerAuthCallback. Update and delete forward errors and successes by hand through
 * RefreshCallback, and the house list and the invitation reply run as Rx streams delivered on the
 * main thread.
 */
package com.dravonor.scene.model;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.HouseApi;
import com.dravonor.common.api.SceneApi;
import com.dravonor.common.api.WeatherApi;
import com.dravonor.common.bean.response.smart.AutomationInfo;
import com.dravonor.common.bean.response.smart.Attribute;
import com.dravonor.common.bean.response.smart.Effiective;
import com.dravonor.common.bean.response.smart.SceneResult;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.TaskModelData;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.response.smart.WeatherCondition;
import com.dravonor.common.bean.response.smart.WeatherInfo;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.device.model.AcceptInfo;
import com.dravonor.common.house.scene.HousePageQuery;
import com.dravonor.common.house.scene.HouseTypeRef;
import com.dravonor.common.house.scene.SceneInfo;
import com.dravonor.common.house.scene.SceneSummary;
import com.dravonor.common.house.scene.SceneVisibility;
import com.dravonor.common.house.scene.TypedIds;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.authcallback.RefreshCallback;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;
import com.dravonor.scene.enums.TaskType;
import com.dravonor.scene.enums.TriggerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartRepository extends BaseRepository {

    /**
     * Maps each task to an item that holds its description, its type and a TaskData with only the
     * fields that type uses. Linked automations or scenes get an id, name and enable flag, device
     * tasks get a virtual id with a command or an attribute, and delay tasks get a delay time. A
     * null list gives an empty list, and an unknown type still yields an item, with empty data.
     */
    private List<TaskItem> getTasksJson(List<TaskModel> tasks) {
        List<TaskItem> taskItems = new ArrayList<>();
        if (tasks == null) return taskItems;
        for (TaskModel task : tasks) {
            TaskItem item = new TaskItem();
            TaskModelData concreteTask = task.getData();
            Attribute attributeData = concreteTask.getAttribute();
            TaskData data = new TaskData();
            // A missing comparison defaults to "==" by writing into the task's own Attribute. This
            // happens for every task type that carries an attribute, before the type is checked.
            if (attributeData != null && TextUtils.isEmpty(attributeData.getCompare())) {
                attributeData.setCompare("==");
            }
            if (TaskType.automation.name().equals(task.getType())) {
                // Ids are sent as strings, so automation id 42 becomes "42".
                data.setAutomationId(String.valueOf(concreteTask.getAutomationId()));
                data.setSceneName(concreteTask.getSceneName());
                data.setEnable(concreteTask.isEnable());
            } else if (TaskType.scene.name().equals(task.getType())) {
                data.setSceneId(String.valueOf(concreteTask.getSceneId()));
                data.setSceneName(concreteTask.getSceneName());
                data.setEnable(concreteTask.isEnable());
            } else if (TaskType.deviceCommand.name().equals(task.getType())) {
                data.setVirtualId(task.getData().getVirtualId());
                data.setCommand(task.getData().getCommand());
            } else if (TaskType.deviceAttribute.name().equals(task.getType())) {
                data.setVirtualId(task.getData().getVirtualId());
                data.setAttribute(attributeData);
            } else if (TaskType.delay.name().equals(task.getType())) {
                data.setDelayTime(concreteTask.getDelayTime());
            }
            item.setData(data);
            item.setDescription(task.getDescription());
            item.setType(task.getType());
            taskItems.add(item);
        }
        return taskItems;
    }

    /**
     * Converts triggers into upload items. A null list gives an empty list. Any type other than
     * timing, deviceReport, deviceAttribute or weather gets empty data.
     */
    private List<TriggerItem> getTriggerJson(List<Trigger> triggers) {
        List<TriggerItem> triggerItems = new ArrayList<>();
        if (triggers == null) return triggerItems;
        for (Trigger trigger : triggers) {
            TriggerItem item = new TriggerItem();
            TriggerItemData data = new TriggerItemData();
            if (TriggerType.timing.name().equals(trigger.getTriggerType())) {
                data.setCron(trigger.getTriggerData().getCron());
            } else if (TriggerType.deviceReport.name().equals(trigger.getTriggerType())) {
                data.setReport(trigger.getTriggerData().getReport());
                data.setVirtualId(trigger.getTriggerData().getVirtualId());
            } else if (TriggerType.deviceAttribute.name().equals(trigger.getTriggerType())) {
                Attribute attr = trigger.getTriggerData().getAttribute();
                // Applies the same "==" default as for tasks, written into the trigger's own
                // Attribute.
                if (attr != null && TextUtils.isEmpty(attr.getCompare())) {
                    attr.setCompare("==");
                }
                data.setAttribute(attr);
                data.setNickName(trigger.getTriggerData().getNickName());
                data.setVirtualId(trigger.getTriggerData().getVirtualId());
            } else if (TriggerType.weather.name().equals(trigger.getTriggerType())) {
                data.setWeatherType(trigger.getTriggerData().getWeatherType());
                data.setWeatherValue(trigger.getTriggerData().getWeatherValue());
                // Weather triggers copy their comparison unchanged, with no default applied.
                data.setCompare(trigger.getTriggerData().getCompare());
            }
            item.setTriggerData(data);
            item.setTriggerDescription(trigger.getTriggerDescription());
            item.setTriggerType(trigger.getTriggerType());
            triggerItems.add(item);
        }
        return triggerItems;
    }

    /**
     * 获取场景列表
     */
    public void sceneList(long houseId, Boolean showInHome, String type, DataChangeListener<List<SmartItem>> listener) {
        SceneVisibility param = new SceneVisibility(houseId, showInHome, type);
        SceneApi sceneApi = dataSource.createService(SceneApi.class);
        // showInHome is a Boolean and goes into SceneVisibility as given, null included.
        sceneApi.listScenes(param).enqueue(new ListenerAuthCallback<>(listener));
    }


    /**
     * 创建智能
     */
    public void createSmart(String name, String type, String triggerLimit, String icon, List<Trigger> triggers, List<TaskModel> tasks, Effiective effiective, boolean showInHome, int houseId, Boolean enable, DataChangeListener<Integer> listener) {
        Gson gson = new Gson();
        String triggerDataJson = gson.toJson(triggers);
        String taskDataJson = gson.toJson(tasks);
        // Serializing and parsing back gives fresh TaskModel and Trigger objects. The "=="
        // defaults that the converters write into attributes therefore change these copies and not
        // the caller's lists.
        List<TaskModel> taskLabelList = gson.fromJson(taskDataJson, new TypeToken<List<TaskModel>>() {
        }.getType());
        // A null list serializes as "null" and parses back to null, which the converter turns into
        // an empty list. The request then carries "[]" rather than "null".
        List<Trigger> triggersLabels = gson.fromJson(triggerDataJson, new TypeToken<List<Trigger>>() {
        }.getType());
        List<TaskItem> taskItems = getTasksJson(taskLabelList);
        List<TriggerItem> triggerItems = getTriggerJson(triggersLabels);
        String triggerJson = gson.toJson(triggerItems);
        String taskJson = gson.toJson(taskItems);
        // A null effiective is serialized as the text "null".
        String effiectiveJson = gson.toJson(effiective);
        SceneApi sceneApi = dataSource.createService(SceneApi.class);
        // Triggers, tasks and the effective period travel as JSON strings inside SceneInfo, not as
        // nested objects.
        SceneInfo param = new SceneInfo(name, type, triggerLimit, icon, triggerJson, taskJson, effiectiveJson, showInHome, houseId, enable);
        sceneApi.addScene(param).enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * 更新智能
     */
    public void updateSmart(long smartId, String name, String type, String triggerLimit, String icon, List<Trigger> triggers, List<TaskModel> tasks, Effiective effiective, boolean showInHome, long houseId, DataChangeListener<Object> listener) {
        Gson gson;
        // These stay null when triggers or effiective are null, so the update sends null for them
        // where createSmart would send "[]" or "null".
        String triggerDataJson = null;
        String effiectiveJson = null;
        gson = new Gson();
        String taskDataJson = gson.toJson(tasks);
        List<TaskModel> taskLabelList = gson.fromJson(taskDataJson, new TypeToken<List<TaskModel>>() {
        }.getType());
        // Tasks are always converted, so a null task list is still sent as "[]".
        List<TaskItem> taskItems = getTasksJson(taskLabelList);

        List<TriggerItem> triggerItems = null;
        if (triggers != null) {
            List<Trigger> triggersLabels = gson.fromJson(gson.toJson(triggers), new TypeToken<List<Trigger>>() {
            }.getType());
            triggerItems = getTriggerJson(triggersLabels);
            triggerDataJson = gson.toJson(triggerItems);
        }
        String taskJson = gson.toJson(taskItems);
        if (effiective != null) effiectiveJson = gson.toJson(effiective);
        SceneApi sceneApi = dataSource.createService(SceneApi.class);
        // Unlike in createSmart, this SceneInfo carries the smart id and no enable flag.
        SceneInfo param = new SceneInfo(smartId, name, type, triggerLimit, icon, triggerDataJson, taskJson, effiectiveJson, showInHome, houseId);
        // Errors are logged under the okhttp tag and passed to postFail, and success hands the
        // response to postSuccess. The listener is used without a null check, so it must be
        // supplied.
        sceneApi.updateScene(param).enqueue(new RefreshCallback<Object>() {
            @Override
            protected void onError(String message, String errorCode) {
                listener.postFail(message, errorCode);
                Log.d("okhttp", "error: " + message + "\n code: " + errorCode);
            }

            @Override
            protected void onSuccess(Object deviceResult) {
                listener.postSuccess(deviceResult);
            }
        });
    }


    /**
     * 删除智能
     */
    public void deleteSmart(long houseId, long smartId, String type, DataChangeListener<Object> deleteSmartStatus) {
        SceneApi sceneApi = dataSource.createService(SceneApi.class);
        HouseTypeRef houseTypeRef = new HouseTypeRef(houseId, smartId, type);
        // Forwards errors and successes the same way as updateSmart, through deleteSmartStatus.
        sceneApi.deleteScene(houseTypeRef).enqueue(new RefreshCallback<Object>() {
            @Override
            protected void onError(String message, String errorCode) {
                deleteSmartStatus.postFail(message, errorCode);
                Log.d("okhttp", "error: " + message + "\n code: " + errorCode);
            }

            @Override
            protected void onSuccess(Object deviceResult) {
                deleteSmartStatus.postSuccess(deviceResult);
            }
        });
    }

    /**
     * 运行智能
     */
    public void runSmart(int id, long houseId, String type, DataChangeListener<Object> listener) {
        SceneApi sceneApi = dataSource.createService(SceneApi.class);
        // The id, house and type identify the scene to run.
        SceneSummary target = new SceneSummary(id, houseId, type);
        sceneApi.runScene(target).enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * 启用/禁用智能
     */
    public void operateSmart(int id, long houseId, String type, boolean enable, DataChangeListener<Object> listener) {
        SceneApi sceneApi = dataSource.createService(SceneApi.class);
        // Takes the same identifiers as runSmart, plus the enable flag.
        SceneSummary target = new SceneSummary(id, houseId, type, enable);
        sceneApi.enableScene(target).enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * 智能日志
     */
    public void obtainSceneLogs(int houseId, int pageNo, int pageSize, DataChangeListener<List<SceneResult>> listener) {
        SceneApi sceneApi = dataSource.createService(SceneApi.class);
        // Page number and size go to the server unchanged, with no range check here.
        HousePageQuery param = new HousePageQuery(houseId, pageNo, pageSize);
        sceneApi.listSceneExecutionLogs(param).enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * 天气条件
     */
    public void weatherTypes(DataChangeListener<List<WeatherInfo>> listener) {
        WeatherApi weatherApi = dataSource.createService(WeatherApi.class);
        weatherApi.listWeatherTypes().enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * 资源获取
     */
    public void listSceneIcons(String type, DataChangeListener<List<String>> listener) {
        SceneApi sceneApi = dataSource.createService(SceneApi.class);
        Map<String, String> params = new HashMap<>();
        // Sent as a map with type as its only key.
        params.put("type", type);
        sceneApi.listSceneIcons(params).enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * 天气详情
     */
    public void weatherTypeDetail(String weatherCode, DataChangeListener<WeatherCondition> listener) {
        WeatherApi weatherApi = dataSource.createService(WeatherApi.class);
        Map<String, String> params = new HashMap<>();
        // Sent as a map with weatherCode as its only key.
        params.put("weatherCode", weatherCode);
        weatherApi.getWeatherTypeDetail(params).enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * 排序
     */
    public void smartSort(long houseId, String type, String ids, DataChangeListener<Object> listener) {
        SceneApi sceneApi = dataSource.createService(SceneApi.class);
        // ids is passed on as one string, in whatever format the caller built.
        TypedIds request = new TypedIds(houseId, type, ids);
        sceneApi.sortScenes(request).enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * 详情
     */
    public void smartDetail(long houseId, long smartId, String type, DataChangeListener<AutomationInfo> listener) {
        SceneApi sceneApi = dataSource.createService(SceneApi.class);
        HouseTypeRef request = new HouseTypeRef(houseId, smartId, type);
        sceneApi.getSceneDetail(request).enqueue(new ListenerAuthCallback<>(listener));
    }

    /***
     * 我的房屋
     */
    public void houseList(DataChangeListener<List<House>> listener) {
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        // Runs through checkToken on the io scheduler and delivers on the main thread, like
        // getRoomList in DeviceRepository.
        checkToken(houseApi.listHouses()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListenerBasicCallback<>(listener));
    }

    /***
     * 成员邀请到房屋
     */
    public void memberJoinHouseOperation(String houseId, boolean accept, DataChangeListener<Object> listener) {
        // accept is sent as given inside AcceptInfo, together with the house id as a string.
        AcceptInfo info = new AcceptInfo(houseId, accept);
        HouseApi houseApi = dataSource.createService(HouseApi.class);
        // Uses the same Rx path as houseList, so the listener is called on the main thread.
        checkToken(houseApi.confirmHouseMember(info)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListenerBasicCallback<>(listener));
    }

}
