/*
 * Builds a do-not-disturb period from a start and end time chosen on four number pickers, repeat
 * days returned by a day-picker screen, and devices returned by a device-selection screen, then
 * sends it through MessageSettingVM.addPeriod. Choices live in fields updated by picker listeners
 * and by two fragment results registered on the activity's FragmentManager, "device_type_selected"
 * and "daysStatus". The time labels hold HH:mm text and are read back both to decide whether the
 * end falls on the next day and to build the period string. On submit the devices are grouped by
 * house into a JSON list, and success pops back.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.mine.MessageDeviceType;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.house.request.ScheduleRequest;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragAddNoDisturbanceBinding;
import com.dravonor.mine.vm.MessageSettingVM;
import com.dravonor.widget.timepicker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AddNoDisturbanceFrag extends BaseFragment<MessageSettingVM, FragAddNoDisturbanceBinding> {

    /**
     * Compared against MessageDeviceType names to choose the device label and whether a device
     * list is required on submit.
     */
    private String selectedDeviceType = MessageDeviceType.ALL.getName();
    /**
     * The four time parts are kept as two-digit strings so they can be joined straight into
     * "HH:mm" labels.
     */
    private String startHour = "00";  // 初始化开始小时为 00
    private String startMinute = "00"; // 初始化开始分钟为 00
    private String endHour = "00";  // 初始化结束小时为 00
    private String endMinute = "00"; // 初始化结束分钟为 00
    /**
     * weekdayNames and dayNumbers are indexed by the same zero-based position from the days
     * result, so index 0 gives the first name and day 1.
     */
    private final String[] weekdayNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Comma-separated day numbers sent as the first addPeriod argument; defaults to all seven
     * days.
     */
    private String selectedDaysCsv = "1,2,3,4,5,6,7";
    private final Integer[] dayNumbers = {1, 2, 3, 4, 5, 6, 7};
    /**
     * Passed to the day picker when the repeat label reads "every day", so all seven days show as
     * selected.
     */
    private final String allWeekdaysText = "周一,周二,周三,周四,周五,周六,周日";
    /**
     * Replaced as a whole by the device-selection result; its devices are grouped by house on
     * submit.
     */
    private ArrayList<DeviceBean> selectedDevices = new ArrayList<>();

    /**
     * Returns the current wall-clock time formatted as 24-hour "HH:mm" in the default locale.
     */
    private String currentTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // 使用 SimpleDateFormat 格式化当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Start and end are both set to now, so the first day comparison finds them equal and shows
     * the same-day label. Padding example: 9:05 gives "09" and "05", label "09:05".
     */
    private void initTimePickers() {
        String currentTime = currentTime();
        String[] parts = currentTime.split(":");
        int currentHour = Integer.parseInt(parts[0]);
        int currentMinute = Integer.parseInt(parts[1]);

        // 设置开始时间    确保小时和分钟显示为两位数
        startHour = (currentHour < 10) ? "0" + currentHour : String.valueOf(currentHour);
        startMinute = (currentMinute < 10) ? "0" + currentMinute : String.valueOf(currentMinute);

        // 设置结束时间为当前时间
        endHour = startHour;
        endMinute = startMinute;

        // 更新文本显示
        viewBinding.startTimeValue.setText(startHour + ":" + startMinute);
        viewBinding.endTimeValue.setText(endHour + ":" + endMinute);

        // 设置初始值为当前时间
        viewBinding.startHourPicker.setValue(currentHour);
        viewBinding.startMinutePicker.setValue(currentMinute);
        viewBinding.endHourPicker.setValue(currentHour);
        viewBinding.endMinutePicker.setValue(currentMinute);



    }


    /**
     * Passing this as lifecycle owner means device results are delivered only while the fragment
     * is at least started.
     */
    private void initListeners() {
        // 使用FragmentResultListener来接收设备类型和设备信息
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        supportFragmentManager.setFragmentResultListener(
                "device_type_selected", // 结果的key
                this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        // Both keys are read from the same result, then the label is refreshed
                        // from the new type.
                        selectedDeviceType = result.getString("device_type_args");
                        selectedDevices = result.getParcelableArrayList("device_data_args");
                        updateDeviceLabel();
                    }
                }
        );
        // The time labels must be filled before updateEndDayLabel reads and parses them.
        initTimePickers();
        updateEndDayLabel();
    }
    /**
     * Removing the colon turns each label into an HHMM integer that orders like the time: "23:30"
     * gives 2330 and "06:15" gives 615, and 2330 > 615 shows the next-day label. Equal times count
     * as the same day.
     */
    private void updateEndDayLabel() {
        String startTimeStr = viewBinding.startTimeValue.getText().toString();
        String endTimeStr = viewBinding.endTimeValue.getText().toString();

        int startTime = Integer.parseInt(startTimeStr.replace(":", ""));
        int endTime = Integer.parseInt(endTimeStr.replace(":", ""));

        if (startTime > endTime) {
            viewBinding.endTimeDesc.setText(R.string.next_day);
        } else {
            viewBinding.endTimeDesc.setText(R.string.same_day);
        }
    }
    /**
     * Any type other than ALL, including a null one, shows the some-devices label.
     */
    private void updateDeviceLabel() {
        if (MessageDeviceType.ALL.getName().equals(selectedDeviceType)){
            viewBinding.noDisturbingEquipmentValue.setText(R.string.all_devices);
            return;
        }
        viewBinding.noDisturbingEquipmentValue.setText(R.string.some_devices);
    }

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {

        updateDeviceLabel();
        initListeners();

        viewBinding.noDisturbingEquipmentSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                // The current type is passed so the selection screen can start from it.
                args.putString("message_device_type", selectedDeviceType);
                getNavController().navigate(R.id.action_addNoDisturbanceFrag_to_fragNoDisturbingEquipment,args, NavigationUtils.buildSlideNavOptions());
            }
        });
        viewBinding.repeatSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        viewBinding.startHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int old, int newValue) {
                // Each picker listener pads its new value, rebuilds its label with the stored
                // other half, then recomputes the day label; the other three listeners follow the
                // same pattern.
                startHour = (newValue < 10) ? "0" + newValue : String.valueOf(newValue);
                viewBinding.startTimeValue.setText(startHour + ":" + startMinute);
                updateEndDayLabel();
            }
        });

        viewBinding.startMinutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int old, int newValue) {
                startMinute = (newValue < 10) ? "0" + newValue : String.valueOf(newValue);
                viewBinding.startTimeValue.setText(startHour + ":" + startMinute);
                updateEndDayLabel();

            }
        });

        viewBinding.endHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int old, int newValue) {
                endHour = (newValue < 10) ? "0" + newValue : String.valueOf(newValue);
                viewBinding.endTimeValue.setText(endHour + ":" + endMinute);
                updateEndDayLabel();

            }
        });

        viewBinding.endMinutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int old, int newValue) {
                endMinute = (newValue < 10) ? "0" + newValue : String.valueOf(newValue);
                viewBinding.endTimeValue.setText(endHour + ":" + endMinute);
                updateEndDayLabel();

            }
        });
        // The repeat label is turned back into the text form the day picker takes: "once" becomes
        // empty, "every day" becomes the full weekday list, and any other label is already
        // comma-separated names and is passed as it is.
        viewBinding.repeatSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = viewBinding.repeatValue.getText().toString();
                String once = getResources().getString(R.string.once);
                String cycle_everyday = getResources().getString(R.string.cycle_everyday);
                Bundle bundle = new Bundle();
                if (TextUtils.equals(text, once)) {//执行一次
                    text = "";
                } else if (TextUtils.equals(text, cycle_everyday)) {//每天
                    text = allWeekdaysText;
                }
                NavigationUtils.navigateToDeepLinkWithArgs(R.string.deeplink_scene_timing_period, NavigationUtils.buildSlideNavOptions(),
                        text, String.valueOf(true));

            }
        });
        // The result holds zero-based day indices that must lie within 0 to 6, since they index
        // both arrays directly. Example: [0, 2, 4] gives "1,3,5" and the first, third and fifth
        // names; commas go only between items, and an empty list leaves both strings empty.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("daysStatus", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                ArrayList<Integer> daysList = result.getIntegerArrayList("days");
                // A full list of seven is shown as "every day" instead of listing the names.
                if (daysList.size() == 7){
                    selectedDaysCsv = "1,2,3,4,5,6,7";
                    viewBinding.repeatValue.setText(R.string.cycle_everyday);
                }else {
                    StringBuilder selectedDaysNames = new StringBuilder();
                    StringBuilder selectedDaysNumbers = new StringBuilder();
                    for (int i = 0; i < daysList.size(); i++) {
                        int index = daysList.get(i);
                        selectedDaysNumbers.append(dayNumbers[index]);
                        selectedDaysNames.append(weekdayNames[index]);
                        if (i < daysList.size() - 1) {
                            selectedDaysNames.append(",");
                            selectedDaysNumbers.append(",");
                        }
                    }
                    StringBuilder numbers = selectedDaysNumbers;
                    selectedDaysCsv = numbers+"";
                    viewBinding.repeatValue.setText(selectedDaysNames.toString());
                }

            }
        });



        // Observed with the fragment itself as owner; a successful add simply returns to the
        // previous screen.
        viewModel.addPeriodResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                popBack();
            }
        });
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The period string is start, "-", the day label text and end, e.g. "22:00-" +
                // next-day label + "07:00", so the label's localized text becomes part of the
                // request.
                String startTime = viewBinding.startTimeValue.getText().toString();
                String startDay = viewBinding.endTimeDesc.getText().toString();
                String endTime = viewBinding.endTimeValue.getText().toString();
                String period = startTime + "-" + startDay + endTime;
                // houseMap finds the group for a house id while houseDeviceLists keeps first-seen
                // order. Devices a (house 5), b (house 7), c (house 5) give [5: [a, c], 7: [b]].
                Map<Long, ScheduleRequest.HouseDeviceList> houseMap = new HashMap<>();
                List<ScheduleRequest.HouseDeviceList> houseDeviceLists = new ArrayList<>();
                for (DeviceBean device : selectedDevices) {
                    long houseId = device.getHouseId();
                    ScheduleRequest.HouseDeviceList houseDeviceList = houseMap.get(houseId);
                    if (houseDeviceList == null){
                        houseDeviceList = new ScheduleRequest.HouseDeviceList();
                        houseDeviceList.setHouseId(houseId);
                        houseDeviceList.setHouseDeviceList(new ArrayList<>());
                        houseMap.put(houseId,houseDeviceList);
                        houseDeviceLists.add(houseDeviceList);
                    }
                    houseDeviceList.getHouseDeviceList().add(device.getVirtualId());

                }
                // Only N_ALL requires at least one device; with ALL an empty list serializes as
                // "[]" and is sent.
                if (MessageDeviceType.N_ALL.getName().equals(selectedDeviceType)){
                    if (houseDeviceLists.isEmpty()) {
                        Toast.makeText(requireContext(), R.string.select_undisturbed_device, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Gson turns the grouped list into the JSON string passed as the last argument.
                viewModel.addPeriod(selectedDaysCsv,period,selectedDeviceType,new Gson().toJson(houseDeviceLists));
            }
        });


    }
}
