/*
 * Static helpers for the smart-scene editor: they turn task, trigger and selected-function models
 * into display text, check and filter task lists, and build Navigation arguments for the function
 * and condition detail screens. Scene loading and returning to the editor both go through one
 * cached SceneShareViewModel, which obtainViewModel binds to the activity on top of ActivityStack
 * and clearViewModel drops. openAddScene and openEditScene first navigate by deep link and only
 * then call loadSceneData, which hands house id, scene id and scene type to that view model as a
 * Bundle. The navigateTo*Detail methods rebuild a SelectedEndpointDetail from a stored task or
 * trigger, keyed as "endpointKey_clusterKey_functionKey", so an existing item can be reopened for
 * editing. The popups cap conditions at 10 and tasks at 150 before they open.
 */
package com.dravonor.scene.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normebex.baselib.util.ActivityStack;
import com.lxj.xpopup.XPopup;
import com.dravonor.common.bean.response.smart.Attribute;
import com.dravonor.common.bean.response.smart.BoolOption;
import com.dravonor.common.bean.response.smart.CommandInput;
import com.dravonor.common.bean.response.smart.Definition;
import com.dravonor.common.bean.response.smart.DeviceReport;
import com.dravonor.common.bean.response.smart.Effiective;
import com.dravonor.common.bean.response.smart.EndpointInfo;
import com.dravonor.common.bean.response.smart.EnumOption;
import com.dravonor.common.bean.response.smart.Function;
import com.dravonor.common.bean.response.smart.FunctionSpec;
import com.dravonor.common.bean.response.smart.OutputData;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.TaskModelCommand;
import com.dravonor.common.bean.response.smart.TaskModelData;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.response.smart.TriggerData;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.scene.R;
import com.dravonor.scene.enums.TaskType;
import com.dravonor.scene.enums.Tca;
import com.dravonor.scene.enums.TriggerType;
import com.dravonor.scene.popup.AddSmartConditionPopup;
import com.dravonor.scene.popup.AddSmartTaskPopup;
import com.dravonor.scene.vm.SceneShareViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartSceneUtils {

    /**
     * Process-wide cache for the shared view model; it stays tied to whichever activity was on top
     * at the first obtainViewModel call until clearViewModel sets it back to null.
     */
    private static SceneShareViewModel shareViewModel;

    public static void popToEdit(NavController navController, SceneDisplayData data) {
        if (navController == null || data == null) return;
        // Pops back to the existing edit destination and keeps it (inclusive is false);
        // NavController leaves the stack untouched if that destination is not on it, yet the scene
        // below is still pushed.
        navController.popBackStack(R.id.editsmartfrag, false);
        // The edit screen picks up the result through the shared view model rather than through
        // arguments, so the scene is set only after the pop.
        SceneShareViewModel viewModel = SmartSceneUtils.obtainViewModel();
        viewModel.setScene(data);
    }

    /**
     * 收集所有已选择的设备上的功能项，决定返回的参数是有值参还是无值参
     */
    public static Map<String, Object> collectParams(List<SelectedFuncDetail> data,
                                                    String code,
                                                    Observer<String> displayer) {
        // Only details that are not empty add an entry, but every detail, empty or not, adds a
        // piece to the display text.
        Map<String, Object> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            SelectedFuncDetail detail = data.get(i);
            String key = "";
            if (!detail.isEmpty()) {
                // The parameter value comes from getKey(), while the parameter name comes from
                // getName().
                Object value = detail.getKey();
                key = detail.getName();
                // Three command codes force a fixed parameter name whatever the detail's own name
                // is; otherwise the detail name is used, and an empty name falls back to "Value".
                // With code "MoveToLevel" and two non-empty details, both go under "level" and the
                // later one overwrites the earlier in the HashMap.
                if ("GoToLiftPercentage".equals(code)) {
                    key = "percentageLiftValue";
                } else if (TextUtils.equals(code, "MoveToColorTemperature")) {
                    key = "ColorTemperature";
                } else if (TextUtils.equals(code, "MoveToLevel")) {
                    key = "level";
                } else if (TextUtils.isEmpty(key)) {
                    key = "Value";
                }
                params.put(key, value);
            }
            // Pieces are joined with ", " and no separator follows the last one, e.g. three
            // details give "a, b, c".
            sb.append(describeFuncDetail(detail));
            if (i < data.size() - 1) {
                sb.append(", ");
            }
        }
        String text = sb.toString();
        // The caller's observer gets the joined text synchronously, before the map is returned.
        displayer.onChanged(text);
        return params;
    }

    public static String describeTask(Context context, TaskModel task) {
        StringBuilder taskText = new StringBuilder();
        // Delay, automation, scene and notification tasks each have a fixed text form; any other
        // type falls through to the device branch, which reads either a command or an attribute.
        if (TaskType.delay.name().equals(task.getType())) {
            String delayTime = task.getData().getDelayTime();
            taskText.append(delayTime);
        } else if (TaskType.automation.name().equals(task.getType())) {
            boolean enable = task.getData().isEnable();
            String enable_text = context.getString(R.string.button_automation) + ": " +
                    context.getString(Boolean.TRUE.equals(enable) ? R.string.button_open : R.string.button_close);
            taskText.append(enable_text);
        } else if (TaskType.scene.name().equals(task.getType())) {
            String scene_text = context.getString(R.string.button_OneClick_execution) +
                    ": " +
                    context.getString(R.string.button_execute);
            taskText.append(scene_text);
        } else if (TaskType.notification.name().equals(task.getType())) {
            taskText.append(task.getDescription()); // a notification task carries no device data
        } else {
            TaskModelData taskData = task.getData();
            Map<String, Object> data = null;
            String type = task.getType();
            String name = "";
            // Every non-deviceAttribute type that reaches this branch is read as a command, so
            // taskData.getCommand() must be present.
            if (!TextUtils.equals(TaskType.deviceAttribute.name(), type)) {
                TaskModelCommand command = taskData.getCommand();

                List<CommandInput> inputData = command.getInputData();
                if (inputData != null) {
                    // Gson reads untyped JSON numbers into a Map<String, Object> as Double, so an
                    // int argument of 50 comes back as 50.0; a null result is swapped for an empty
                    // map so the lookups below stay valid.
                    data = new Gson().fromJson(command.getCommandArgs(), new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (data == null) {
                        data = new HashMap<>();
                    }
                    for (int i = 0; i < inputData.size(); i++) {
                        // The endpoint and command prefix is repeated for every input, and the
                        // value is appended straight after the input name with no separator.
                        String prefix = command.getEndpointName() + ": " + command.getCommandName();
                        taskText.append(prefix);
                        CommandInput input = inputData.get(i);
                        String paramType = input.getDefinition().getType();
                        taskText.append(": ");
                        taskText.append(input.getName());
                        Object value = data.get(input.getIdentifier());
                        if ("int".equals(paramType)) {
                            String valueStr = String.valueOf(value);
                            // Removes the ".0" that the Double parse adds, e.g. "50.0" becomes
                            // "50" for an int input; any value without ".0" after its first
                            // character is left as it is.
                            if (valueStr.indexOf(".0") > 0) {
                                valueStr = valueStr.replace(".0", "");
                            }
                            taskText.append(valueStr);
                        } else {
                            taskText.append(value);
                        }
                        if (i != inputData.size() - 1) {
                            taskText.append(", ");
                        }
                    }
                } else {
                    // Commands without input definitions are shown only as "endpoint: command".
                    taskText.append(command.getEndpointName());
                    taskText.append(": ");
                    name = command.getCommandName();
                    taskText.append(name);
                }
            } else {
                Attribute attribute = taskData.getAttribute();
                Number attributeValue = attribute.getAttributeValue();
                Definition definition = attribute.getDefinition();
                if (definition != null) {
                    String type_2 = definition.getType();
                    if ("bool".equals(type_2)) {
                        List<BoolOption> boolValues = definition.getBoolValues();
                        // The option whose key equals the value's int part supplies the label; if
                        // several match, the last one wins, and with no match name stays "".
                        for (BoolOption boolOption : boolValues) {
                            if (boolOption.getKey() == attributeValue.intValue()) {
                                name = boolOption.getDesc();
                            }
                        }
                    } else if ("enum".equals(type_2)) {
                        List<EnumOption> enumValues = definition.getEnumValues();
                        for (EnumOption enumOption : enumValues) {
                            if (enumOption.getKey() == attributeValue.intValue()) {
                                name = enumOption.getDesc();
                            }
                        }
                    } else {
                        // Numeric and other kinds show the raw value followed by the unit, e.g. 25
                        // and "°C" give "25°C".
                        name = attributeValue + definition.getUnit();
                    }
                } else {
                    // With no definition there is no unit or label to apply, so only the bare
                    // value is shown.
                    name = String.valueOf(attributeValue);
                }
                String prefix = attribute.getEndpointName() + ": " + attribute.getAttributeName();
                taskText.append(prefix).append(": ").append(name);
            }
        }
        return taskText.toString();
    }

    /**
     * The next obtainViewModel call creates the view model again from whatever activity is then on
     * top.
     */
    public static void clearViewModel() {
        shareViewModel = null;
    }

    public static void openAddScene(long houseId, String sceneType) {
        NavigationUtils.navigateToDeepLinkWithOptions(R.string.deeplink_add_scene,
                NavigationUtils.buildSlideNavOptions());
        // The -1L scene id goes into the same Bundle fields that openEditScene fills with a real
        // id.
        loadSceneData(houseId, -1L, sceneType);
    }

    /**
     * Builds a selected-function detail from one function spec; numeric kinds keep the raw value,
     * while bool and enum kinds store the option object whose key matches the value.
     */
    public static SelectedFuncDetail createFuncDetail(String endpointKey, Function func,
                                                      FunctionSpec spec, boolean isSelected, Object value) {
        SelectedFuncDetail detail = new SelectedFuncDetail();
        detail.setCode(endpointKey);
        detail.setLabel(func.getFunctionName());
        detail.setDescription(spec.getName());
        detail.setSelected(isSelected);
        String kind = spec.getDefinition().getType();
        String unit = spec.getDefinition().getUnit();
        detail.setUnit(unit);
        detail.setKind(kind);
        detail.setFormat(spec.getParamsType());
        // The same three kinds that isNumericType accepts count as numeric here and keep the
        // caller's value unchanged.
        if ("int".equals(kind) || "float".equals(kind) || "double".equals(kind)) {
            detail.setValue(value);
        } else if ("bool".equals(kind)) {
            List<BoolOption> boolValues = spec.getDefinition().getBoolValues();
            // For bool and enum kinds the value must be a Number; its int part is matched against
            // option keys, the last match wins, and with no match the detail's value is never set.
            int key = ((Number) value).intValue();
            for (BoolOption option : boolValues) {
                if (option.getKey() == key) {
                    detail.setValue(option);
                }
            }
        } else {
            List<EnumOption> enumValues = spec.getDefinition().getEnumValues();
            int key = ((Number) value).intValue();
            for (EnumOption option : enumValues) {
                if (option.getKey() == key) {
                    detail.setValue(option);
                }
            }
        }
        return detail;
    }

    /**
     * 检查任务顺序
     */
    public static boolean checkTaskOrder(List<TaskModel> tasks) {
        // Read before the loop, so the list must hold at least one task.
        TaskModel lastTask = tasks.get(tasks.size() - 1);

        // Stops one short of the end because a delay at index i is checked against index i+1.
        for (int i = 0; i < tasks.size() - 1; i++) {
            if (TextUtils.equals(tasks.get(i).getType(), TaskType.delay.name())) {
                // 检查紧随其后的任务，检查后跳过它
                i++;
                if (TextUtils.equals(tasks.get(i).getType(), TaskType.delay.name())) {
                    ToastUtils.showToast(R.string.cannot_add_same_task_consecutively);
                    return false;
                }
            }
        }
        // A delay is also rejected as the final task, e.g. [device, delay] passes the loop but
        // fails here.
        if (TextUtils.equals(lastTask.getType(), TaskType.delay.name())) {
            ToastUtils.showToast(R.string.delayed_tasks_cannot_placed_end);
            return false;
        }
        return true;
    }

    /**
     * 过滤条件和其他类型的任务，剩下一键执行和设备联动类型的任务
     */
    public static ArrayList<TaskModel> filterSceneTasks(List<TaskModel> tasks) {
        // Always returns a new list that the caller may change; null or empty input gives an empty
        // list.
        if (tasks == null || tasks.isEmpty()) return new ArrayList<>();
        ArrayList<TaskModel> filteredTasks = new ArrayList<>();
        for (TaskModel t : tasks) {
            // Only automation and scene types are kept; every other type is dropped.
            if (TextUtils.equals(t.getType(), TaskType.automation.name()) ||
                    TextUtils.equals(t.getType(), TaskType.scene.name())) {
                filteredTasks.add(t);
            }
        }
        return filteredTasks;
    }

    public static Effiective defaultEffective() {
        // Fills fixed default values: the time window "00:00-23:59", a seven-entry repeat list,
        // city id "1" and type 0.
        Effiective effiective = new Effiective();
        effiective.setTime("00:00-23:59");
        effiective.setRepeatDays("2,3,4,5,6,7,1");
        effiective.setCityId("1");
        effiective.setType(0);
        return effiective;
    }

    /**
     * 显示参数化的文字内容
     */
    public static String describeFuncDetail(SelectedFuncDetail detail) {
        // Any exception while building the text is logged and turns into an empty string, so
        // callers always get a non-null result.
        try {
            StringBuilder sb = new StringBuilder();
            String epName = detail.getCode();
            String funcName = detail.getLabel();
            String specName = detail.getDescription();
            String unit = detail.getUnit();
            // A blank unit becomes "", so appending it later adds nothing.
            String suffix = "";
            if (TextUtils.isEmpty(unit)) {
                unit = suffix;
            }
            // Takes the second "_"-separated part of the label, e.g. "ep_OnOff_x" shows "OnOff"; a
            // label with no "_" makes splits[1] throw, which the catch turns into "".
            String[] splits = funcName.split("_");
            sb.append(epName);
            // The separators here are full-width colons, which the empty-detail case below depends
            // on.
            sb.append("：");
            if (!TextUtils.isEmpty(funcName)) {
                sb.append(splits[1]);
                sb.append("：");
            }
            // The spec name is shown only when the detail is selected.
            if (!TextUtils.isEmpty(specName) && detail.isSelected()) {
                sb.append(specName);
                sb.append(" ");
            }
            if (detail.isEmpty()) {
                // An empty detail has no value, so the trailing full-width colon is removed and
                // "ep：OnOff：" becomes "ep：OnOff".
                sb.deleteCharAt(sb.lastIndexOf("："));
                return sb.toString();
            }
            Object value = detail.getValue();
            // A non-empty detail with no value yet stops after the name parts.
            if (value == null) {
                return sb.toString();
            }
            // Bool and enum options show their description, numbers show themselves, and a
            // compared value shows " <op> <value>"; any other value type adds nothing.
            if (value instanceof BoolOption) {
                BoolOption boolOption = (BoolOption) value;
                sb.append(boolOption.getDesc());
                sb.append(unit);
            } else if (value instanceof EnumOption) {
                EnumOption extra = (EnumOption) value;
                sb.append(extra.getDesc());
                sb.append(unit);
            } else if (value instanceof Number) {
                sb.append(value);
                sb.append(unit);
            } else if (value instanceof ComparedValue) {
                ComparedValue cv = (ComparedValue) value;
                sb.append(" ");
                sb.append(cv.getCompare());
                sb.append(" ");
                sb.append(cv.getValue());
                sb.append(unit);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /*------------------- 获取共享的ViewModel，在宿主Activity上共享的数据 -------------------*/

    public static SceneShareViewModel obtainViewModel() {
        // The top of ActivityStack must be a FragmentActivity, or the cast throws
        // ClassCastException.
        FragmentActivity activity = (FragmentActivity) ActivityStack.getInstance().peekTop();
        // The view model is created only once; later calls return the cached instance even when
        // the top activity has changed since then.
        if (shareViewModel == null) {
            shareViewModel = new ViewModelProvider(activity).get(SceneShareViewModel.class);
        }
        // Runs on every call, with whichever activity is on top at that moment.
        shareViewModel.removeBundleObservers(activity);
        return shareViewModel;
    }

    /**
     * 根据触发器描述触发器
     */
    public static String describeTrigger(Context context, Trigger trigger) {
        StringBuilder triggerText = new StringBuilder();
        String triggerType = trigger.getTriggerType();
        // Weather and timing triggers show text stored on the trigger, device triggers are
        // described from their data, and any other type gives an empty string.
        if (TextUtils.equals(triggerType, TriggerType.weather.name())) {
            String triggerDescription = trigger.getTriggerDescription();
            triggerText.append(triggerDescription);
        } else if (TextUtils.equals(triggerType, TriggerType.timing.name())) {
            String cronValue = trigger.getTriggerData().getCronValue();
            triggerText.append(cronValue);
        } else if (TextUtils.equals(triggerType, TriggerType.deviceAttribute.name())) {
            String attributeTrigger = describeAttributeTrigger(trigger);
            triggerText.append(attributeTrigger);
        } else if (TextUtils.equals(triggerType, TriggerType.deviceReport.name())) {
            String triggerDescription = describeReportTrigger(trigger);
            triggerText.append(triggerDescription);
        }
        return triggerText.toString();
    }

    /**
     * 描述属性值类型的触发器
     */
    private static String describeAttributeTrigger(Trigger trigger) {
        Attribute attribute = trigger.getTriggerData().getAttribute();
        String compare = attribute.getCompare();
        String epName = attribute.getEndpointName();
        String name = attribute.getAttributeName();
        Number value = attribute.getAttributeValue();
        boolean hasDefinition = attribute.getDefinition() != null;
        if (hasDefinition) {
            Definition definition = attribute.getDefinition();
            String kind = definition.getType();
            String desc = "";
            String unit = definition.getUnit();
            // Index 0 is used for "<", 2 for ">" and 1 for anything else, including a null or
            // missing operator.
            String opDesc[] = {"小于", "等于", "大于"};
            if ("int".equals(kind) || "float".equals(kind)) {
                // Only for LocalTemperature: a value outside the definition's min–max range is
                // shown divided by 100 with integer division, e.g. 2650 against a range of 5–35 is
                // shown as 26.
                if (TextUtils.equals(attribute.getAttributeKey(), "LocalTemperature")) {
                    if (attribute.getAttributeValue().floatValue() > definition.getMax().floatValue() ||
                            attribute.getAttributeValue().floatValue() < definition.getMin().floatValue()) {
                        int comparedIndex = TextUtils.equals("<", compare) ? 0 : TextUtils.equals(">", compare) ? 2 : 1;
                        StringBuilder sb = new StringBuilder();
                        sb.append(epName)
                                .append(": ").append(name)
                                .append(": ").append(opDesc[comparedIndex])
                                .append(": ").append(attribute.getAttributeValue().intValue() / 100)
                                .append(unit);
                        return sb.toString();
                    }
                }
                // Values inside the range, and every other numeric attribute, are shown as stored,
                // followed by the unit.
                int comparedIndex = TextUtils.equals("<", compare) ? 0 : TextUtils.equals(">", compare) ? 2 : 1;
                StringBuilder sb = new StringBuilder();
                sb.append(epName)
                        .append(": ").append(name)
                        .append(": ").append(opDesc[comparedIndex])
                        .append(": ").append(attribute.getAttributeValue())
                        .append(unit);
                return sb.toString();

            } else if ("bool".equals(kind)) {
                List<BoolOption> boolValues = definition.getBoolValues();
                // As in describeTask, the last matching option wins and no match leaves the
                // description "".
                for (BoolOption boolOption : boolValues) {
                    if (boolOption.getKey() == value.intValue()) {
                        desc = boolOption.getDesc();
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append(epName)
                        .append(": ").append(name)
                        .append(": ").append(desc);
                return sb.toString();
            } else {
                List<EnumOption> enumValues = definition.getEnumValues();
                for (EnumOption enumOption : enumValues) {
                    if (enumOption.getKey() == value.intValue()) {
                        desc = enumOption.getDesc();
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append(epName)
                        .append(": ").append(name)
                        .append(": ").append(desc);
                return sb.toString();
            }
        }
        // With no definition there is nothing to format, so the text stored on the trigger is
        // used.
        return trigger.getTriggerDescription();
    }

    /**
     * 描述告警类型的触发器
     */
    private static String describeReportTrigger(Trigger trigger) {
        try {
            DeviceReport report = trigger.getTriggerData().getReport();
            List<OutputData> outputData = report.getOutputData();
            if (outputData == null) {
                // Reports without output data are shown only as "endpoint：report".
                return report.getEndpointName() + "：" + report.getReportName();
            }

            String desc = "";
            // Only the first output's enum options are checked, and the loop stops at the first
            // key that matches; an empty output list throws, and the catch then falls back to the
            // stored description.
            List<EnumOption> enumValues = outputData.get(0).getDefinition().getEnumValues();
            for (EnumOption option : enumValues) {
                if (option.getKey() == (report.getReportValue()).intValue()) {
                    desc = option.getDesc();
                    break;
                }
            }
            return report.getEndpointName() + "：" + report.getReportName() + " " + desc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trigger.getTriggerDescription();
    }

    /**
     * 温控器的温度值进行修正
     */
    public static void fixThermostatTemperature(@Nullable String productKey, EndpointInfo info) {
        // An empty product key falls back to the endpoint's own product id.
        if (TextUtils.isEmpty(productKey)) {
            productKey = info.getProductId();
        }
        // Only the two product keys listed here are corrected; every other product returns
        // unchanged.
        boolean canValid = TextUtils.equals("A5f7RkwbAAH", productKey) ||
                TextUtils.equals("a10dJCwEM0H", productKey);
        if (!canValid) return;
        String epName = info.getEndpointName();
        String deviceType = info.getDeviceType();
        // This check lets an endpoint through by its name or by its device type, but the check
        // below then requires the device type to be Thermostat, so the name alone is not enough.
        boolean isValid = TextUtils.equals("空调", epName) ||
                TextUtils.equals("Thermostat", deviceType);
        if (!isValid) return;

        List<Function> functions = info.getFunctions();
        if (!TextUtils.equals("Thermostat", deviceType)) {
            return;
        }
        try {
            for (Function function : functions) {
                List<FunctionSpec> params = function.getParams();
                String functionKey = function.getFunctionKey();
                String[] split = functionKey.split("_");
                // The function key must have at least three "_"-separated parts; the third is the
                // function name, e.g. "ep_cluster_LocalTemperature". A shorter key throws, and the
                // catch then skips the rest of the functions.
                String funcName = split[2];
                if (TextUtils.equals(funcName, "LocalTemperature")) {
                    Definition definition = params.get(0).getDefinition();
                    // Changes the shared definition in place with integer division by 100, e.g.
                    // max 3500 becomes 35. A second call on the same info divides again (35
                    // becomes 0), so it must run only once per loaded endpoint.
                    definition.setMax(definition.getMax().intValue() / 100);
                    definition.setMin(definition.getMin().intValue() / 100);
                    definition.setDefaultValue(definition.getDefaultValue().intValue() / 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否数值类型
     */
    public static boolean isNumericType(String kind) {
        // Used by navigateToConditionDetail to decide whether a comparison is kept as a
        // ComparedValue.
        return "int".equals(kind) || "float".equals(kind) || "double".equals(kind);
    }

    /**
     * 获取用户角色
     */
    public static int getUserRole() {
        // Reads the role of the house the house service currently holds.
        return AppServices.getHouseService().getHouse().getRole();
    }

    public static void openEditScene(long houseId, long smartId, String sceneType) {
        NavigationUtils.navigateToDeepLinkWithOptions(R.string.deeplink_edit_scene,
                NavigationUtils.buildSlideNavOptions());
        // Passes the real scene id where openAddScene passes -1L.
        loadSceneData(houseId, smartId, sceneType);
    }

    /**
     * 编辑设备联动的条件，编辑或查看时调用，跳转到条件参数页面
     */
    public static void navigateToConditionDetail(
            NavController nController, Trigger currentTrigger, int index) {
        // A negative index means no selected item, the same -1 that resetSceneData sets, so
        // nothing happens.
        if (index < 0 || currentTrigger == null) return;
        try {
            Bundle arguments = new Bundle();
            TriggerData triggerData = currentTrigger.getTriggerData();
            SelectedEndpointDetail model = SelectedEndpointDetail.create();
            List<SelectedFuncDetail> list = new ArrayList<>();

            StringBuilder funcKeys = new StringBuilder();
            String endpointKey = "", endpointName = "";
            SelectedFuncDetail detail = null;
            String triggerType = currentTrigger.getTriggerType();
            if (TriggerType.deviceAttribute.name().equals(triggerType)) {
                Attribute attribute = triggerData.getAttribute();
                endpointKey = attribute.getEndpointKey();
                endpointName = attribute.getEndpointName();
                funcKeys
                        .append(attribute.getEndpointKey())
                        .append("_")
                        .append(attribute.getClusterKey())
                        .append("_")
                        .append(attribute.getAttributeKey());
                detail = new SelectedFuncDetail();
                detail.setCode(endpointName);
                Definition definition = attribute.getDefinition();
                // With no operator the raw value is restored. With an operator, numeric kinds, or
                // an attribute without a definition, get a ComparedValue, so describeFuncDetail
                // shows the operator; other kinds keep the raw value.
                if (TextUtils.isEmpty(attribute.getCompare())) {
                    detail.setExtra(attribute.getAttributeValue());
                } else {
                    // ComparedValue
                    if (definition == null || isNumericType(definition.getType())) {
                        detail.setExtra(new ComparedValue(attribute.getAttributeValue(),
                                attribute.getCompare(), ""));
                    } else {
                        detail.setExtra(attribute.getAttributeValue());
                    }
                }
            } else if (TriggerType.weather.name().equals(triggerType)) {
                // Weather and timing triggers have no endpoint function to edit, so this method
                // does not navigate for them.
                return;
            } else if (TriggerType.timing.name().equals(triggerType)) {
                return;
            } else {
                DeviceReport report = triggerData.getReport();
                endpointKey = report.getEndpointKey();
                endpointName = report.getEndpointName();
                funcKeys
                        .append(report.getEndpointKey())
                        .append("_")
                        .append(report.getClusterKey())
                        .append("_")
                        .append(report.getReportKey());
                detail = new SelectedFuncDetail();
                detail.setCode(endpointName);
                detail.setExtra(report.getReportValue());
            }
            list.add(detail);
            model.putFunctions(funcKeys.toString(), list);
            SceneDisplayData data = new SceneDisplayData(true);
            // The condition screen opens with the data disabled, while navigateToTaskDetail opens
            // the task screen with it enabled.
            data.setEnabled(false);
            data.setSelectedIndex(index);
            data.setCurrentTrigger(currentTrigger);

            arguments.putParcelable("SceneDisplayData", data);
            arguments.putParcelable("SelectedEndpointDetail", model);
            arguments.putString("endpointKey", endpointKey);
            arguments.putString("endPointName", endpointName);
            nController.navigate(R.id.conditionfuncdetailsfrag, arguments,
                    NavigationUtils.buildSlideNavOptions());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 编辑设备联动类型的任务，编辑或查看时调用 */
    public static void navigateToTaskDetail(
            NavController nController, TaskModel currentTask, int index) {
        if (index < 0 || currentTask == null) return;
        try {
            Bundle arguments = new Bundle();
            TaskModelData taskData = currentTask.getData();

            SelectedEndpointDetail model = SelectedEndpointDetail.create();
            List<SelectedFuncDetail> list = new ArrayList<>();

            StringBuilder funcKeys = new StringBuilder();
            String endpointKey = "", endpointName = "";
            // A command task gets one detail per argument key parsed from its JSON arguments; any
            // other type is read as an attribute task with a single detail.
            if (TaskType.deviceCommand.name().equals(currentTask.getType())) {
                TaskModelCommand command = taskData.getCommand();
                endpointKey = command.getEndpointKey();
                endpointName = command.getEndpointName();
                funcKeys
                        .append(command.getEndpointKey())
                        .append("_")
                        .append(command.getClusterKey())
                        .append("_")
                        .append(command.getCommandKey());
                SelectedFuncDetail detail;
                // If the argument JSON is empty the parse gives null, and the function key is then
                // stored with an empty detail list.
                Map<String, Object> data = new Gson().fromJson(
                        command.getCommandArgs(),
                        new TypeToken<Map<String, Object>>() {
                        }.getType());
                if (data != null) {
                    for (String key : data.keySet()) {
                        detail = new SelectedFuncDetail();
                        detail.setCode(endpointName);
                        detail.setName(key);
                        detail.setExtra(data.get(key));
                        list.add(detail);
                    }
                }
            } else {
                Attribute attribute = taskData.getAttribute();
                endpointKey = attribute.getEndpointKey();
                endpointName = attribute.getEndpointName();
                funcKeys
                        .append(attribute.getEndpointKey())
                        .append("_")
                        .append(attribute.getClusterKey())
                        .append("_")
                        .append(attribute.getAttributeKey());

                SelectedFuncDetail detail = new SelectedFuncDetail();
                detail.setCode(endpointName);
                detail.setExtra(attribute.getAttributeValue());
                list.add(detail);
            }
            model.putFunctions(funcKeys.toString(), list);

            SceneDisplayData data = new SceneDisplayData(true);
            data.setEnabled(true);
            data.setSelectedIndex(index);
            data.setCurrentTask(currentTask);

            arguments.putParcelable("SceneDisplayData", data);
            arguments.putParcelable("SelectedEndpointDetail", model);
            arguments.putString("endpointKey", endpointKey);
            arguments.putString("endPointName", endpointName);
            nController.navigate(R.id.funcdetailsfrag, arguments, NavigationUtils.buildSlideNavOptions());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void navigateToEdit(NavController nController, SceneDisplayData data) {
        // An editable scene goes back to the edit screen already on the stack; a read-only one
        // opens a new edit screen after everything above the graph's start is popped.
        boolean asReadOnly = data.isReadOnly();
        if (!asReadOnly) {
            SmartSceneUtils.popToEdit(nController, data);
        } else {
            NavOptions navOptions = new NavOptions.Builder()
                    .setExitAnim(R.anim.slide_out_anim)
                    .setEnterAnim(R.anim.slide_enter_anim)
                    .setPopExitAnim(R.anim.pop_out_anim)
                    .setPopEnterAnim(R.anim.pop_enter_anim)
                    .setPopUpTo(R.id.scene_nav_graph, false)
                    .build();
            Bundle arguments = new Bundle();
            arguments.putParcelable("SceneDisplayData", data);
            nController.navigate(R.id.editsmartfrag, arguments, navOptions);
        }
    }

    /**
     * 通过NavController从设备功能页面打开功能参数页面
     */
    public static void navigateToDeviceFuncs(NavController nController, String from,
                                             EndpointInfo info, SelectedEndpointDetail detail) {
        Bundle arguments = new Bundle();
        String endpointKey = info.getEndpointKey();
        List<Function> functions = info.getFunctions();
        arguments.putString("endpointKey", endpointKey);
        arguments.putString("endPointName", info.getEndpointName());
        arguments.putParcelableArrayList("functions",
                (ArrayList<? extends Parcelable>) functions);
        arguments.putParcelable("SelectedEndpointDetail", detail);
        // Only the action value of Tca opens the task function screen; any other value, including
        // null, opens the condition screen.
        nController.navigate(TextUtils.equals(Tca.action.name(), from) ?
                        R.id.action_devicefuncfrag_to_funcdetailsfrag :
                        R.id.action_devicefuncfrag_to_conditionfuncdetailsfrag,
                arguments,
                NavigationUtils.buildSlideNavOptions());
    }

    /**
     * 重置选中索引，当前任务和触发器置空
     */
    public static void resetSceneData(SceneDisplayData data) {
        if (data != null) {
            // Sets -1, which the navigateTo*Detail methods treat as no selection, and clears the
            // current task and trigger so the next add is not taken for an edit.
            data.setSelectedIndex(-1);
            data.setCurrentTask(null);
            data.setCurrentTrigger(null);
        }
    }

    public static void loadSceneData(long houseId, long smartId, String sceneType) {
        Bundle arguments = new Bundle();
        arguments.putLong("houseId", houseId);
        arguments.putLong("smartId", smartId);
        arguments.putString("sceneType", sceneType);
        // The bundle is handed to the shared view model, which ties scene loading to
        // obtainViewModel's caching and observer cleanup.
        SceneShareViewModel viewModel = obtainViewModel();
        viewModel.setBundle(arguments);
    }

    public static void showAddConditionPopup(Context context, NavController nController,
                                             Bundle arguments, int conditionCount,
                                             boolean hasTimingTriggerType) {
        // At 10 or more conditions a toast is shown and the popup is not opened.
        if (conditionCount >= 10) {
            ToastUtils.showToast(R.string.condition_limit);
            return;
        }
        Bundle args = new Bundle();
        // Copies the caller's arguments into a new Bundle, so adding the CreateSceneModel flag
        // does not change the caller's Bundle.
        args.putAll(arguments);
        args.putBoolean("CreateSceneModel", true);
        AddSmartConditionPopup popup = new AddSmartConditionPopup(context, nController, args);
        popup.setHasTimingType(hasTimingTriggerType);
        new XPopup.Builder(context)
                .isDarkTheme(true)
                .asCustom(popup)
                .show();
    }

    /**
     * 添加任务弹出框
     */
    public static void showAddTaskPopup(Context context, NavController nController,
                                        Bundle arguments, int taskCount,
                                        @Nullable Observer<SceneDisplayData> resultObserver) {
        // At 150 or more tasks a toast is shown and the popup is not opened.
        if (taskCount >= 150) {
            ToastUtils.showToast(R.string.task_limit);
            return;
        }
        Bundle args = new Bundle();
        args.putAll(arguments);
        args.putBoolean("CreateSceneModel", true);
        AddSmartTaskPopup popup = new AddSmartTaskPopup(context, nController, args);
        popup.setSelectedListener(new AddSmartTaskPopup.SelectionListener() {
            @Override
            public void onSelected(int code, Bundle bundle) {
                // The observer is called only when the popup reports code 2 and an observer was
                // passed; other codes are ignored here.
                if (code == 2 && resultObserver != null) {
                    SceneDisplayData data = bundle.getParcelable("SceneDisplayData");
                    resultObserver.onChanged(data);
                }
            }
        });
        new XPopup.Builder(context)
                .isDarkTheme(true)
                .asCustom(popup)
                .show();
    }
}
