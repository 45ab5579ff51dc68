/*
 * Lets the user pick a delay in hours, minutes and seconds and saves it as a delay task in the
 * SceneDisplayData passed in the arguments. initView sets up the title bar, then loads sceneData,
 * then fills the pickers, in that order because filling reads sceneData. Saving turns the pickers
 * into HH:MM:SS text, rejects an all-zero delay, stores the task and navigates to the scene
 * editor. Destroying the fragment resets the same SceneDisplayData object.
 */
package com.dravonor.scene.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.TaskModelData;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragDelayExecuteBinding;
import com.dravonor.scene.enums.TaskType;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.util.SmartSceneUtils;

import java.util.ArrayList;

public class DelayExecuteFrag extends BaseFragment<PlaceholderViewModel, FragDelayExecuteBinding> {

    private Bundle sceneArgs;
    /**
     * Kept as a field so saving edits it and onDestroy resets that same object.
     */
    private SceneDisplayData sceneData;

    private String buildTimeText() {
        // Each field is zero-padded to two digits, e.g. 1 h 5 min 0 s gives 01:05:00; values of
        // three or more digits are kept whole.
        String hourNumber = String.valueOf(viewBinding.hourNumberPicker.getValue());
        if (hourNumber.length() == 1) {
            hourNumber = "0" + hourNumber;
        }
        String hour = hourNumber;
        String minuteNumber = String.valueOf(viewBinding.minuteNumberPicker.getValue());
        if (minuteNumber.length() == 1) {
            minuteNumber = "0" + minuteNumber;
        }
        String minute = minuteNumber;
        String secondNumber = String.valueOf(viewBinding.secondNumberPicker.getValue());
        if (secondNumber.length() == 1) {
            secondNumber = "0" + secondNumber;
        }
        String second = secondNumber;
        return hour + ":" + minute + ":" + second;
    }

    private void initTitleBar() {
        // The usual left area is hidden and a cancel button shown; cancel pops back without
        // saving.
        viewBinding.titleBar.getViewBinding().flLeft.setVisibility(View.INVISIBLE);
        viewBinding.titleBar.getViewBinding().cancel.setVisibility(View.VISIBLE);
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                saveDelayTask();
            }
        });
        viewBinding.titleBar.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
    }

    private void loadSceneData() {
        sceneArgs = requireArguments();
        sceneData = sceneArgs.getParcelable("SceneDisplayData");
    }

    private void fillTimePickers() {
        // An existing delay such as 00:02:30 is split on colons into 0, 2 and 30, so it needs
        // three numeric parts. With no current task the minute picker starts at 1; with a task but
        // no data the pickers keep their values.
        if (sceneData != null && sceneData.getCurrentTask() != null) {
            TaskModelData data = sceneData.getCurrentTask().getData();
            if (data != null) {
                String delayTime = data.getDelayTime();
                String[] split = delayTime.split(":");
                viewBinding.hourNumberPicker.setValue(Integer.parseInt(split[0]));
                viewBinding.minuteNumberPicker.setValue(Integer.parseInt(split[1]));
                viewBinding.secondNumberPicker.setValue(Integer.parseInt(split[2]));
            }
        } else {
            viewBinding.minuteNumberPicker.setValue(1);
        }
    }

    private TaskModel buildDelayTask(String delayTime) {
        TaskModelData taskModelData = new TaskModelData();
        TaskModel task = TaskModel.createNewTaskModel();
        taskModelData.setDelayTime(delayTime);
        task.setData(taskModelData);
        task.setType(TaskType.delay.name());
        // The delay text doubles as the task description.
        task.setDescription(delayTime);
        task.setData(taskModelData);
        return task;
    }

    private void saveDelayTask() {
        String timeText = buildTimeText();
        // An all-zero delay is refused with a toast and nothing is stored.
        if ("00:00:00".equals(timeText)) {
            ToastUtils.showToast(R.string.please_select_duration);
        } else {
            TaskModel taskModel = buildDelayTask(timeText);
            // A read-only scene gets its whole task list replaced by this single task; otherwise
            // only the current task is replaced.
            if (sceneData.isReadOnly()) {
                ArrayList<TaskModel> taskModels = new ArrayList<>();
                taskModels.add(taskModel);
                sceneData.setTasks(taskModels);
            } else {
                sceneData.setCurrentTask(taskModel);
            }
            SmartSceneUtils.navigateToEdit(getNavController(), sceneData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, after a save as well as after cancel.
        SmartSceneUtils.resetSceneData(sceneData);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initTitleBar();
        loadSceneData();
        fillTimePickers();
    }
}
