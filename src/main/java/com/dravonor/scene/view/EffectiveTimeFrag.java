/*
 * A screen for choosing when a smart scene is effective: a time-of-day slot and a set of repeat
 * weekdays. setupViews reads a SceneDisplayData from the arguments and seeds timeType, repeatDays
 * and selectedDays from its Effiective. The slot rows, the BottomPopup for custom ranges and the
 * weekday PickListLayout then update that shared state and the labels. The title bar's complete
 * button packs the state into a new Effiective, stores it on displayData and navigates to the edit
 * page. BottomPopup must have its views assigned in addInnerContent before its onCreate seeds the
 * pickers from setTimeRange's value.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.common.bean.response.smart.Effiective;
import com.dravonor.common.databinding.LayoutPickListItemBinding;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.picklist.PickListCallback;
import com.dravonor.common.widget.picklist.PickListLayout;
import com.dravonor.common.widget.picklist.SelectionValidator;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragEffiectiveTimeBinding;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.util.SmartSceneUtils;
import com.dravonor.scene.vm.TimingHomeVM;
import com.dravonor.widget.timepicker.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * 生效时间
 * 按天重复选择，周期选择
 */
public class EffectiveTimeFrag extends BaseFragment<PlaceholderViewModel, FragEffiectiveTimeBinding> {
    // 时间范围 00:00-23:59 全天， 06：30-19：00 白天 19:00-06:30 夜间
    private final String[] timeRanges = {"00:00-23:59", "06:30-19:00", "19:00-06:30"};

    // 时间段类型 全天 白天 夜间
    private final String[] timeTypeLabels = {"全天", "白天", "夜间"};

    // 已经选择的星期
    private final Set<Integer> selectedDays = new HashSet<>();
    /**
     * Index here is the pick-list position, and the same index selects the stored number in
     * weekdayValues.
     */
    private final String[] weekdayNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Stored value per position: position 0 (Monday) is 2 and position 6 (Sunday) is 1. The preset
     * strings below are written in this order.
     */
    private final Integer[] weekdayValues = {2, 3, 4, 5, 6, 7, 1};
    private final String workdayNames = "周一,周二,周三,周四,周五";//工作日
    /**
     * Compared as an exact string against the joined values, so the entries must appear in this
     * order to match.
     */
    private final String workdayValues = "2,3,4,5,6";//工作日

    private final String weekendNames = "周六,周日";//周末
    /**
     * Positions 5 and 6, in that order, join to "7,1", which matches this preset.
     */
    private final String weekendValues = "7,1";//周末

    private final String allWeekdayNames = "周一,周二,周三,周四,周五,周六,周日";//全部
    /**
     * Also the fallback list that selectDays ticks when it gets null or an empty string.
     */
    private final String allWeekdayValues = "2,3,4,5,6,7,1";//全部

    // 重复天
    private String repeatDays;

    /**
     * Values 0 to 2 index timeRanges and timeTypeLabels. 3 takes its range from customTimeDesc.
     * The popup's cancel handler sets -1 when no custom text exists, and the complete button then
     * does nothing.
     */
    private int timeType = 0;//时间端标识 0:全天 1:白天 2:夜间 3:定制
    /**
     * Parcelable read from the arguments, updated on complete and passed on to the edit page.
     */
    private SceneDisplayData displayData;
    /**
     * Set by the popup's confirm. From then on the custom label is no longer reloaded from the
     * saved Effiective, and the popup reopens with the label's range.
     */
    private boolean timeChanged;//是否已选择过时间段

    /**
     * 根据选择的位置更新重复天
     */
    private void updateRepeatDaysText(List<Integer> positionList) {
        // Seven ticked positions mean every day. Any other count is joined in the list's own
        // order, e.g. positions [0,2] give repeatDays "2,4" and label "周一,周三". An empty list
        // leaves both strings empty.
        if (positionList.size() != weekdayValues.length) {
            StringBuilder showBuilder = new StringBuilder();
            StringBuilder dbBuilder = new StringBuilder();
            for (int position = 0; position < positionList.size(); position++) {
                Integer integer = positionList.get(position);
                dbBuilder.append(weekdayValues[integer]);
                showBuilder.append(weekdayNames[integer]);
                if (position < positionList.size() - 1) {
                    showBuilder.append(",");
                    dbBuilder.append(",");
                }
            }
            repeatDays = dbBuilder.toString();

            // TextUtils.equals compares the StringBuilder's characters with the String, so no
            // toString is needed here.
            if (TextUtils.equals(workdayValues, dbBuilder)) {//周一至周五
                viewBinding.periodValue.setText(R.string.working_day);
            } else {//判断是否为自定义的周
                // E.g. positions [5,6] build "7,1" and show the weekend label instead of the
                // joined names.
                if (TextUtils.equals(weekendValues, dbBuilder)) {
                    viewBinding.periodValue.setText(R.string.weekend);
                } else {
                    viewBinding.periodValue.setText(showBuilder.toString());
                }
            }
        } else {//全部
            // Stored in the canonical order whatever order the positions came in.
            repeatDays = allWeekdayValues;
            viewBinding.periodValue.setText(R.string.cycle_everyday);
        }
    }

