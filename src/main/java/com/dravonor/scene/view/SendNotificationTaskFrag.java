/*
 * Screen for a send-notification task. The user toggles a single check row, and on confirm a
 * notification TaskModel is built and handed back toward the scene create and edit screen. If a
 * task was passed in under "model", it replaces that task inside the "models" list. Otherwise the
 * new task is added through one of three routes, chosen by which arguments are present. The
 * arguments bundle itself is passed on to the next destination.
 */
package com.dravonor.scene.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavOptions;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.TaskModelData;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragSendNotificationBinding;
import com.dravonor.scene.enums.TaskType;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.util.SmartSceneUtils;

import java.util.ArrayList;

/**
 * 发送消息任务
 */
public class SendNotificationTaskFrag extends BaseFragment<PlaceholderViewModel, FragSendNotificationBinding> {
    /**
     * Toggled by the check row. While it is false, confirm is refused with a toast.
     */
    private boolean checked = false;
    /**
     * Taken from the "model" argument; a non-null value selects the replace path instead of the
     * add path.
     */
    private TaskModel savedTask;//已存在的任务

    //创建发送通知任务
    private TaskModel buildTaskModel() {
        // Creates a fresh task with a new empty TaskModelData. Its type is notification, and its
        // description follows checked.
        TaskModel taskModel = TaskModel.createNewTaskModel();
        TaskModelData targetModelData = new TaskModelData();
        taskModel.setData(targetModelData);
        taskModel.setType(TaskType.notification.name());
        taskModel.setDescription(getString(checked ? R.string.button_open : R.string.button_close));
        return taskModel;
    }

    //更新发送通知任务
    private void updateTaskAndNavigate() {
        Bundle bundle = requireArguments();
        var taskList = bundle.<TaskModel>getParcelableArrayList("models");
        TaskModel newTaskModel = buildTaskModel();
        // indexOf matches by TaskModel.equals. If the saved task is not found, the method returns
        // without navigating.
        int savedIndex = taskList.indexOf(savedTask);
        if (savedIndex < 0) return;
        // Replacing at the old index keeps the task in the same place in the list.
        taskList.set(savedIndex, newTaskModel);
        //跳转场景编辑/创建
        NavOptions navOptions = new NavOptions.Builder().setExitAnim(R.anim.slide_out_anim)
                .setEnterAnim(R.anim.slide_enter_anim)
                .setPopExitAnim(R.anim.pop_out_anim)
                .setPopEnterAnim(R.anim.pop_enter_anim)
                .setPopUpTo(R.id.createsmartfrag, true).build();
        // Pops up to and including the existing create screen, so a fresh one opens with these
        // arguments instead of a second one being stacked.
        getNavController().navigate(R.id.createsmartfrag, bundle, navOptions);
    }

    //添加发送通知任务
    private void addTaskAndNavigate() {
        Bundle bundle = requireArguments();
        TaskModel taskModel = buildTaskModel();
        ArrayList<TaskModel> taskModels = new ArrayList<>();
        SceneDisplayData sceneData = bundle.getParcelable("SceneDisplayData");
        // Three routes are possible: a SceneDisplayData argument, an existing "models" list, or
        // neither.
        if (sceneData != null) {
            // Opened from the new editor's task popup: handed back as DelayExecuteFrag does.
            taskModels.add(taskModel);
            // A read-only scene gets its task list replaced by this single task; otherwise the
            // task becomes the scene's current task.
            if (sceneData.isReadOnly()) sceneData.setTasks(taskModels);
            else sceneData.setCurrentTask(taskModel);
            SmartSceneUtils.navigateToEdit(getNavController(), sceneData);
            return;
        }
        if (bundle.containsKey("models")) {
            // Appends to the list that was passed in and writes it back, then reopens the create
            // screen in place of the one on the back stack.
            taskModels = bundle.getParcelableArrayList("models");
            NavOptions navOptions = new NavOptions.Builder().setExitAnim(R.anim.slide_out_anim)
                    .setEnterAnim(R.anim.slide_enter_anim)
                    .setPopExitAnim(R.anim.pop_out_anim)
                    .setPopEnterAnim(R.anim.pop_enter_anim)
                    .setPopUpTo(R.id.createsmartfrag, true).build();
            taskModels.add(taskModel);
            bundle.putParcelableArrayList("models", taskModels);
            getNavController().navigate(R.id.createsmartfrag, bundle, navOptions);
        } else {
            // First task: a new one-item list, reached through this fragment's own action with
            // slide animations and no pop-up.
            taskModels.add(taskModel);
            bundle.putParcelableArrayList("models", taskModels);
            getNavController().navigate(R.id.action_sendnotificationtaskfrag_to_createsmartfrag, bundle,
                    NavigationUtils.buildSlideNavOptions());
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        viewBinding.titleBar.getViewBinding().flRight.setVisibility(View.INVISIBLE);
        viewBinding.titleBar.getViewBinding().flComplete.setVisibility(View.VISIBLE);
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (!checked) {
                    ToastUtils.showToast(R.string.please_choose_reminder_method);
                } else {
                    if (savedTask != null) {
                        updateTaskAndNavigate();
                    } else {
                        addTaskAndNavigate();
                    }
                }
            }
        });
        viewBinding.titleBar.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel just goes back without building or storing any task.
                popBack();
            }
        });
    }


    private void initViews() {
        savedTask = requireArguments().getParcelable("model");
        // The icon is synced to checked here and again on every toggle.
        viewBinding.ivSelected.setImageResource(checked ? R.drawable.ic_check : R.drawable.ic_uncheck);
        viewBinding.checkContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                checked = !checked;
                viewBinding.ivSelected.setImageResource(checked ? R.drawable.ic_check : R.drawable.ic_uncheck);
            }
        });
        initTitleBar();
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViews();
    }
}
