/*
 * Lets the user pick a time of day and a repeat rule for a timing trigger, then stores it as a
 * cron string on the scene data passed in the arguments. initView sets up the title bar, then the
 * listeners, then initSceneData, which reads SceneDisplayData and any current trigger's cron to
 * preset the hour and minute pickers, selectedDays and the frequency label. Weekday choices come
 * from the inline day list built by expandDayList and createDayRow, or from
 * TimingHomeVM.timingIds, and both go through updateDaysText, which keeps cronExpression in step
 * with the visible label. On Complete, adjustOnceDate may move a one-off date to tomorrow, the
 * picked hour and minute are prefixed to cronExpression, and saveTrigger writes the Trigger and
 * opens the scene editor.
 */
package com.dravonor.scene.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.response.smart.TriggerData;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragTimingHomeBinding;
import com.dravonor.scene.enums.TriggerType;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.util.SmartSceneUtils;
import com.dravonor.scene.vm.TimingHomeVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TimingHomeFrag extends BaseFragment<PlaceholderViewModel, FragTimingHomeBinding> {

    /**
     * Filled in setupListeners and read by initSceneData, so setupListeners must run first.
     */
    private Bundle arguments;
    /**
     * Scene being edited, unparcelled from the "SceneDisplayData" argument; while it is null,
     * saveTrigger does nothing and no trigger is written.
     */
    private SceneDisplayData sceneData;
    /**
     * Copied from the "CreateSceneModel" argument, default false, in initSceneData.
     */
    private boolean createSceneModel;
    /**
     * Display names Monday through Sunday; index i here pairs with cronWeekValues[i], and the same
     * indices 0-6 are what selectedDays and timingIds hold.
     */
    private final String[] weekDayNames = new String[]{"周一","周二","周三","周四","周五","周六","周日"};
    /**
     * Cron day-of-week value for each entry of weekDayNames: Monday is 2 up to Saturday 7, and
     * Sunday is 1.
     */
    private final Integer[] cronWeekValues = new Integer[]{2, 3, 4, 5, 6, 7, 1};
    /**
     * Compared exactly against the names joined from selected indices, so working days and weekend
     * are only recognised when the days are joined in Monday-first order.
     */
    private final String allDaysText = "周一,周二,周三,周四,周五,周六,周日";
    private final String workingDaysText = "周一,周二,周三,周四,周五";
    private final String weekendText = "周六,周日";
    /**
     * Indices 0-6 of checked days; initSceneData seeds it from the stored cron, each day row
     * toggles it, and createDayRow reads it to draw the initial check state.
     */
    private final Set<Integer> selectedDays = new HashSet<>();
    /**
     * Tail of the cron after the seconds, minute and hour fields: either "day month ?" for a
     * one-off trigger, e.g. "15 6 ?", or "? * " plus comma-separated day-of-week values, e.g. "? *
     * 2,3,4,5,6".
     */
    private String cronExpression;

    /**
     * setupListeners has to run before initSceneData because it assigns the arguments field that
     * initSceneData reads.
     */
    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 初始化标题栏
        setupTitleBar();
        // 初始化点击事件与监听
        this.setupListeners();
        // 初始化场景数据与滚轮控件
        this.initSceneData();
    }

    /**
     * Shows only the Complete text on the right, then ties Complete to building and saving the
     * trigger and Cancel to popBack.
     */
    private void setupTitleBar() {
        // 设置标题栏右侧仅显示完成按钮
        this.viewBinding.titleBar.getViewBinding().ivRight.setVisibility(View.INVISIBLE);
        this.viewBinding.titleBar.getViewBinding().tvComplete.setVisibility(View.VISIBLE);

        // 设置标题栏居中显示
        this.viewBinding.titleBar.setTitleWeight(1);

        // 设置标题栏颜色
        this.viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.white));
        this.viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));

        // 设置完成按钮点击事件
        this.viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            // Turns the picker values into a full cron; for example 18:04 on working days gives "0
            // 04 18 ? * 2,3,4,5,6", with the nickname built from the timed string.
            @Override
            protected void onThrottledClick(View v) {
                // 处理数据
                String hour = String.valueOf(viewBinding.hourPicker.getValue());
                // Pads to two digits so the nickname reads 09:05 and the HHmm text handed to
                // adjustOnceDate has a fixed shape.
                if (hour.length() == 1){
                    hour = "0" + hour;
                }
                String minute = String.valueOf(viewBinding.minutePicker.getValue());
                if (minute.length() == 1){
                    minute = "0" + minute;
                }
                String timed = hour + ":" + minute;

                TriggerData triggerData = new TriggerData();

                // Must run before the cron is assembled, because it may rewrite cronExpression to
                // tomorrow's date for a one-off time that has already passed today.
                adjustOnceDate(hour + minute);
                triggerData.setCron("0 " + minute + " " + hour + " " + cronExpression);
                // 触发器别名 - 定时: 18:04
                triggerData.setNickName(getString(R.string.timed) + ": " + timed);

                Bundle arguments = requireArguments();

                saveTrigger(arguments, triggerData, timed);
            }
        });
        // 设置取消按钮点击事件
        this.viewBinding.titleBar.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
    }

    private void collapseDayList() {
        viewBinding.periodContainer.setVisibility(View.GONE);
        viewBinding.arrow.setImageResource(R.drawable.ic_arrow_right_white);
        viewBinding.arrow.setAlpha(0.5f);
    }

    /**
     * Wraps the cron data in a timing Trigger whose description is the HH:mm text, stores it on
     * sceneData and opens the scene editor with that scene.
     */
    private void saveTrigger(Bundle arguments, TriggerData triggerData, String timed) {
        if (sceneData == null) return;

        // 创建Trigger对象, 构建model数据
        Trigger trigger = new Trigger();
        trigger.setTriggerType(TriggerType.timing.name());
        trigger.setTriggerDescription(timed);
        trigger.setTriggerData(triggerData);

        // A read-only scene has its trigger list replaced by a one-element list holding this
        // trigger; otherwise only the current trigger is swapped.
        if (sceneData.isReadOnly()) {
            ArrayList<Trigger> triggers = new ArrayList<>();
            triggers.add(trigger);
            this.sceneData.setTriggers(triggers);
        } else {
            // 更新当前触发器
            sceneData.setCurrentTrigger(trigger);
        }
        SmartSceneUtils.navigateToEdit(getNavController(), sceneData);
    }

    /**
     * 调整一次性触发日期
     * @param timed 选择的时间
     */
    private void adjustOnceDate(String timed) {
        // 获取重复模式
        String repeat = viewBinding.frequency.getText().toString();
        // Only a one-off repeat, detected by comparing the frequency label with the once string,
        // carries a date that may need moving.
        if (!getString(R.string.once).equals(repeat)){
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Builds the current time as an HHmm number without padding the hour, e.g. 9:05 gives
        // "905"; parsed as integers, a chosen 0930 becomes 930 and still compares correctly
        // against it.
        String currentTime = hour + "" + (minute < 10 ? "0" + minute : minute);
        // 以 HHmm 数值比较所选时间与当前时间，已过则改为次日
        if (Integer.parseInt(timed) > Integer.parseInt(currentTime)){
            return;
        }
        // Reached when the chosen time is not later than now, an exact match included: at 18:10,
        // picking 18:04 gives 1804 <= 1810, so the date moves to tomorrow; Calendar.add rolls over
        // month ends, e.g. 31 January becomes "1 2 ?".
        calendar.add(Calendar.DATE, 1);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        cronExpression  = (day + " " + month + " ?");
    }

    /**
     * Ties a tap on the repeat row to opening or closing the inline day list, and subscribes to
     * weekday indices posted on TimingHomeVM.timingIds.
     */
    private void setupListeners() {
        this.arguments = requireArguments();

        viewBinding.optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the list is already open closes it instead of rebuilding it.
                if (viewBinding.periodContainer.getVisibility() == View.VISIBLE) {
                    collapseDayList();
                    return;
                }
                String repeatText = viewBinding.frequency.getText().toString();
                String once = getResources().getString(R.string.once);
                String everyday = getResources().getString(R.string.cycle_everyday);

                Bundle args = new Bundle();
                if (TextUtils.equals(repeatText, once)){
                    repeatText = "";
                } else if (TextUtils.equals(repeatText, everyday)) {
                    repeatText = allDaysText;
                }
                args.putString("value", repeatText);
                expandDayList();
            }
        });

        // 接收周期选择页回传的星期索引
        TimingHomeVM viewModel = getViewModel(TimingHomeVM.class);
        // Each posted index list goes through updateDaysText, which rewrites both cronExpression
        // and the frequency label.
        viewModel.timingIds.observe(this, new Observer<List<Integer>>() {
            @Override
            public void onChanged(List<Integer> integers) {
                updateDaysText(integers);
            }
        });
    }

    /**
     * 初始化滚轮控件和数据
     */
    private void initSceneData() {
        // Presets the screen from the current trigger's cron; with no trigger the pickers take the
        // current time, and with a cron that is not in the weekly form the result is a one-off
        // dated today.
        this.sceneData = arguments.getParcelable("SceneDisplayData");
        // Without scene data nothing is preset and cronExpression stays null, which is harmless
        // only because saveTrigger returns early in the same case.
        if (this.sceneData == null){
            return;
        }
        Trigger trigger = this.sceneData.getCurrentTrigger();
        boolean createSceneModel = arguments.getBoolean("CreateSceneModel", false);
        this.createSceneModel = createSceneModel;
        if (trigger == null) {
            // 添加异常处理, 没有触发器数据将默认一次性

            // 获取当前日期，时间
            this.cronExpression = getCurrentDateText();
            viewBinding.frequency.setText(R.string.once);

            this.setCurrentTime();
            return;
        }
        // Fields are split on single spaces: index 1 is the minute and index 2 the hour, so "0 04
        // 18 ? * 2,3" sets 18 and 4.
        String cron = trigger.getTriggerData().getCron();
        String[] values = cron.split(" ");
        viewBinding.hourPicker.setValue(Integer.parseInt(values[2]));
        viewBinding.minutePicker.setValue(Integer.parseInt(values[1]));

        String dayOfMonth = values[3];
        String dayOfWeek = values[4];
        // A "?" in field 3 or a "*" in field 4 marks the weekly form written by this screen.
        if (TextUtils.equals("?", dayOfMonth) || TextUtils.equals("*",dayOfWeek)){
            // Takes the text after "* ", the day-of-week list, e.g. "2,3" from "0 04 18 ? * 2,3".
            String day = cron.split("\\* ")[1];
            String[] split = day.split(",");
            // Reverse lookup from cron day value to weekDayNames index: value 2 gives index 0
            // (Monday), value 1 gives index 6 (Sunday).
            List<Integer> cronDays = Arrays.asList(cronWeekValues);
            if (split.length == 0){
                // 添加异常处理, 没有触发器数据将默认一次性
                this.cronExpression = getCurrentDateText();
                viewBinding.frequency.setText(R.string.once);
                return;
            }
            // Seven entries count as every day without checking their values, and all seven
            // indices are marked selected.
            if (split.length == 7){
                this.cronExpression = "? * " + "2,3,4,5,6,7,1";
                viewBinding.frequency.setText(R.string.cycle_everyday);
                selectedDays.addAll(Arrays.asList(0, 1, 2, 3, 4, 5, 6));
            } else {
                StringBuilder days = new StringBuilder();
                for (int i = 0; i < split.length; i++) {
                    int position = cronDays.indexOf(Integer.parseInt(split[i]));
                    selectedDays.add(position);
                    days.append(weekDayNames[position]);
                    if (i < split.length - 1){
                        days.append(",");
                    }
                }
                // Keeps the day list as written in the stored cron rather than rebuilding it from
                // the indices.
                this.cronExpression = "? * " + day;
                String text = days.toString();
                // An exact match of the joined names switches to the working-day or weekend label,
                // e.g. values "7,1" give Saturday,Sunday and the weekend text.
                if (TextUtils.equals(workingDaysText, text)){
                    text = getString(R.string.working_day);
                } else if (TextUtils.equals(weekendText, text)){
                    text = getString(R.string.weekend);
                }
                viewBinding.frequency.setText(text);
            }
            return;
        }
        // 添加异常处理, 没有触发器数据将默认一次性
        this.cronExpression = getCurrentDateText();
        viewBinding.frequency.setText(R.string.once);
    }

    /**
     * 设置当前时间为默认值
     */
    private void setCurrentTime() {
        // Presets both pickers to the device's current hour on the 0-23 clock and its minute.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        viewBinding.hourPicker.setValue(hour);
        viewBinding.minutePicker.setValue(minute);
    }

    /**
     * 获取当前日期，Calendar#MONTH 从0开始
     * @return 当前日期
     */
    private String getCurrentDateText() {
        // Builds the one-off cron tail for today, e.g. 15 June gives "15 6 ?".
        Calendar calendar = Calendar.getInstance();
        int date = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，需要加1

        return date + " " + month + " ?";
    }

    // region 星期选择相关 ---------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 展开星期列表，添加一个星期列表栏（包含头部）
     */
    private void expandDayList() {
        // Rebuilds the list from scratch on every expansion: a 0.32dp divider, then a 5dp spacer
        // and a row for each of the seven days, then an 8dp footer, with check states taken from
        // selectedDays.
        viewBinding.periodContainer.setVisibility(View.VISIBLE);
        viewBinding.arrow.setImageResource(R.drawable.ic_arrow_down_white);
        viewBinding.arrow.setAlpha(1f);
        
        // 清空之前的视图
        viewBinding.periodContainer.removeAllViews();
        
        // 添加头部
        Context context = requireContext();
        View headerView = new View(context);
        headerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e5e5_20));
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 0.32f)
        );
        headerParams.leftMargin = DensityUtils.dp2px(context, 16);
        headerParams.rightMargin = DensityUtils.dp2px(context, 16);
        viewBinding.periodContainer.addView(headerView, headerParams);
        
        for (int i = 0; i < weekDayNames.length; i++) {
            String day = weekDayNames[i];
            
            // 添加间隔
            View spacerView = new View(context);
            spacerView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, 5)
            ));
            // 消耗点击事件
            spacerView.setOnClickListener(v -> {});
            viewBinding.periodContainer.addView(spacerView);
            
            // 添加星期项
            View dayView = createDayRow(day, i);
            viewBinding.periodContainer.addView(dayView);
        }
        // 添加列表尾部
        View footerView = new View(context);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 8)
        ));
        // 消耗点击事件
        footerView.setOnClickListener(v -> {});
        viewBinding.periodContainer.addView(footerView);
    }
    
    /**
     * 创建单个星期项视图
     * @param day 星期名称
     * @param position 索引位置
     * @return 创建的星期项视图
     */
    private View createDayRow(String day, int position) {
        // Builds one 40dp row with the day name on the left and a 20dp check icon on the right; a
        // tap flips that day in selectedDays and refreshes the frequency label and cronExpression.
        Context context = requireContext();
        FrameLayout dayRow = new FrameLayout(context);
        dayRow.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 40)
        ));
        
        // 添加文本
        TextView dayText = new TextView(context);
        dayText.setText(day);
        dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dayText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        textParams.leftMargin = DensityUtils.dp2px(context, 15);
        dayRow.addView(dayText, textParams);
        
        // 添加选择指示器（单选按钮或复选框）
        ImageView selectionIndicator = new ImageView(context);
        int resource = selectedDays.contains(position) ? R.drawable.ic_check : R.drawable.ic_uncheck;
        selectionIndicator.setImageResource(resource);
        // The indicator's selected flag holds the row's state, and the click handler reads that
        // flag to decide whether to add or remove the day.
        selectionIndicator.setSelected(selectedDays.contains(position));
        // 保存指示器引用，方便在点击处理器中使用
        final ImageView indicator = selectionIndicator;
        
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                DensityUtils.dp2px(context,20),
                DensityUtils.dp2px(context,20)
        );
        indicatorParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        indicatorParams.rightMargin = DensityUtils.dp2px(context, 15);
        dayRow.addView(indicator, indicatorParams);
        
        // 设置点击事件
        dayRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean current = indicator.isSelected();
                if (current) {
                    selectedDays.remove(position);
                } else {
                    selectedDays.add(position);
                }
                int iconRes = current ? R.drawable.ic_uncheck : R.drawable.ic_check;
                indicator.setImageResource(iconRes);
                indicator.setSelected(!current);
                // The list handed to updateDaysText follows HashSet iteration order, which sets
                // the order of days in both the label and the cron.
                ArrayList<Integer> list = new ArrayList<>(selectedDays);
                updateDaysText(list);
            }
        });
        
        return dayRow;
    }

    /**
     * 更新重复时间描述
     * @param timingIds 星期索引
     */
    private void updateDaysText(List<Integer> timingIds) {
        // An empty selection turns the trigger back into a one-off dated today.
        if (timingIds.size() == 0){
            this.cronExpression = getCurrentDateText();
            viewBinding.frequency.setText(R.string.once);
            return;
        }
        // Exactly seven indices count as every day, written with the fixed Monday-first values
        // 2,3,4,5,6,7,1.
        if (timingIds.size() == 7){
            this.cronExpression = "? * " + "2,3,4,5,6,7,1";
            viewBinding.frequency.setText(R.string.cycle_everyday);
            return;
        }
        // Each index i adds weekDayNames[i] to the label and cronWeekValues[i] to the cron, in
        // list order: [5, 6] gives "? * 7,1" and Saturday,Sunday.
        StringBuilder days = new StringBuilder();
        StringBuilder cronValues = new StringBuilder();
        for (int i = 0; i < timingIds.size(); i++) {
            Integer index = timingIds.get(i);
            cronValues.append(cronWeekValues[index]);
            days.append(weekDayNames[index]);
            if (i < timingIds.size() - 1){
                days.append(",");
                cronValues.append(",");
            }
        }
        this.cronExpression = "? * " + cronValues;
        String text = days.toString();
        // Only an exact, ordered match switches to the working-day or weekend wording; any other
        // set shows the joined names.
        if (TextUtils.equals(workingDaysText, text)){
            text = getString(R.string.working_day);
        } else if (TextUtils.equals(weekendText, text)){
            text = getString(R.string.weekend);
        }
        viewBinding.frequency.setText(text);
    }
    
    // endregion -------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onDestroy() {
        super.onDestroy();
        SmartSceneUtils.resetSceneData(this.sceneData);
        removeViewModel(TimingHomeVM.class);
    }
}