    private void setupTitleBar() {
        // The right icon is hidden and the complete text shown, so the complete text is what
        // triggers the listener below.
        viewBinding.titleBar.getViewBinding().ivRight.setVisibility(View.INVISIBLE);
        viewBinding.titleBar.getViewBinding().tvComplete.setVisibility(View.VISIBLE);

        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {

            @Override
            protected void onThrottledClick(View v) {
                // A timeType of -1 means nothing is chosen, so no Effiective is built.
                if (timeType < 0) {
                    return;
                }
                Effiective effiective = new Effiective();
                // Preset types take the fixed range, e.g. type 2 gives "19:00-06:30". Custom takes
                // the label up to its first space, e.g. "08:00-17:30".
                effiective.setTime(timeType != 3 ? timeRanges[timeType] : viewBinding.customTimeDesc.getText().toString().split(" ")[0]);
                effiective.setRepeatDays(repeatDays);
                // The city id is always "1" here.
                effiective.setCityId("1");
                effiective.setType(timeType);
                // Replacing the Effiective on displayData means the edit page gets the new choice.
                displayData.setEffective(effiective);
                //调转到编辑页面
                SmartSceneUtils.navigateToEdit(getNavController(), displayData);
            }
        });

        // Cancel leaves displayData untouched.
        viewBinding.titleBar.setCancelClickListener(v -> popBack());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the getViewModel(TimingHomeVM.class) call in setupViews.
        removeViewModel(TimingHomeVM.class);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViews();
    }

    private void hideTimePanel() {
        // Only hides the list. showDayPicker clears and rebuilds its children the next time it
        // opens.
        viewBinding.periodList.setVisibility(View.GONE);
        viewBinding.periodArrow.setImageResource(R.drawable.ic_arrow_right_white);
        viewBinding.periodArrow.setAlpha(0.5f);
    }

    private void setupViews() {
        // The title bar is wired before displayData is read. Its click handler reads displayData
        // only when clicked.
        setupTitleBar();

        // 初始化已有时间选择
        displayData = requireArguments().getParcelable("SceneDisplayData");
        Effiective current = Objects.requireNonNull(displayData).getEffective();
        if (current != null) {
            // Restores the saved slot and days. showRepeatDays fills the period label and the
            // selectedDays positions.
            timeType = current.getType();
            repeatDays = current.getRepeatDays();
            showRepeatDays();
        } else {
            // With nothing saved, the default is every day in 1-to-7 order. showRepeatDays also
            // treats that order as every day.
            repeatDays = "1,2,3,4,5,6,7";
            viewBinding.periodValue.setText(R.string.cycle_everyday);
            // Null makes selectDays tick all seven positions.
            selectDays(null);
        }
        // Runs after timeType is set, so a fresh screen shows type 0 (all day) checked.
        updateTypeSelection();

        // 时间段点击
        viewBinding.allDayContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Preset slots clear the custom label. If a range was confirmed earlier, picking
                // custom again shows an empty label instead of the saved one.
                timeType = 0;
                updateTypeSelection();
                viewBinding.customTimeDesc.setText("");
            }
        });
        viewBinding.daytimeContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                timeType = 1;
                updateTypeSelection();
                viewBinding.customTimeDesc.setText("");
            }
        });
        viewBinding.atNightContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                timeType = 2;
                updateTypeSelection();
                viewBinding.customTimeDesc.setText("");
            }
        });
        viewBinding.customTimeContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Until a custom range is confirmed, updateTypeSelection for type 3 refills
                // customTimeDesc from the saved effective time.
                timeType = 3;
                // The custom row is checked before the popup opens, so cancelling must undo it in
                // the cancel handler below.
                updateTypeSelection();
                // 定制时间选择逻辑
                BottomPopup bottomPopup = new BottomPopup(requireContext());
                bottomPopup.setConfirmListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(@NonNull View view) {
                        timeChanged = true;
                        // The result has the form "HH:MM-HH:MM", built by the popup's confirm
                        // handler before this listener runs.
                        String time = bottomPopup.getResult();
                        String desc = bottomPopup.getEndDescText();
                        viewBinding.customTimeDesc.setText(time);
                        // timeValue mirrors the custom label, as in updateTypeSelection for type
                        // 3.
                        viewBinding.timeValue.setText(viewBinding.customTimeDesc.getText());
                    }
                });
                bottomPopup.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no custom text the selection falls back to none (-1). Otherwise the
                        // earlier custom range stays selected.
                        timeType = TextUtils.isEmpty(viewBinding.customTimeDesc.getText()) ? -1 : 3;
                        updateTypeSelection();
                    }
                });
                String time;
                // After a confirm the popup reopens at the label's range. Before that it opens at
                // the saved time, which may be a preset such as "06:30-19:00". An empty string
                // makes the popup default to 00:00-23:59.
                if (timeChanged) {
                    time = viewBinding.customTimeDesc.getText().toString().split(" ")[0];
                } else {
                    time = current == null ? "" : current.getTime();
                }
                bottomPopup.setTimeRange(time);
                // Back press and outside touch are disabled, so the popup closes only through its
                // confirm or cancel buttons, and one of their listeners always runs.
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isDarkTheme(true)
                        .asCustom(bottomPopup)
                        .show();
            }
        });

        //执行日点击
        viewBinding.period.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换星期选择面板
                if (viewBinding.periodList.getVisibility() == View.VISIBLE) {
                    // A second tap on the period row collapses the open list.
                    hideTimePanel();
                } else {
                    showDayPicker();
                }
            }
        });

        // Obtained here and removed again in onDestroy.
        TimingHomeVM timingHomeVM = getViewModel(TimingHomeVM.class);
        timingHomeVM.timingIds.observe(this, new Observer<List<Integer>>() {
            @Override
            public void onChanged(List<Integer> integers) {
            }
        });

    }

    /**
     * 展示选择的日期
     */
    private void showRepeatDays() {
        // Parsing errors are caught and printed, leaving the period label and selectedDays as they
        // were. A null repeatDays and an empty one both end up here.
        try {
            // Removing spaces lets "2, 3" compare equal to "2,3".
            String current = repeatDays.replace("? *", "").replace(" ", "");
            //周一至周日
            if (TextUtils.equals(allWeekdayValues, current)) {//全部
                viewBinding.periodValue.setText(R.string.cycle_everyday);
                selectDays(allWeekdayValues);
            } else {
                if (TextUtils.equals(allWeekdayValues, current)) {
                    viewBinding.periodValue.setText(R.string.cycle_everyday);
                    selectDays(allWeekdayValues);
                } else if (TextUtils.equals("1,2,3,4,5,6,7", current)) {
                    viewBinding.periodValue.setText(R.string.cycle_everyday);
                    selectDays(allWeekdayValues);
                } else if (TextUtils.equals(workdayValues, current)) {//周一至周五
                    viewBinding.periodValue.setText(R.string.working_day);
                    selectDays(workdayValues);
                } else {//判断是否为自定义的周
                    if (TextUtils.equals(weekendValues, current)) {
                        viewBinding.periodValue.setText(R.string.weekend);
                        selectDays(weekendValues);
                    } else {
                        // Custom sets are shown by name, e.g. "2,4" maps to positions 0 and 2 and
                        // shows "周一,周三".
                        String[] weeks = current.split(",");
                        List<Integer> weekValuesList = new ArrayList<>(Arrays.asList(weekdayValues));
                        StringBuilder builder = new StringBuilder();
                        for (String week : weeks) {
                            // A value outside 1 to 7 gives -1, and the array access throws, which
                            // the catch below absorbs.
                            int position = weekValuesList.indexOf(Integer.parseInt(week));
                            builder.append(weekdayNames[position]);
                            builder.append(",");
                        }
                        // Drops the trailing comma that the loop appends after the last name.
                        viewBinding.periodValue.setText(builder.substring(0, builder.length() - 1));
                        selectDays(current);
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Exactly one of the four check icons is set for types 0 to 3, and timeValue gets the matching
     * text.
     */
    private void updateTypeSelection() {
        if (timeType == 0) {//全天
            viewBinding.ivAllDay.setImageResource(R.drawable.ic_check);
            viewBinding.ivDaytime.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivAtNight.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivCustomTime.setImageResource(R.drawable.ic_uncheck);
            viewBinding.timeValue.setText(timeTypeLabels[0]);
        } else if (timeType == 1) {//白天
            viewBinding.ivAllDay.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivDaytime.setImageResource(R.drawable.ic_check);
            viewBinding.ivAtNight.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivCustomTime.setImageResource(R.drawable.ic_uncheck);
            viewBinding.timeValue.setText(timeTypeLabels[1]);
        } else if (timeType == 2) {//夜间
            viewBinding.ivAllDay.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivDaytime.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivAtNight.setImageResource(R.drawable.ic_check);
            viewBinding.ivCustomTime.setImageResource(R.drawable.ic_uncheck);
            viewBinding.timeValue.setText(timeTypeLabels[2]);
        } else if (timeType == 3) {//定制
            viewBinding.ivAllDay.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivDaytime.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivAtNight.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivCustomTime.setImageResource(R.drawable.ic_check);
            // Until a popup result is confirmed, the custom label is reloaded from the saved
            // Effiective. With nothing saved it is empty.
            Effiective current = displayData.getEffective();
            if (!timeChanged) {
                viewBinding.customTimeDesc.setText(current == null ? "" : current.getTime());
            }
            // For custom, timeValue shows whatever the label holds, which may be empty.
            viewBinding.timeValue.setText(viewBinding.customTimeDesc.getText());
        } else {//未选择
            // Any other value, in practice -1 after a cancelled custom pick, unchecks all four
            // rows and blanks the value.
            viewBinding.ivAllDay.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivDaytime.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivAtNight.setImageResource(R.drawable.ic_uncheck);
            viewBinding.ivCustomTime.setImageResource(R.drawable.ic_uncheck);
            viewBinding.timeValue.setText("");
        }
    }

    /**
     * 初始化选择的天
     */
    private void selectDays(String selected) {
        // Adds to selectedDays without clearing it first. Both callers run during setup, while the
        // set is still empty.
        String[] weeks;
        // Null or empty input ticks all seven days.
        if (TextUtils.isEmpty(selected)) {
            weeks = allWeekdayValues.split(",");
        } else {
            weeks = selected.split(",");
        }
        List<Integer> weekValuesList = new ArrayList<>(Arrays.asList(weekdayValues));
        for (String week : weeks) {
            // indexOf compares by equals on the boxed value, so 1 finds position 6. A value
            // outside 1 to 7 is skipped, and a non-numeric one throws NumberFormatException.
            int position = weekValuesList.indexOf(Integer.parseInt(week));
            if (position >= 0) {
                selectedDays.add(position);
            }
        }
    }

    private void showDayPicker() {
        viewBinding.periodList.setVisibility(View.VISIBLE);//周列表
        viewBinding.periodArrow.setImageResource(R.drawable.ic_solid_arrow_down);
        viewBinding.periodArrow.setAlpha(1.0F);

        // Clearing first keeps repeated openings from stacking a second divider and list.
        viewBinding.periodList.removeAllViews();

        Context context = requireContext();
        //展示头部分割线
        View periodListLabel = new View(context);
        // A full-width hairline 0.32dp high, inset 15dp on each side, separates the header from
        // the day rows.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 0.32f));
        layoutParams.leftMargin = DensityUtils.dp2px(context, 15);
        layoutParams.rightMargin = DensityUtils.dp2px(context, 15);
        layoutParams.bottomMargin = DensityUtils.dp2px(context, 10);
        periodListLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e5e5_20));
        viewBinding.periodList.addView(periodListLabel, layoutParams);

        List<String> weekList = new ArrayList<>(Arrays.asList(weekdayNames));
        // Read as a string and parsed with Boolean.parseBoolean. It defaults to "true", and any
        // other text, including a missing value's replacement, turns the limiter off only when it
        // is not "true".
        String needLimiter = requireArguments().getString("needLimiter", String.valueOf(true));

        // 创建星期选择列表
        SelectionValidator selectionValidator = new SelectionValidator() {
            @Override
            public boolean isSelectable(int currentSelectedCount, boolean isCurrentSelected) {
                // Rejects only when the tapped item is not selected and at most one is ticked,
                // showing a toast. E.g. count 1 gives false with a toast, and count 3 gives true.
                if (!isCurrentSelected && currentSelectedCount <= 1) {
                    ToastUtils.showToast(getString(R.string.least_choose, "1"));
                    return false;
                } else {
                    return true;
                }
            }
        };

        PickListLayout pickList = new PickListLayout<String>(context);
        pickList.setBeforeClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Always passes false as isCurrentSelected, so the toast appears whenever one or
                // no day is ticked.
                boolean canSelect = selectionValidator.isSelectable(pickList.getPositionList().size(), false);
                if (Boolean.parseBoolean(needLimiter) && canSelect) {
                    // removePosition runs only with the limiter on and more than one day ticked.
                    pickList.removePosition(position);
                }
            }
        });
        pickList.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String day = weekdayNames[position];
                // repeatDays and the period label are rebuilt from the list's current positions on
                // every tap.
                updateRepeatDaysText(pickList.getPositionList());
                selectedDays.clear();
                // Mirrors the ticks so a reopened panel starts from the same positions.
                selectedDays.addAll(pickList.getPositionList());
            }
        });

        pickList.setDataWithValidator(weekList, new PickListCallback<String>() {

            @Override
            public boolean isSingleChoice() {
                // Multiple days may be ticked at once.
                return false;
            }

            @Override
            public Set<Integer> getInitialPositions() {
                // Initial ticks come from the positions filled by selectDays or the last click.
                return selectedDays;
            }

            @Override
            public String getItemText(String item) {
                return item;
            }

            @Override
            public void initItemView(LayoutPickListItemBinding binding) {
                // Each row is 45dp high with its text inset 15dp.
                binding.getRoot().getLayoutParams().height = DensityUtils.dp2px(context, 45);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.name.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dp2px(context, 15);
                binding.name.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            }
        }, Boolean.parseBoolean(needLimiter) ? selectionValidator : null);
        //展示周列表
        viewBinding.periodList.addView(pickList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A bottom sheet with four pickers for a start and end time. Its own listeners keep the two
     * time labels and the same-day or next-day label in step, and its confirm stores "start-end"
     * in result before calling the fragment's listener.
     */
    private static class BottomPopup extends BottomPopupView {
        private TextView startTimeView;
        private TextView endTimeView;
        private TextView endDescView;
        private NumberPicker startHourPicker;
        private NumberPicker startMinutePicker;
        private NumberPicker endHourPicker;
        private NumberPicker endMinutePicker;
        /**
         * Null until confirm is pressed.
         */
        private String result;
        /**
         * Read only in onCreate, so it must be set before the popup is shown.
         */
        private String timeRange;
        private OnClickListener confirmListener;
        private OnClickListener cancelListener;

        public BottomPopup(@NonNull Context context) {
            super(context);
        }

        public String getResult() {
            return result;
        }

        public String getEndDescText() {
            // The text comes from updateNextDayLabel. Until a picker changes, it is whatever the
            // layout defines.
            return endDescView.getText().toString();
        }

        public void setTimeRange(String timeRange) {
            this.timeRange = timeRange;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.effiective_time_bottom_popup;
        }

        public void setCancelListener(OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
        }

        public void setConfirmListener(OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        private String getStartTime() {
            // An empty or null range starts the pickers at 00:00.
            if (TextUtils.isEmpty(timeRange)) {
                return "00:00";
            } else {
                // Takes the part before the dash, e.g. "19:00-06:30" gives "19:00".
                return timeRange.split("-")[0];
            }
        }

        private String getEndTime() {
            if (TextUtils.isEmpty(timeRange)) {
                return "23:59";
            } else {
                // Takes the part after the dash. A range with no dash throws
                // ArrayIndexOutOfBoundsException here.
                return timeRange.split("-")[1];
            }
        }

        /**
         * This seeds the four pickers and both labels from timeRange and then wires the picker and
         * button listeners. It dereferences the view fields that addInnerContent() assigns.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            String startTime = getStartTime();
            String[] split = startTime.split(":");
            startTimeView.setText(startTime);
            // E.g. "19:00" sets hour 19 and minute 0. Leading zeros are accepted by parseInt.
            startHourPicker.setValue(Integer.parseInt(split[0]));
            startMinutePicker.setValue(Integer.parseInt(split[1]));
            String endTime = getEndTime();
            endTimeView.setText(endTime);
            String[] endTimeArray = endTime.split(":");
            endHourPicker.setValue(Integer.parseInt(endTimeArray[0]));
            // The next-day label is not updated here. It changes only when a picker moves.
            endMinutePicker.setValue(Integer.parseInt(endTimeArray[1]));

            //设置开始时间
            StringBuilder builder = new StringBuilder();
            startHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    builder.setLength(0);
                    // Zero-pads single digits, e.g. hour 7 and minute 5 give "07:05".
                    if (newVal <= 9) {
                        builder.append("0");
                    }
                    builder.append(newVal).append(":");
                    int currentMinute = startMinutePicker.getValue();
                    if (currentMinute <= 9) {
                        builder.append(0);
                    }
                    builder.append(currentMinute);
                    startTimeView.setText(builder);
                    // Called after the label is set, because updateNextDayLabel parses both
                    // labels' text.
                    updateNextDayLabel();
                }
            });

            startMinutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    builder.setLength(0);
                    // The hour comes from the other picker, so changing only the minute keeps the
                    // current hour.
                    int value = startHourPicker.getValue();
                    if (value <= 9) {
                        builder.append("0");
                    }
                    builder.append(value).append(":");
                    if (newVal <= 9) {
                        builder.append(0);
                    }
                    builder.append(newVal);
                    startTimeView.setText(builder);
                    updateNextDayLabel();
                }
            });

            //设置结束时间
            endHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    builder.setLength(0);
                    if (newVal <= 9) {
                        builder.append("0");
                    }
                    builder.append(newVal).append(":");
                    int currentMinute = endMinutePicker.getValue();
                    if (currentMinute <= 9) {
                        builder.append(0);
                    }
                    builder.append(currentMinute);
                    endTimeView.setText(builder);
                    updateNextDayLabel();
                }
            });
            endMinutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    builder.setLength(0);
                    // Same formatting as the start pickers, written to the end label.
                    int value = endHourPicker.getValue();
                    if (value <= 9) {
                        builder.append("0");
                    }
                    builder.append(value).append(":");
                    if (newVal <= 9) {
                        builder.append(0);
                    }
                    builder.append(newVal);
                    endTimeView.setText(builder);
                    updateNextDayLabel();
                }
            });
            //设置确认和取消
            findViewById(R.id.tv_confirm).setOnClickListener(new ThrottledClickListener() {

                @Override
                protected void onThrottledClick(@NonNull View view) {
                    String startTime = startTimeView.getText().toString();
                    String endTime = endTimeView.getText().toString();
                    int start = Integer.parseInt(startTime.replace(":", ""));
                    int end = Integer.parseInt(endTime.replace(":", ""));
                    // Stored before the listener runs, so the fragment's getResult sees the new
                    // range.
                    result = startTime + "-" + endTime;
                    if (confirmListener != null) {
                        confirmListener.onClick(view);
                    }
                    // Dismissed only after the listener has run.
                    dismiss();
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new ThrottledClickListener() {

                @Override
                protected void onThrottledClick(@NonNull View view) {
                    if (cancelListener != null) {
                        // The fragment's cancel listener decides whether the custom row stays
                        // selected.
                        cancelListener.onClick(view);
                    }
                    dismiss();
                }
            });
        }


        /**
         * 更新跨天展示
         */
        private void updateNextDayLabel() {
            String startTime = startTimeView.getText().toString();
            String endTime = endTimeView.getText().toString();
            // Times are compared as HHMM numbers, e.g. 19:00 against 06:30 gives 1900 against 630,
            // so the end falls on the next day. Equal times count as the same day.
            int start = Integer.parseInt(startTime.replace(":", ""));
            int end = Integer.parseInt(endTime.replace(":", ""));
            endDescView.setText(start > end ? R.string.next_day : R.string.same_day);
        }

        /**
         * This inflates the popup layout and assigns every view field used by onCreate() and
         * updateNextDayLabel(). Those fields are assigned nowhere else.
         */
        @Override
        protected void addInnerContent() {
            // Inflating with the container as parent but not attaching gives the view layout
            // params that are then cast and resized.
            View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            int padding = DensityUtils.dp2px(getContext(), 8);
            // The sheet spans the screen width minus 8dp on each side.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels - padding * 2;
            view.setLayoutParams(layoutParams);
            bottomPopupContainer.addView(view);
            // A negative Y offset of the same 8dp lifts the sheet off the bottom edge.
            popupInfo.offsetY = -padding;
            startTimeView = findViewById(R.id.startTime);
            endTimeView = findViewById(R.id.endTime);
            startHourPicker = findViewById(R.id.startHourNumberPicker);
            startMinutePicker = findViewById(R.id.startMinuteNumberPicker);
            endHourPicker = findViewById(R.id.endHourNumberPicker);
            endMinutePicker = findViewById(R.id.endMinuteNumberPicker);
            endDescView = findViewById(R.id.endDesc);
        }
    }
}
