/*
 * Edits one weather condition and turns the user's choice into a weather Trigger. initView reads
 * the arguments and starts loadWeatherTypeDetail for a weather code. The detail observer stores
 * the result and then builds either a single-choice pick list for enum data or a meter control for
 * any other data. The title bar's right button builds the trigger from whichever control exists.
 * When the screen is opened from CreateSmartFrag, an optional existing trigger preloads the screen
 * and the new trigger is written into the bundle's list. Otherwise the new trigger is posted to
 * ConditionVM.
 */
package com.dravonor.scene.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavOptions;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.response.smart.TriggerData;
import com.dravonor.common.bean.response.smart.WeatherCondition;
import com.dravonor.common.databinding.LayoutPickListItemBinding;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.widget.picklist.PickListBinder;
import com.dravonor.common.widget.picklist.PickListCallback;
import com.dravonor.common.widget.picklist.PickListLayout;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragWeatherTypeDetailBinding;
import com.dravonor.scene.enums.TriggerType;
import com.dravonor.scene.vm.ConditionVM;
import com.dravonor.scene.vm.WeatherFucVM;
import com.dravonor.scene.widget.MeteControlLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WeatherTypeDetailFrag extends BaseFragment<WeatherFucVM, FragWeatherTypeDetailBinding> {
    /**
     * Null until the detail load succeeds, and the right-button click returns early while it is
     * null. Each successful load replaces it.
     */
    private WeatherCondition weatherCondition;
    /**
     * Created only for "enum" data, and buildTrigger reads it only on that path.
     */
    private PickListLayout<WeatherCondition.WeatherOption> pickList;
    /**
     * Created only for data that is not "enum", and buildTrigger reads it only on that path.
     */
    private MeteControlLayout meterLayout;
    /**
     * True only when the "from" argument equals "CreateSmartFrag". It chooses between editing the
     * bundle's trigger list and posting to ConditionVM.
     */
    private boolean fromCreateSmart;
    /**
     * The trigger being edited, from the "alertTrigger" argument, or null when a new one is made.
     * navigateWithTrigger finds it in the list through equals.
     */
    private Trigger alertTrigger;

    /**
     * Parses the data JSON as a NumberOption to get max, min and unit, and replaces everything in
     * bottomContainer with a new meter. A non-empty current value must parse as an int, or
     * parseInt throws NumberFormatException.
     */
    private void setupNumberControl() {
        WeatherCondition.NumberOption numberOption = new Gson().fromJson(weatherCondition.getData(), WeatherCondition.NumberOption.class);
        //创建设置布局
        meterLayout = new MeteControlLayout(requireContext());
        //删除之前的布局
        viewBinding.bottomContainer.removeAllViews();
        viewBinding.bottomContainer.addView(meterLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置表盘范围
        meterLayout.setRange(numberOption.getMax(), numberOption.getMin(), numberOption.getUnit(), 1);
        // 设置表盘当前值
        String currentValue = weatherCondition.getCurrentValue();
        if (!TextUtils.isEmpty(currentValue)) {
            meterLayout.setValue(Integer.parseInt(currentValue));
        }
        // When editing, the stored compare string picks the meter's tab, the reverse of the
        // tab-to-operator mapping in buildTrigger.
        if (alertTrigger != null) {
            String compare = alertTrigger.getTriggerData().getCompare();
            meterLayout.setTabValue(compare);
        }
    }

    /**
     * Parses data as a list of WeatherOption and adds a single-choice pick list with at most one
     * position preselected.
     */
    private void setupEnumList() {
        String data = weatherCondition.getData();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // WeatherOption objects rather than maps.
        Type type = new TypeToken<List<WeatherCondition.WeatherOption>>() {
        }.getType();
        List<WeatherCondition.WeatherOption> options = (List<WeatherCondition.WeatherOption>) new Gson().fromJson(data, type);

        pickList = new PickListLayout<>(requireContext());
        Set<Integer> initialPositions = new HashSet<>();

        String currentValue = weatherCondition.getCurrentValue();
        boolean hasCurrentValue = !TextUtils.isEmpty(currentValue);
        if (hasCurrentValue) {
            for (int i = 0; i < options.size(); i++) {
                WeatherCondition.WeatherOption weatherOption = options.get(i);
                String name = weatherOption.getName();
                // The first option whose name equals the current value is preselected. For
                // example, a match at index 2 gives {2}, and break keeps a later duplicate name
                // from being added.
                if (currentValue.equals(name)) {
                    initialPositions.add(i);
                    break;
                }
            }
        }
        pickList.setData(options, new PickListCallback<WeatherCondition.WeatherOption>() {
            @Override
            public Set<Integer> getInitialPositions() {
                return initialPositions;
            }

            @Override
            public void initItemView(@NonNull LayoutPickListItemBinding binding) {
                PickListBinder.bind(this, binding);
            }

            @Override
            public boolean isSingleChoice() {
                return true;
            }

            @Override
            public String getItemText(@NonNull WeatherCondition.WeatherOption data) {
                return data.getName();
            }
        });
        viewBinding.bottomContainer.addView(pickList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The weather name is read back from the title bar text, so it follows a title taken from the
     * edited trigger. The data type and weather code come from the loaded condition.
     */
    private Trigger buildTrigger() {
        String weatherName = viewBinding.titleBar.getViewBinding().tvTitle.getText().toString();
        String dataType = weatherCondition.getDataType();
        Trigger trigger = Trigger.createNewTrigger();
        TriggerData triggerData = new TriggerData();
        triggerData.setDataType(dataType);
        triggerData.setWeatherName(weatherName);
        triggerData.setWeatherType(weatherCondition.getWeatherCode());
        if ("enum".equals(dataType)) {
            List<WeatherCondition.WeatherOption> selectedData = pickList.getSelectedData();
            WeatherCondition.WeatherOption option = null;
            // With nothing selected, option stays null and the value, compare and description are
            // left unset on the trigger.
            if (selectedData.size() > 0) {
                option = selectedData.get(0);
            }
            if (option != null) {
                triggerData.setWeatherValue(option.getName());
                triggerData.setCompare("=");
                trigger.setTriggerDescription("上海");
            }
        } else {
            triggerData.setWeatherValue(String.valueOf(meterLayout.getValue()));
            // Maps the tab index to an operator: 0 or below gives "<", 1 gives "=", and above 1
            // gives ">". For example, tab 2 yields ">".
            int tabCurrentIndex = meterLayout.getTabCurrentIndex();
            String condition = "=";
            if (tabCurrentIndex <= 0) {
                condition = "<";
            } else if (tabCurrentIndex > 1) {
                condition = ">";
            }
            triggerData.setCompare(condition);
            trigger.setTriggerDescription("上海");
        }
        trigger.setTriggerData(triggerData);
        trigger.setTriggerType(TriggerType.weather.name());
        return trigger;
    }

    /**
     * Changes the "triggers" list inside the given bundle in place, then navigates to
     * createsmartfrag with that same bundle. The bundle must hold that list, or contains is called
     * on null.
     */
    private void navigateWithTrigger(Bundle bundle, Trigger trigger) {
        List<Trigger> triggers = bundle.getParcelableArrayList("triggers");
        // 定义要添加的Fragment
        int fragmentContainerId = R.id.createsmartfrag;
        // 是否清除历史堆栈中的 Fragments
        boolean inclusive = true;

        // setPopUpTo with inclusive true pops the back stack through the existing createsmartfrag
        // entry before the new one is pushed.
        NavOptions navOptions = new NavOptions.Builder()
                .setExitAnim(R.anim.slide_out_anim)
                .setEnterAnim(R.anim.slide_enter_anim)
                .setPopExitAnim(R.anim.pop_out_anim)
                .setPopEnterAnim(R.anim.pop_enter_anim)
                .setPopUpTo(fragmentContainerId, inclusive)
                .build();
        // An edited trigger found in the list is replaced at its own index. When alertTrigger is
        // null or not present, the new trigger is appended.
        if (triggers.contains(alertTrigger)) {
            int i = triggers.indexOf(alertTrigger);
            triggers.set(i, trigger);
        } else {
            triggers.add(trigger);
        }
        getNavController().navigate(fragmentContainerId, bundle, navOptions);
    }

    /**
     * Only the exact string "enum" selects the pick list. Every other data type, including
     * "number" and null, falls through to the meter control.
     */
    private void setupControl() {
        String dataType = weatherCondition.getDataType();
        if ("enum".equals(dataType)) {// 枚举控制
            setupEnumList();
        } else {
            if ("number".equals(dataType)) {// 数值控制

            }
            setupNumberControl();
        }
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        String weatherName = arguments.getString("weatherName");
        viewBinding.titleBar.setTitle(weatherName);
        String weatherCode = arguments.getString("weatherCode");
        String from = arguments.getString("from");

        alertTrigger = arguments.getParcelable("alertTrigger");
        fromCreateSmart = "CreateSmartFrag".equals(from);

        // In the create flow with an existing trigger, that trigger's weather type replaces the
        // weatherCode argument for the load.
        if (fromCreateSmart) {
            if (alertTrigger != null) {
                TriggerData triggerData = alertTrigger.getTriggerData();
                weatherCode = triggerData.getWeatherType();
            }
        }

        viewModel.loadWeatherTypeDetail(weatherCode);
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (weatherCondition == null) {
                    return;
                }
                Trigger trigger = buildTrigger();
                // Outside the create flow the new trigger is posted alone as a one-item list, and
                // the back stack pops through weatherfucfrag.
                if (!fromCreateSmart) {
                    ArrayList<Trigger> arrayList = new ArrayList<>(Collections.singletonList(trigger));
                    getViewModel(ConditionVM.class).triggers.setValue(arrayList);
                    getNavController().popBackStack(R.id.weatherfucfrag, true);
                } else {
                    navigateWithTrigger(arguments, trigger);
                }
            }
        });
        viewModel.weatherTypeDetail.observe(this, new ChangeObserver<WeatherCondition>() {
            @Override
            public void onSuccess(WeatherCondition result) {
                weatherCondition = result;
                // Copies the city, title and saved value from the edited trigger before the
                // control is built. Setting the current value this way makes either setup
                // preselect it.
                if (fromCreateSmart) {
                    if (weatherCondition != null && alertTrigger != null) {
                        {
                            TriggerData triggerData = alertTrigger.getTriggerData();
                            viewBinding.currentCity.setName(alertTrigger.getTriggerDescription());
                            viewBinding.titleBar.setTitle(triggerData.getWeatherName());
                            String weatherValue = triggerData.getWeatherValue();
                            weatherCondition.setCurrentValue(weatherValue);
                        }
                    }
                }
                // Must run after the current value is set, because both setup methods read it
                // while building the control.
                setupControl();
            }
        });
    }
}
