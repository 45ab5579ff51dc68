/*
 * Edits an existing one-click scene or automation, or submits the data as a new one when it is
 * marked read-only, and keeps all edit state in the shared displayData object. Route arguments and
 * bundles from SceneShareViewModel seed displayData and start the detail and icon loads. Those
 * load observers count down loadLatch so that a background wait can dismiss the loading dialog and
 * snapshot displayData as JSON, which popBack later compares. Task, condition and effective-time
 * pages send SceneDisplayData back through the share view model, where applyDisplayData merges it
 * and refreshUi re-clones the lists into the local taskModels and triggers that the two adapters
 * show. The title bar action validates input and calls updateSmart or createSmart, and the result
 * observers refresh the calling lists and pop the back stack.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dravonor.common.bean.response.smart.AutomationInfo;
import com.dravonor.common.bean.response.smart.Effiective;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.TaskModelCommand;
import com.dravonor.common.bean.response.smart.TaskModelData;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.response.smart.TriggerData;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ThreadPoolManager;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.scene.R;
import com.dravonor.scene.adapter.SceneModelAdapter;
import com.dravonor.scene.databinding.FragCreateSmartBinding;
import com.dravonor.scene.databinding.SceneTaskListItemBinding;
import com.dravonor.scene.enums.DetailType;
import com.dravonor.scene.enums.TaskType;
import com.dravonor.scene.enums.TriggerLimitEnum;
import com.dravonor.scene.enums.TriggerType;
import com.dravonor.scene.popup.IconBottomListDialog;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.util.SmartSceneUtils;
import com.dravonor.scene.vm.ScenePageVM;
import com.dravonor.scene.vm.SceneShareViewModel;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Keeps two copies of each list: displayData's lists are what gets saved and compared, while
 * taskModels and triggers are Gson clones that the adapters display. Remove buttons write to both
 * copies, and drag handlers write a copy of the adapter order back to displayData.
 */
public class EditSmartFrag extends BaseFragment<ScenePageVM, FragCreateSmartBinding> {
  /**
   * Created in initArguments, the last step of initView. The save action and the detail load show
   * it; result observers, validation failures and waitForLoad dismiss it.
   */
  private LoadingDialog loadingDialog;
  /**
   * Set from the bundle's houseId key when the share view model delivers it. Passed to
   * updateSmart, cast to int for createSmart, and copied into displayData after the detail loads.
   */
  private long houseId;
  /**
   * The edit state that is saved and compared on back. It is replaced by the route argument in
   * initArguments when one is present, then changed in place by merges, text edits and pickers.
   */
  private SceneDisplayData displayData = new SceneDisplayData(false);
  private Bundle routeArgs;
  private SceneModelAdapter<TaskModel> taskAdapter;
  private SceneModelAdapter<Trigger> triggerAdapter;
  private Observer<SceneDisplayData> displayObserver;
  /**
   * Counts pending loads: 2 for a scene (detail and icons) and 1 for an automation. The load
   * observers count it down on success and on failure, waitForLoad blocks on it off the main
   * thread, and onDestroy drains it and clears it.
   */
  private CountDownLatch loadLatch = null;
  /**
   * Adapter-facing clone of displayData's tasks, rebuilt by restoreLists. Item clicks and remove
   * buttons index into it by adapter position.
   */
  private final List<TaskModel> taskModels = new ArrayList<>();
  /**
   * Adapter-facing clone of displayData's triggers, rebuilt by restoreLists and read by
   * hasTimingTrigger and the condition click handlers.
   */
  private final List<Trigger> triggers = new ArrayList<>();
  /**
   * Icon choices for the picker. The icon load appends to it, and refreshViews replaces it with
   * displayData's list whenever it lays out a scene.
   */
  private List<String> iconUrls = new ArrayList<>();
  private boolean returnToSceneList = false;
  /**
   * Name as loaded from the server, used only in the delete dialog title. The edited name lives in
   * the text field and in displayData.
   */
  private String sceneName = "";
  /**
   * JSON snapshot of displayData, taken after loading finishes. It stays empty when no positive
   * smartId was delivered, and popBack then sees no change.
   */
  private String originalJson = "";
  private final Gson gson = new Gson();
  /**
   * Carries work from waitForLoad's pool thread back to the main thread, and delays refreshViews
   * by 200 ms.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * 保存:上传编辑的场景、自动化
   */
  private void saveSmart() {
    // Every return before the view model call runs the same isShow()/dismiss() pair, matching the show() that
    // the iconUrl bar click issues before saving.
    if (!validateInput()) {
      if (loadingDialog.isShow()) {
        loadingDialog.dismiss();
      }
      return;
    }
    // Values come from displayData, not from the local clones, so the saved order is whatever the
    // drag handlers and merges last wrote there. The name is read from the text field instead.
    ArrayList<TaskModel> tasks = displayData.getTasks();
    ArrayList<Trigger> triggers = displayData.getTriggers();
    String triggerLimit = displayData.getTriggerLimit();
    String iconUrl = displayData.getIconUrl();
    String type = displayData.getType();
    long smartId = displayData.getSmartId();
    String sceneName = viewBinding.smartName.getText().toString();
    // A scene must pass checkTaskOrder and is saved with a null effective time. Any other type
    // takes the automation branch.
    if (TextUtils.equals(type, DetailType.scene.name())) {
      // 保存场景,检查任务执行顺序
      boolean checkTaskOrder = SmartSceneUtils.checkTaskOrder(tasks);
      if (!checkTaskOrder) {
        if (loadingDialog.isShow()) {
          loadingDialog.dismiss();
        }
        return;
      }
      viewModel.updateSmart(
          smartId,
          sceneName,
          type,
          triggerLimit,
          iconUrl,
          triggers,
          tasks,
          null,
          viewBinding.showSwitch.isChecked(),
          houseId);
    } else {
      // 自动化必须设置条件才能保存
      if (triggers == null || triggers.isEmpty()) {
        ToastUtils.showToast(R.string.condition_list_cannot_empty);
        if (loadingDialog.isShow()) {
          loadingDialog.dismiss();
        }
        return;
      }
      // Automations send effectiveOrDefault(), so a missing effective time is saved as the
      // SmartSceneUtils default.
      viewModel.updateSmart(
          smartId,
          sceneName,
          type,
          triggerLimit,
          iconUrl,
          triggers,
          tasks,
          effectiveOrDefault(),
          viewBinding.showSwitch.isChecked(),
          houseId);
    }
  }

  /**
   * 通知列表刷新并返回列表页
   */
  private void notifyListAndPop() {
    // Posts "refresh" to the refresh_list result, then pops up to and including this destination
    // because the inclusive flag is true.
    ResultStore.getInstance().getResult("refresh_list").setValue("refresh");
    getNavController().popBackStack(R.id.editsmartfrag, true);
  }

  /** 构建携带展示数据的跳转参数 */
  private Bundle buildBundle(Object model, @Nullable Observer<SceneDisplayData> observer) {
    // Builds a fresh SceneDisplayData, not a copy of displayData. The observer runs before
    // setHouseId, so houseId is always the current house id whatever the observer sets.
    Bundle bundle = new Bundle();
    SceneDisplayData data = new SceneDisplayData(false);
    // A TaskModel fills currentTask and a Trigger fills currentTrigger. The add buttons pass null,
    // which fills neither.
    if (model instanceof TaskModel) {
      data.setCurrentTask((TaskModel) model);
    }
    if (model instanceof Trigger) {
      data.setCurrentTrigger((Trigger) model);
    }
    if (observer != null) {
      observer.onChanged(data);
    }
    data.setHouseId(AppServices.getHouseService().getCurrentHouseId());
    bundle.putParcelable("SceneDisplayData", data);
    return bundle;
  }

  /** 构建携带当前展示数据的参数 */
  private Bundle buildCurrentBundle() {
    // Puts the live displayData instance under the same key that buildBundle uses.
    Bundle bundle = new Bundle();
    bundle.putParcelable("SceneDisplayData", displayData);
    return bundle;
  }

  /**
   * Shared by update and create for automations; scenes pass null instead.
   */
  private Effiective effectiveOrDefault() {
    Effiective effective = displayData.getEffective();
    return effective == null ? SmartSceneUtils.defaultEffective() : effective;
  }

  /**
   * 创建模式返回：等待加载弹窗关闭后返回列表
   */
  private void finishAfterLoading() {
    // Reached on createResult success. If the dialog is already hidden, finishEditing runs at
    // once.
    if (!loadingDialog.isShow()) {
      finishEditing();
      return;
    }
    // When isShow() is true, finishing waits for the dialog animation duration plus 200 ms through
    // delayDismissWith.
    loadingDialog.delayDismissWith(loadingDialog.getAnimationDuration() + 200, this::finishEditing);
  }

  /**
   * 应用跨页面传递过来的展示数据
   *
   * @param data 传回的展示数据
   */
  private void applyDisplayData(SceneDisplayData data) {
    // Entry point for results that task, condition and effective-time pages send back through
    // SceneShareViewModel.
    if (data == null) {
      return;
    }
    Boolean enabled = data.getEnabled();
    // enabled tells which list a result belongs to: false for conditions and true for tasks, as
    // the bundles in this class set it. A null value merges neither list but still applies an
    // effective time.
    if (Boolean.FALSE.equals(enabled)) {
      mergeTriggers(data);
    }
    if (Boolean.TRUE.equals(enabled)) {
      mergeTasks(data);
    }
    Effiective effective = data.getEffective();
    if (effective != null) {
      displayData.setEffective(effective);
    }
    // refreshUi re-clones displayData's lists, so a merged edit appears once its 200 ms delayed
    // refresh runs.
    refreshUi(null);
  }

  /** 将任务结果合并进展示数据 */
  private void mergeTasks(SceneDisplayData data) {
    // A negative selectedIndex, such as the -1 the add buttons pass, means append. Any other index
    // replaces the task at that position.
    int selectedIndex = data.getSelectedIndex();
    boolean consumed = data.getConsumed();
    boolean addModel = selectedIndex < 0;
    // When present, merged is displayData's own list, so the steps below change it in place before
    // setTasks stores it.
    ArrayList<TaskModel> merged = displayData.getTasks();
    if (merged == null) {
      merged = new ArrayList<>();
    }
    List<TaskModel> taskModels = data.getTaskModels();
    // taskModels carries a whole picked set of scene and automation tasks, which is reconciled
    // against the current list rather than simply appended.
    if (taskModels != null) {
      // 批量合并处理
      if (merged.isEmpty()) {
        merged.addAll(taskModels);
      } else {
        // The LinkedHashSet drops equal duplicates from the result and keeps their order.
        Set<TaskModel> resultSet = new LinkedHashSet<>(taskModels);
        Map<String, Integer> idMap = new HashMap<>();
        Map<String, TaskModel> oldMap = new HashMap<>();
        // Indexes the existing scene and automation tasks by their id as text. Other task types
        // are not indexed, so this pass never replaces or removes them.
        for (int i = 0; i < merged.size(); i++) {
          TaskModel model = merged.get(i);
          TaskModelData taskModelData = model.getData();
          String type = model.getType();
          String sceneIdKey = String.valueOf(taskModelData.getSceneId());
          String automationIdKey = String.valueOf(taskModelData.getAutomationId());
          if (TextUtils.equals(TaskType.scene.name(), type)) {
            idMap.put(sceneIdKey, i);
            oldMap.put(sceneIdKey, model);
          } else if (TextUtils.equals(TaskType.automation.name(), type)) {
            idMap.put(automationIdKey, i);
            oldMap.put(automationIdKey, model);
          }
        }
        // 合并列表：避免重复数据
        for (TaskModel model : resultSet) {
          String type = model.getType();
          long id = 0;
          if (TextUtils.equals(TaskType.scene.name(), type)) {
            id = model.getData().getSceneId();
          } else if (TextUtils.equals(TaskType.automation.name(), type)) {
            id = model.getData().getAutomationId();
          }
          // Removing the key marks that existing entry as still picked, so it survives the cleanup
          // pass.
          if (idMap.containsKey(String.valueOf(id))) {
            Integer index = idMap.remove(String.valueOf(id));
            if (index == null) {
              continue;
            }
            merged.set(index, model);
          } else {
            merged.add(model);
          }
        }
        try {
          // Keys still in idMap are current scene or automation tasks missing from the result. In
          // the example scene 5 is removed, which gives [device A, scene 7, scene 9]. A task whose
          // data is marked deleted stays in the list.
          if (!idMap.isEmpty()) {
            Set<String> keys = idMap.keySet();
            for (String key : keys) {
              // 获取未被选中的场景、自动化任务
              TaskModel oldTask = oldMap.remove(key);
              if (oldTask != null && !oldTask.getData().isDeleted()) {
                // 从列表中删除旧的任务
                merged.remove(oldTask);
              }
            }
            idMap.clear();
            oldMap.clear();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      // Without taskModels, the result is a single task edit, a removal or a plain list of tasks
      // to add.
      TaskModel model = data.getCurrentTask();
      // consumed removes the task at selectedIndex, so selectedIndex must be a valid position in
      // this case.
      if (consumed) {
        merged.remove(selectedIndex);
      } else {
        // 批量数据处理
        ArrayList<TaskModel> prevTasks = data.getTasks();
        // Only currentTask without tasks is applied, as an append or a replace; currentTask with
        // tasks, or neither, returns with the list unchanged. The one remaining case, tasks
        // without currentTask, appends them all below.
        if (model != null || prevTasks == null) {
          if (model != null && prevTasks == null) {
            // 单一任务处理
            if (addModel) {
              merged.add(model);
            } else {
              merged.set(selectedIndex, model);
            }
            displayData.setTasks(merged);
          }
          return;
        }
        // 批量添加
        merged.addAll(prevTasks);
      }
    }
    // Reached after a batch reconcile, a removal or a bulk append.
    displayData.setTasks(merged);
  }

  /** 设置标题栏样式与操作 */
  private void setupTitleBar() {
    // The back arrow is hidden in favour of a cancel button, and cancel goes through popBack so
    // that unsaved changes can be confirmed first.
    viewBinding.titleBar.getViewBinding().flLeft.setVisibility(View.INVISIBLE);
    viewBinding.titleBar.getViewBinding().flCancel.setVisibility(View.VISIBLE);
    viewBinding.titleBar.setTitleWeight(1);
    viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
    viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
    viewBinding.titleBar.setRightButtonClickListener(
        new ThrottledClickListener() {
          @Override
          protected void onThrottledClick(View v) {
            // The dialog is shown before validation. saveSmart and submitSmartWithConfirm dismiss
            // it on each early return, and the result observers handle it otherwise.
            if (loadingDialog != null) {
              loadingDialog.show();
            }
            // Read-only data is submitted as a new item through createSmart; otherwise the
            // existing item is updated by its id.
            if (displayData.isReadOnly()) {
              submitSmartWithConfirm();
            } else {
              saveSmart();
            }
          }
        });
    viewBinding.titleBar.setCancelClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            popBack();
          }
        });
  }

  /** 将触发器结果合并进展示数据 */
  private void mergeTriggers(SceneDisplayData data) {
    // Uses the same index rule as mergeTasks: a negative index appends and any other index
    // replaces. There is no removal case for triggers here.
    int selectedIndex = data.getSelectedIndex();
    boolean addModel = selectedIndex < 0;
    ArrayList<Trigger> merged = displayData.getTriggers();
    if (merged == null) {
      merged = new ArrayList<>();
    }
    Trigger trigger = data.getCurrentTrigger();
    ArrayList<Trigger> prevTriggers = data.getTriggers();
    // A list without currentTrigger is appended whole, and currentTrigger without a list is placed
    // by index. Any other combination leaves displayData's triggers untouched.
    if (trigger == null && prevTriggers != null) {
      merged.addAll(prevTriggers);
      displayData.setTriggers(merged);
      return;
    }
    if (trigger != null && prevTriggers == null) {
      if (addModel) {
        merged.add(trigger);
      } else {
        merged.set(selectedIndex, trigger);
      }
      displayData.setTriggers(merged);
    }
  }

  /**
   * Reads the local triggers clone. It returns true only when all conditions must match and one of
   * them is a timing trigger, and the result goes to the add-condition popup.
   */
  private boolean hasTimingTrigger() {
    if (TextUtils.equals(displayData.getTriggerLimit(), TriggerLimitEnum.ALL.name())) {
      for (Trigger trigger : triggers) {
        if (TextUtils.equals(trigger.getTriggerType(), TriggerType.timing.name())) {
          return true;
        }
      }
    }
    return false;
  }

  /** 设置触发器列表与拖拽排序 */
  private void setupTriggerList() {
    // Both condition views start hidden. For automations, refreshViews later shows either the list
    // or the add button once data is restored.
    viewBinding.singleScene.setVisibility(View.GONE);
    viewBinding.conditionContainer.setVisibility(View.GONE);
    viewBinding.addConditionButton.setVisibility(View.GONE);
    triggerAdapter = new SceneModelAdapter<Trigger>(new ArrayList<>(), false) {
      @Override
      public boolean onItemMoved(int fromPosition, int toPosition) {
        // Replaces displayData's triggers with a Gson copy of the reordered adapter items.
        boolean moved = super.onItemMoved(fromPosition, toPosition);
        String json = gson.toJson(getItems());
        ArrayList<Trigger> list = gson.fromJson(json, new TypeToken<ArrayList<Trigger>>() {}.getType());
        displayData.setTriggers(list);
        return moved;
      }

      @Override
      public void startDragging(RecyclerView.ViewHolder viewHolder) {
        // Dragging is refused for a role value above 1, the same threshold that hides the arrows
        // and turns off swipe.
        if (SmartSceneUtils.getUserRole() > 1) {
          return;
        }
        super.startDragging(viewHolder);
      }

      @Override
      protected void bindData(Trigger item, BasicAdapter.ViewHolder<SceneTaskListItemBinding> holder) {
        // Triggers flagged as modified keep their own description; every other trigger gets its
        // description rebuilt by SmartSceneUtils on each bind.
        if (!item.isModifyTrigger()) {
          item.setTriggerDescription(SmartSceneUtils.describeTrigger(requireContext(), item));
        }
        if (!TextUtils.isEmpty(item.getIconUrl())) {
          Glide.with(requireContext())
              .load(item.getIconUrl())
              .into(holder.binding.icon);
        }
        holder.binding.getRoot().setSwipeEnable(SmartSceneUtils.getUserRole() <= 1);
        holder.binding.ivRightArrow.setVisibility(SmartSceneUtils.getUserRole() > 1 ? View.GONE : View.VISIBLE);
        String type = item.getTriggerType();
        // Example: weather name Temp, compare > and value 30 with a non-enum dataType give
        // Temp:>30, which the colon step below turns into Temp: >30. An enum dataType drops the
        // compare and gives Temp:30.
        if (TextUtils.equals(type, TriggerType.weather.name())) {
          // 天气
          TriggerData triggerData = item.getTriggerData();
          String dataType = triggerData.getDataType();
          String value = triggerData.getWeatherValue();
          String sb =
              (TextUtils.equals(dataType, "enum")
                      ? triggerData.getWeatherName() + ":"
                      : triggerData.getWeatherName() + ":" + triggerData.getCompare())
                  + value;
          holder.binding.nameText.setText(sb);
          holder.binding.tips.setText(item.getTriggerDescription());
        } else if (TextUtils.equals(type, TriggerType.timing.name())) {
          // 定时
          String cronValue = item.getTriggerData().getCronValue();
          holder.binding.tips.setText(cronValue);
          item.getTriggerData().getNickName();
          // For a time of 08:00 the name reads label:08:00. The colon step below then spaces only
          // the first colon.
          holder.binding.nameText.setText(getString(R.string.timed) + ":" + item.getTriggerData().getTime());
          holder.binding.icon.setImageResource(R.drawable.ic_scene_task_timing);
        } else if (TextUtils.equals(type, TriggerType.deviceAttribute.name())
            || TextUtils.equals(type, TriggerType.deviceReport.name())) {
          // 设备状态变化时
          holder.binding.nameText.setText(item.getTriggerData().getNickName());
          holder.binding.tips.setText(item.getTriggerDescription());
        }
        TriggerData triggerData = item.getTriggerData();
        // The room name goes in brackets after the type-specific name, for example Lamp[Bedroom].
        if (!TextUtils.isEmpty(item.getTriggerData().getRoomName())) {
          String name = holder.binding.nameText.getText().toString();
          String roomName = item.getTriggerData().getRoomName();
          name = name + "[" + roomName + "]";
          holder.binding.nameText.setText(name);
        }
        String name = holder.binding.nameText.getText().toString();
        // A space is added after the first colon only when the text has no ": " yet, so rebinding
        // an already spaced name leaves it as it is.
        if (!TextUtils.isEmpty(name) && name.contains(":") && !name.contains(": ")) {
          String replace = name.replaceFirst(":", ": ");
          holder.binding.nameText.setText(replace);
        }
        String tips = holder.binding.tips.getText().toString();
        // Tips use replace, so every colon gets a space, for example a:b:c becomes a: b: c. Again
        // this happens only when no ": " is present.
        if (!TextUtils.isEmpty(tips) && tips.contains(":") && !tips.contains(": ")) {
          String replace = tips.replace(":", ": ");
          holder.binding.tips.setText(replace);
        }
        // 显示设备状态：删除、离线、上线
        if (triggerData.isDeleted()) {
          holder.binding.status.setVisibility(View.VISIBLE);
          holder.binding.tips.setText(holder.binding.tips.getText() + " |");
          holder.binding.status.setText(R.string.device_removed);
        } else if (!triggerData.isOnline() && !TextUtils.equals(type, TriggerType.timing.name())) {
          holder.binding.status.setVisibility(View.VISIBLE);
          holder.binding.tips.setText(holder.binding.tips.getText() + " |");
          holder.binding.status.setText(R.string.device_offline_txt);
        } else {
          holder.binding.status.setVisibility(View.GONE);
        }
      }
    };
    triggerAdapter.attachTouchHelper(viewBinding.conditionContainer);
    triggerAdapter.setItemClickListener(new ItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Trigger trigger = triggers.get(position);
        // Deleted devices only show a toast, and a role value above 1 gets no editor. In the
        // bundle, enabled false routes the returned condition to mergeTriggers.
        if (trigger.getTriggerData().isDeleted()) {
          ToastUtils.showToast(R.string.device_removed);
          return;
        }
        if (SmartSceneUtils.getUserRole() > 1) {
          return;
        }
        Bundle bundle =
            buildBundle(
                trigger,
                data -> {
                  data.setSelectedIndex(position);
                  data.setEnabled(false);
                });
        // Timing triggers also record the selection on displayData before the timing page opens
        // with the bundle. Other types go through navigateToConditionDetail, which receives the
        // position but not this bundle.
        if (TriggerType.timing.name().equals(trigger.getTriggerType())) {
          displayData.setSelectedIndex(position);
          displayData.setCurrentTrigger(trigger);
          getNavController().navigate(R.id.timinghomefrag, bundle, NavigationUtils.buildSlideNavOptions());
          return;
        }
        SmartSceneUtils.navigateToConditionDetail(getNavController(), trigger, position);
      }
    });
    triggerAdapter.setItemButtonClickListener(new ItemClickListener() {
      @SuppressLint("NotifyDataSetChanged")
      @Override
      public void onItemClick(View view, int position) {
        try {
          // Removes the same position from the local list and from displayData, so both lists must
          // be in the same order. When the last condition goes, the view switches from the list to
          // the add button.
          triggers.remove(position);
          displayData.removeTrigger(position);
          triggerAdapter.notifyDataSetChanged();
          viewBinding.conditionContainer.setVisibility(
              triggers.isEmpty() ? View.GONE : View.VISIBLE);
          viewBinding.addConditionButton.setVisibility(triggers.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    viewBinding.conditionContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
    viewBinding.conditionContainer.setAdapter(triggerAdapter);
  }

  /** 绑定界面交互与结果监听 */
  private void bindListeners() {
    // While the role allows editing, each change copies the name into displayData and shows the
    // clear button only for non-empty text. The setText call in refreshUi also passes through this
    // watcher.
    viewBinding.smartName.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void afterTextChanged(Editable editable) {
            if (SmartSceneUtils.getUserRole() <= 1) {
              boolean isEmpty = TextUtils.isEmpty(editable);
              viewBinding.clearInput.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
              displayData.setSceneName(viewBinding.smartName.getText().toString());
            }
          }
        });
    viewBinding.deleteButton.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          protected void onThrottledClick(View v) {
            showDeleteDialog();
          }
        });
    viewBinding.clearInput.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        viewBinding.smartName.setText("");
        displayData.setSceneName("");
      }
    }); // 点击清除输入文字
    // On delete success, callers are refreshed and the page closes. With returnToSceneList a
    // fragment result is sent and one entry is popped; otherwise notifyListAndPop pops through
    // this destination.
    viewModel.deleteResult.observe(
        EditSmartFrag.this,
        new ChangeObserver<Object>() {
          @Override
          public void onSuccess(Object o) {
            refreshHouseList();
            if (returnToSceneList) {
              requireActivity()
                  .getSupportFragmentManager()
                  .setFragmentResult("refresh_scene_list", Bundle.EMPTY);
              getNavController().popBackStack();
            } else {
              notifyListAndPop();
            }
          }
        });
    // Copies the loaded detail into displayData. houseId comes from the fragment field that the
    // bundle observer set.
    viewModel.smartDetail.observe(
        EditSmartFrag.this,
        new ChangeObserver<AutomationInfo>() {
          @Override
          public void onSuccess(AutomationInfo result) {
            // pinned holds the show-in-home flag.
            sceneName = result.getName();
            displayData.setSceneName(result.getName());
            displayData.setType(result.getType());
            displayData.setEffective(result.getEffectiveTime());
            displayData.setIconUrl(result.getIcon());
            displayData.setTriggers(result.getTriggers());
            displayData.setTasks(result.getTasks());
            displayData.setSmartId(result.getId());
            displayData.setHouseId(houseId);
            displayData.setPinned(result.isShowInHome());
            // The detail's latch count is released only after refreshUi's delayed refreshViews
            // calls back, so waitForLoad takes its snapshot from the already restored state.
            displayData.setTriggerLimit(result.getTriggerLimit());
            // 设置后刷新界面
            refreshUi(loaded -> releaseLoadLatch());
          }

          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            // Failure also counts down, so a failed load still lets waitForLoad finish and dismiss
            // the dialog.
            releaseLoadLatch();
          }
        });
    viewModel.sceneIcons.observe(
        EditSmartFrag.this,
        new ChangeObserver<List<String>>() {
          @Override
          public void onSuccess(List<String> resources) {
            try {
              if (iconUrls == null) {
                iconUrls = new ArrayList<>();
              }
              // Resources are appended to iconUrls. When no icon is stored yet, the first one
              // becomes the icon and, through loadIcon, the title that gets saved.
              iconUrls.addAll(resources);
              displayData.setIconUrls(iconUrls);
              if (!iconUrls.isEmpty() && TextUtils.isEmpty(displayData.getIconUrl())) {
                loadIcon(iconUrls.get(0));// 设置icon
              }
              // Releases the icon load's share of a scene's count of 2.
              releaseLoadLatch();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onFail(String code, String msg) {
            super.onFail(code, msg);
            releaseLoadLatch();
          }
        });
    viewModel.createResult.observe(
        EditSmartFrag.this,
        new ChangeObserver<Integer>() {
          @Override
          public void onSuccess(Integer value) {
            // On success the page closes through finishAfterLoading, which waits for the dialog if
            // it is still showing.
            finishAfterLoading();
          }

          @Override
          public void onFail(String code, String msg) {
            // Failures hide the dialog before the base observer runs, and the page stays open.
            if (loadingDialog.isShow()) {
              loadingDialog.dismiss();
            }
            super.onFail(code, msg);
          }
        });
    viewModel.updateResult.observe(
        EditSmartFrag.this,
        new ChangeObserver<Object>() {
          @Override
          public void onSuccess(Object value) {
            if (!loadingDialog.isShow()) {
              refreshHouseList();
              if (returnToSceneList) {
                requireActivity()
                    .getSupportFragmentManager()
                    .setFragmentResult("refresh_scene_list", Bundle.EMPTY);
                getNavController().popBackStack();
              } else {
                notifyListAndPop();
              }
              return;
            }
            // Navigation waits for the dialog animation duration plus 200 ms when isShow() is true;
            // otherwise it runs at once above.
            loadingDialog.delayDismissWith(loadingDialog.getAnimationDuration() + 200, this::notifyAndPop);
          }

          // Takes the same exit path as the immediate branch above, but runs after the delayed
          // dismiss.
          private void notifyAndPop() {
            refreshHouseList();
            if (returnToSceneList) {
              requireActivity()
                  .getSupportFragmentManager()
                  .setFragmentResult("refresh_scene_list", Bundle.EMPTY);
              getNavController().popBackStack();
            } else {
              notifyListAndPop();
            }
          }

          @Override
          public void onFail(String code, String msg) {
            if (loadingDialog.isShow()) {
              loadingDialog.dismiss();
            }
            super.onFail(code, msg);
          }
        });

    // 添加任务
    ThrottledClickListener addTaskListener =
        new ThrottledClickListener() {
          @Override
          protected void onThrottledClick(View v) {
            // Adding a task opens with index -1 (append) and enabled true, so the returned task
            // reaches mergeTasks. The bundle also carries the page type.
            Bundle bundle = buildBundle(null, data -> {
              data.setType(displayData.getType());
              data.setSelectedIndex(-1);
              data.setEnabled(true);
            });
            // This observer goes to showAddTaskPopup together with the current task count. It sets
            // tasks from filterSceneTasks(displayData's tasks) on whatever data it receives.
            Observer<SceneDisplayData> observer = data -> data.setTasks(SmartSceneUtils.filterSceneTasks(displayData.getTasks()));
            SmartSceneUtils.showAddTaskPopup(
                requireContext(), getNavController(), bundle, taskModels.size(), observer);
          }
        };
    // The inline add button and the button shown for an empty list share this listener.
    viewBinding.addTaskButton.setOnClickListener(addTaskListener);
    viewBinding.addTask.setOnClickListener(addTaskListener);
    // 添加条件
    ThrottledClickListener addConditionListener =
        new ThrottledClickListener() {
          @Override
          protected void onThrottledClick(View v) {
            // Scenes cannot take conditions, so this shows a toast and stops. Automations get a
            // bundle with index -1 and enabled false, which routes the result to mergeTriggers.
            if (TextUtils.equals(displayData.getType(), DetailType.scene.name())) {
              // 场景不能添加条件
              ToastUtils.showToast("”一键执行“场景时不能再添加条件");
              return;
            }
            Bundle bundle = buildBundle(
                null,
                data -> {
                  data.setSelectedIndex(-1);
                  data.setEnabled(false);
                });
            SmartSceneUtils.showAddConditionPopup(requireContext(), getNavController(), bundle, triggers.size(), hasTimingTrigger());
          }
        };
    viewBinding.addCondition.setOnClickListener(addConditionListener);
    viewBinding.addConditionButton.setOnClickListener(addConditionListener);
    // 触发条件情况
    viewBinding.triggerLimit.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String[] locations = new String[]{
                getString(R.string.when_all_conditions_are_met),
                getString(R.string.when_any_condition_is_met)
            };
            DialogUtils.showBottomRadioList(requireContext(), locations, new OnSelectListener() {
              @Override
              public void onSelect(int position, String text) {
                // Index 1 is the any-condition option and maps to ONE; index 0 maps to ALL. The
                // label and displayData change together.
                if (position == 1) {
                  viewBinding.triggerLimit.setText(text);
                  displayData.setTriggerLimit(TriggerLimitEnum.ONE.name());
                } else {
                  viewBinding.triggerLimit.setText(text);
                  displayData.setTriggerLimit(TriggerLimitEnum.ALL.name());
                }
              }
            });
          }
        });
    // 个性化
    viewBinding.iconContainer.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          protected void onThrottledClick(View v) {
            // The picker lists iconUrls. A pick goes through loadIcon, which stores the URL in
            // displayData and shows the image.
            IconBottomListDialog listDialog = new IconBottomListDialog(requireContext(), iconUrls);
            listDialog.setItemClickListener(
                new ItemClickListener() {
                  @Override
                  public void onItemClick(View view, int position) {
                    String url = iconUrls.get(position);
                    loadIcon(url);
                  }
                });
            new XPopup.Builder(requireContext())
                .isDarkTheme(true)
                .asCustom(listDialog)
                .show();
          }
        });
    // 有效时间
    viewBinding.effectiveTimeContainer.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          protected void onThrottledClick(View v) {
            // Only the current effective time is passed. The picked value comes back through
            // applyDisplayData, which copies any non-null effective.
            Bundle bundle = new Bundle();
            SceneDisplayData data = new SceneDisplayData(false);
            data.setEffective(displayData.getEffective());
            bundle.putParcelable("SceneDisplayData", data);
            getNavController().navigate(R.id.effiectivetimefrag, bundle, NavigationUtils.buildSlideNavOptions());
          }
        });
  }

  /** 初始化任务列表与拖拽排序 */
  private void setupTaskList() {
    // The list and its add button start hidden until refreshViews picks one based on taskModels.
    viewBinding.taskContainer.setVisibility(View.GONE);
    viewBinding.addTaskButton.setVisibility(View.GONE);
    viewBinding.taskContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
    taskAdapter =
        new SceneModelAdapter<TaskModel>(new ArrayList<TaskModel>(), true) {
          // Reordering writes a Gson copy of the adapter's items back to displayData, so the saved
          // order follows the drag.
          @Override
          public boolean onItemMoved(int fromPosition, int toPosition) {
            boolean moved = super.onItemMoved(fromPosition, toPosition);
            String json = gson.toJson(getItems());
            ArrayList<TaskModel> list = gson.fromJson(json, new TypeToken<ArrayList<TaskModel>>() {}.getType());
            displayData.setTasks(list);
            return moved;
          }

          @Override
          public void startDragging(RecyclerView.ViewHolder viewHolder) {
            if (SmartSceneUtils.getUserRole() > 1) {
              return;
            }
            super.startDragging(viewHolder);
          }

          @Override
          public void onDragStarted(View itemView, int position) {
            // Dims the dragged row to 85% opacity.
            itemView.setAlpha(0.85f);
          }

          @Override
          protected void bindData(TaskModel item, BasicAdapter.ViewHolder<SceneTaskListItemBinding> holder) {
            // Uses the same description rule as the condition adapter, built here by describeTask.
            if (!item.isModifyTaskModel()) {
              item.setDescription(SmartSceneUtils.describeTask(requireContext(), item));
            }
            if (!TextUtils.isEmpty(item.getIconUrl())) {
              Glide.with(requireContext())
                  .load(item.getIconUrl())
                  .into(holder.binding.icon);
            }
            TaskModelData modelData = item.getData();
            holder.binding.getRoot().setSwipeEnable(SmartSceneUtils.getUserRole() <= 1);
            holder.binding.ivRightArrow.setVisibility(SmartSceneUtils.getUserRole() > 1 ? View.GONE : View.VISIBLE);
            if (TaskType.delay.name().equals(item.getType())) {
              // 延时执行
              holder.binding.nameText.setText(R.string.delayed_execute);
              holder.binding.icon.setImageResource(R.drawable.ic_scene_task_delay);
              holder.binding.tips.setText(item.getDescription());
            } else if (TaskType.automation.name().equals(item.getType())) {
              // 自动化任务
              boolean enabled;
              // Without data, the name is not set and the state shows as closed. Otherwise the
              // name and the enable flag come from the data.
              if (modelData == null) {
                enabled = false;
              } else {
                holder.binding.nameText.setText(modelData.getAutomationName());
                holder.binding.icon.setImageResource(R.drawable.ic_automate_task_execution_scenario);
                enabled = modelData.isEnable();
              }
              // The tips read label: open or label: closed from string resources, depending on
              // enabled.
              String stateText = getString(R.string.button_automation);
              holder.binding.tips.setText(
                      stateText + ": " + (Boolean.TRUE.equals(enabled) ? getString(R.string.button_open) : getString(R.string.button_close)));
            } else if (TaskType.scene.name().equals(item.getType())) {
              // 场景
              if (modelData != null && !TextUtils.isEmpty(modelData.getSceneName())) {
                holder.binding.nameText.setText(modelData.getSceneName());
              }
              holder.binding.icon.setImageResource(R.drawable.ic_scene_task_execution_scenario);
              String stateTip = getString(R.string.button_OneClick_execution) + ": " + getString(R.string.button_execute);
              holder.binding.tips.setText(stateTip);
            } else if (TaskType.notification.name().equals(item.getType())) {
              // 消息中心
              holder.binding.nameText.setText(R.string.message_center);
              holder.binding.icon.setImageResource(R.drawable.ic_scene_task_notification);
              holder.binding.tips.setText(item.getDescription());
            } else {
              // 设备
              holder.binding.nameText.setText(item.getData().getNickName());
              TaskModelData taskModelData = item.getData();
              String taskType = item.getType();
              if (TextUtils.equals(TaskType.deviceAttribute.name(), taskType)) {
                // 执行行为 deviceAttribute 属性型
                taskModelData.getAttribute().getAttributeValue();
              } else {
                // 命令行 deviceCommand
                TaskModelCommand command = taskModelData.getCommand();
                if (!TextUtils.equals(command.getCommandKey(), "GoToLiftPercentage")
                    && !TextUtils.equals(command.getCommandKey(), "MoveToLevel")
                    && !TextUtils.equals(command.getCommandKey(), "MoveToColorTemperature")) {
                  TextUtils.equals(command.getCommandKey(), "GotoTiltValue");
                }
              }
              // Device tasks, and any type not matched above, show the stored description as tips.
              holder.binding.tips.setText(item.getDescription());
            }
            if (modelData != null && !TextUtils.isEmpty(modelData.getRoomName())) {
              String name = holder.binding.nameText.getText().toString();
              String roomName = modelData.getRoomName();
              name = name + "[" + roomName + "]";
              holder.binding.nameText.setText(name);
            }
            String name = holder.binding.nameText.getText().toString();
            if (!TextUtils.isEmpty(name) && name.contains(":") && !name.contains(": ")) {
              String replace = name.replaceFirst(":", ": ");
              holder.binding.nameText.setText(replace);
            }
            String tips = holder.binding.tips.getText().toString();
            if (!TextUtils.isEmpty(tips) && tips.contains(":") && !tips.contains(": ")) {
              String replace = tips.replace(":", ": ");
              holder.binding.tips.setText(replace);
            }
            // 显示设备状态：删除、离线、上线
            if (modelData != null && modelData.isDeleted()) {
              holder.binding.status.setVisibility(View.VISIBLE);
              holder.binding.tips.setText(holder.binding.tips.getText() + " |");
              boolean equals =
                  TextUtils.equals(item.getType(), TaskType.scene.name()) || TextUtils.equals(item.getType(), TaskType.automation.name());
              holder.binding.status.setText(equals ? R.string.scene_removed : R.string.device_removed);
            } else if (modelData != null && !modelData.isOnline()) {
              boolean isDeviceTask =
                  TextUtils.equals(TaskType.deviceAttribute.name(), item.getType()) || TextUtils.equals(TaskType.deviceCommand.name(), item.getType());
              if (isDeviceTask) {
                holder.binding.status.setVisibility(View.VISIBLE);
                holder.binding.tips.setText(holder.binding.tips.getText() + " |");
                holder.binding.status.setText(R.string.device_offline_txt);
              } else {
                holder.binding.status.setVisibility(View.GONE);
              }
            } else {
              holder.binding.status.setVisibility(View.GONE);
            }
          }
        };
    taskAdapter.setItemClickListener(
        new ItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            // Deleted targets only show a toast, and a role value above 1 cannot open editors.
            TaskModel model = taskModels.get(position);
            if (model.getData() != null && model.getData().isDeleted()) {
              // 场景或设备被删除时点击提示
              boolean isSceneTask =
                      TextUtils.equals(model.getType(), TaskType.scene.name()) || TextUtils.equals(model.getType(), TaskType.automation.name());
              if (isSceneTask) {
                ToastUtils.showToast(R.string.scene_removed);
              } else {
                ToastUtils.showToast(R.string.device_removed);
              }
              return;
            }
            if (SmartSceneUtils.getUserRole() > 1) {
              return;
            }
            // Scene and automation tasks open the executable-scene page with the filtered current
            // tasks, and the selection is also recorded on displayData.
            if (TaskType.scene.name().equals(model.getType()) || TaskType.automation.name().equals(model.getType())) {
              // 场景和自动化 编辑场景or自动化
              displayData.setSelectedIndex(position);
              displayData.setCurrentTask(model);
              Bundle bundle =
                  buildBundle(
                      model,
                      data -> {
                        data.setType(displayData.getType());
                        data.setSelectedIndex(position);
                        data.setEnabled(true);
                        data.setTasks(SmartSceneUtils.filterSceneTasks(displayData.getTasks()));
                      });
              getNavController().navigate(R.id.executablescenefrag, bundle, NavigationUtils.buildSlideNavOptions());
            } else {
              // 设备、延时等任务
              buildCurrentBundle();
              // Delay tasks open the delay page with their index and enabled true. Other tasks go
              // to navigateToTaskDetail with the position.
              if (TaskType.delay.name().equals(model.getType())) {
                Bundle extra =
                    buildBundle(
                        model,
                        data -> {
                          data.setType(displayData.getType());
                          data.setSelectedIndex(position);
                          data.setEnabled(true);
                        });
                getNavController().navigate(R.id.delayexecutefrag, extra, NavigationUtils.buildSlideNavOptions());
              } else {
                SmartSceneUtils.navigateToTaskDetail(getNavController(), model, position);
              }
            }
          }
        });
    taskAdapter.setItemButtonClickListener(
        new ItemClickListener() {
          @SuppressLint("NotifyDataSetChanged")
          @Override
          public void onItemClick(View view, int position) {
            try {
              // Removes the same position from the local list and from displayData. When the last
              // task goes, the view switches from the list to the add button.
              taskModels.remove(position);
              displayData.removeTask(position);
              taskAdapter.notifyDataSetChanged();
              viewBinding.taskContainer.setVisibility(taskModels.isEmpty() ? View.GONE : View.VISIBLE);
              viewBinding.addTaskButton.setVisibility(taskModels.isEmpty() ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
    // The touch helper drives the drag overrides above, so it is attached before the adapter is
    // set.
    taskAdapter.attachTouchHelper(viewBinding.taskContainer);
    viewBinding.taskContainer.setAdapter(taskAdapter);
  }

  /** 构建视图初始化*/
  private void setupViews() {
    setupTitleBar();
    setupTriggerList();
    setupTaskList();
  }

  private void initArguments() {
    // Created here, so handlers bound earlier in initView can use it only after this line runs.
    loadingDialog = new LoadingDialog(requireContext());
    routeArgs = requireArguments();
    // A SceneDisplayData argument replaces the default state. An empty trigger limit defaults to
    // ONE, the any-condition option.
    SceneDisplayData displayData = routeArgs.getParcelable("SceneDisplayData");
    if (displayData != null) {
      this.displayData = displayData;
      if (TextUtils.isEmpty(displayData.getTriggerLimit())) {
        this.displayData.setTriggerLimit(TriggerLimitEnum.ONE.name());
      }
      refreshUi(null);
    }
    final SceneShareViewModel shareViewModel = SmartSceneUtils.obtainViewModel();
    // One display observer per instance, registered here and removed in onDestroy.
    if (displayObserver == null) {
      displayObserver = new Observer<SceneDisplayData>() {
        @Override
        public void onChanged(SceneDisplayData sceneDisplayData) {
          applyDisplayData(sceneDisplayData);
        }
      };
    }
    shareViewModel.observeScene(displayObserver);
    // Runs once, because it unregisters itself first. It loads only when houseId is non-zero,
    // smartId is positive and a type is given: a scene loads detail and icons with a latch of 2,
    // an automation loads only detail with a latch of 1.
    shareViewModel.observeBundle(new Observer<Bundle>() {
          @Override
          public void onChanged(Bundle bundle) {
            shareViewModel.removeBundleObserver(this);
            houseId = bundle.getLong("houseId");
            long smartId = bundle.getLong("smartId");
            String sceneType = bundle.getString("sceneType");
            if (houseId != 0 && smartId > 0 && !TextUtils.isEmpty(sceneType)) {
              loadingDialog.show();
              if (TextUtils.equals(sceneType, DetailType.scene.name())) {
                // 场景：获取场景详情、场景图片列表
                loadLatch = new CountDownLatch(2);
                viewModel.loadSmartDetail(houseId, smartId, sceneType);
                viewModel.loadSceneIcons(sceneType);
              } else {
                loadLatch = new CountDownLatch(1);
                viewModel.loadSmartDetail(houseId, smartId, sceneType);
              }
            }
          }
        });
    // A second one-shot observer. For a positive smartId it waits on the latch off the main
    // thread, then hides the dialog and snapshots displayData for popBack's change check.
    shareViewModel.observeBundle(new Observer<Bundle>() {
          @Override
          public void onChanged(Bundle bundle) {
            shareViewModel.removeBundleObserver(this);
            long smartId = bundle.getLong("smartId");
            if (smartId <= 0) {
              return;
            }
            waitForLoad(
                new Observer<Boolean>() {
                  @Override
                  public void onChanged(Boolean aBoolean) {
                    loadingDialog.dismiss();
                    originalJson = gson.toJson(displayData);
                  }
                });
          }
        });
  }

  private void refreshHouseList() {
    // Runs only while the show-on-homepage container is visible; refreshUi sets that container to
    // GONE.
    if (viewBinding.showOnHomepageContainer.getVisibility() != View.VISIBLE) {
      return;
    }
    AppServices.getProcessService().requestHomeRefresh();
    ResultStore.getInstance().getResult("add_or_refresh_house").setValue("");
  }

  private void releaseLoadLatch() {
    // Does nothing when no load was started.
    if (loadLatch != null) {
      loadLatch.countDown();
    }
  }

  private void updateEffectiveLabel() {
    try {
      Effiective effective = displayData.getEffective();
      if (effective != null) {
        String timeZone = effective.getTime();
        // Types 0, 1 and 2 map to fixed labels; any other value formats the stored time range.
        if (effective.getType() == 0) {//全天
          viewBinding.effectiveTime.setText(R.string.all_day);
        } else if (effective.getType() == 1) {//白天
          viewBinding.effectiveTime.setText(R.string.daytime);
        } else if (effective.getType() == 2) {
          viewBinding.effectiveTime.setText(R.string.at_night);
        } else {//自定义
          String[] split = timeZone.split("-");
          StringBuilder stringBuilder = new StringBuilder();
          // Example: 22:00-06:00 compares 2200 with 600, and since the start is later than the end
          // it is labelled next day. 08:00-18:00 is labelled same day, as is an equal start and
          // end. A malformed range is caught below and the label is left as it was.
          if (Integer.parseInt(split[0].replace(":", "")) > Integer.parseInt(split[1].replace(":", ""))) {//次日
            stringBuilder.append(getString(R.string.custom_time_label)).append(timeZone).append(" ").append(getString(R.string.next_day));
          } else {
            stringBuilder.append(getString(R.string.custom_time_label)).append(timeZone).append(" ").append(getString(R.string.same_day));
          }
          viewBinding.effectiveTime.setText(stringBuilder.toString());
        }
      } else {
        viewBinding.effectiveTime.setText("");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** 恢复任务和触发器列表并刷新界面 */
  @SuppressLint("NotifyDataSetChanged")
  private void refreshUi(@Nullable Observer<Boolean> observer) {
    String sceneName = displayData.getSceneName();
    ArrayList<TaskModel> tasks = displayData.getTasks();
    ArrayList<Trigger> triggers = displayData.getTriggers();
    displayData.getType();
    int userRole = SmartSceneUtils.getUserRole();
    FrameLayout rightButton = viewBinding.titleBar.getViewBinding().flComplete;
    // A role value above 1 hides the save and delete actions and disables adding tasks; other
    // values restore them.
    if (userRole > 1) {
      rightButton.setVisibility(View.GONE);
      viewBinding.deleteButton.setVisibility(View.GONE);
      viewBinding.addTask.setImageResource(R.drawable.ic_scene_add_condition);
      viewBinding.addTask.setEnabled(false);
    } else {
      rightButton.setVisibility(View.VISIBLE);
      viewBinding.deleteButton.setVisibility(View.VISIBLE);
      viewBinding.addTask.setImageResource(R.drawable.ic_scene_add_scene);
      viewBinding.addTask.setEnabled(true);
    }
    // Read-only data is submitted as new, so there is nothing to delete.
    if (displayData.isReadOnly()) {
      viewBinding.deleteButton.setVisibility(View.GONE);
    }
    // Also fires the name watcher, which writes the same name back to displayData.
    viewBinding.smartName.setText(sceneName);
    if (userRole > 1) {
      viewBinding.smartName.setFocusable(false);
      viewBinding.smartName.setFocusableInTouchMode(false);
      viewBinding.smartName.setEnabled(false);
      viewBinding.clearInput.setVisibility(View.GONE);
    }
    if (TextUtils.equals(TriggerLimitEnum.ALL.name(), displayData.getTriggerLimit())) {
      viewBinding.triggerLimit.setText(R.string.when_all_conditions_are_met);
    } else {
      viewBinding.triggerLimit.setText(R.string.when_any_condition_is_met);
    }
    // This container is hidden on every refresh, which makes refreshHouseList return early.
    viewBinding.showOnHomepageContainer.setVisibility(View.GONE);
    updateEffectiveLabel();
    // Lists are restored last; the observer fires after the delayed refreshViews.
    restoreLists(tasks, triggers, observer);
  }

  /** 等待资源加载完成后执行回调 */
  private void waitForLoad(Observer<Boolean> refreshView) {
    ThreadPoolManager.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        try {
          // Captures the latch so the main-thread check can tell whether onDestroy has cleared or
          // replaced it since.
          final CountDownLatch latch = loadLatch;
          if (latch == null) {
            return;
          }
          // Blocks a pool thread until every load has counted down or onDestroy drains the latch.
          latch.await();
          mainHandler.post(() -> {
            // After onDestroy nulls loadLatch, this check fails and the callback is skipped.
            if (loadLatch == latch) {
              refreshView.onChanged(Boolean.TRUE);
            }
          });
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    });
  }

  /** 通过 JSON 深拷贝任务和触发器列表 */
  @SuppressLint("NotifyDataSetChanged")
  private void restoreLists(ArrayList<TaskModel> tasks, ArrayList<Trigger> triggers, Observer<Boolean> observer) {
    // The Gson round trips make the displayed items separate objects from displayData's entries,
    // so changes made while binding, such as descriptions, stay on the copies.
    ArrayList<TaskModel> clonedTasks = null;
    ArrayList<Trigger> clonedTriggers = null;
    if (tasks != null) {
      String taskJson = gson.toJson(tasks);
      clonedTasks = gson.fromJson(taskJson, new TypeToken<ArrayList<TaskModel>>() {}.getType());
    }
    taskModels.clear();
    if (clonedTasks != null) {
      taskModels.addAll(clonedTasks);
    }
    if (triggers != null) {
      String triggerJson = gson.toJson(triggers);
      clonedTriggers = gson.fromJson(triggerJson, new TypeToken<ArrayList<Trigger>>() {}.getType());
    }
    this.triggers.clear();
    if (clonedTriggers != null) {
      this.triggers.addAll(clonedTriggers);
    }
    // refreshViews runs 200 ms later on the main thread and then calls the observer.
    mainHandler.postDelayed(() -> refreshViews(observer), 200);
  }

  /** 根据当前列表刷新列表与布局显示 */
  private void refreshViews(Observer observer) {
    viewBinding.taskContainer.setVisibility(taskModels.isEmpty() ? View.GONE : View.VISIBLE);
    viewBinding.addTaskButton.setVisibility(taskModels.isEmpty() ? View.VISIBLE : View.GONE);
    String type = displayData.getType();
    int userRole = SmartSceneUtils.getUserRole();
    // Scenes show the icon row and hide the effective time and trigger limit; automations do the
    // reverse and show the condition list or its add button.
    if (TextUtils.equals(type, DetailType.scene.name())) {
      // 场景编辑
      viewBinding.singleScene.setVisibility(View.VISIBLE);
      viewBinding.effectiveTimeContainer.setVisibility(View.GONE);
      viewBinding.iconContainer.setVisibility(View.VISIBLE);
      viewBinding.ivIconArrow.setVisibility(userRole > 1 ? View.INVISIBLE : View.VISIBLE);
      viewBinding.titleBar.getViewBinding().tvTitle.setText(R.string.button_OneClick_execution);
      viewBinding.addCondition.setImageResource(R.drawable.ic_scene_add_condition);
      viewBinding.deleteButton.setText(R.string.delete_oneClick);
      viewBinding.addCondition.setSelected(false);
      viewBinding.addConditionButton.setVisibility(View.GONE);
      viewBinding.triggerLimit.setVisibility(View.GONE);
      // For scenes, iconUrls is replaced by displayData's list, which the icon load filled
      // earlier.
      iconUrls = displayData.getIconUrls();
      loadIcon(displayData.getIconUrl());
    } else {
      // 自动化编辑
      viewBinding.singleScene.setVisibility(View.GONE);
      viewBinding.effectiveTimeContainer.setVisibility(View.VISIBLE);
      viewBinding.iconContainer.setVisibility(View.GONE);
      viewBinding.titleBar.getViewBinding().tvTitle.setText(R.string.button_automation);
      viewBinding.addCondition.setImageResource(R.drawable.ic_scene_add_scene);
      viewBinding.deleteButton.setText(R.string.delete_automation);
      viewBinding.addCondition.setSelected(true);
      viewBinding.triggerLimit.setVisibility(View.VISIBLE);
      viewBinding.conditionContainer.setVisibility(triggers.isEmpty() ? View.GONE : View.VISIBLE);
      viewBinding.addConditionButton.setVisibility(triggers.isEmpty() ? View.VISIBLE : View.GONE);
    }
    // The adapters are null only before setupViews runs.
    if (taskAdapter != null) {
      taskAdapter.setItems(taskModels);
    }
    if (triggerAdapter != null) {
      triggerAdapter.setItems(triggers);
    }
    if (observer != null) {
      observer.onChanged(true);
    }
  }

  /** 加载并显示场景图标 */
  private void loadIcon(String iconUrl) {
    // An empty URL leaves both displayData and the image unchanged.
    if (!TextUtils.isEmpty(iconUrl)) {
      displayData.setIconUrl(iconUrl);
      Glide.with(requireContext())
          .load(iconUrl)
          .into(viewBinding.smartIcon);
    }
  }

  /** 显示删除场景/自动化确认弹窗 */
  private void showDeleteDialog() {
    OnConfirmListener confirmTask =
        new OnConfirmListener() {
          @Override
          public void onConfirm() {
            // Both ids are set when the detail loads.
            int houseId = (int) displayData.getHouseId();
            int smartId = (int) displayData.getSmartId();
            String type = displayData.getType();
            // Both ids are cast to int before the delete call.
            viewModel.deleteSmart(houseId, smartId, type);
          }
        };
    PopupCallback callback =
        new PopupCallback<ConfirmDialog>() {
          @Override
          public void onPopupEvent(ConfirmDialog confirmDialog) {
            // The title uses the sceneName field from the detail load, not the text being edited.
            confirmDialog.getTitleTextView().setText(getString(R.string.dialog_delete_smart_title, sceneName));
            confirmDialog.getContentTextView().setText(R.string.not_execute_scene_task);
            // 设置取消按钮文本
            confirmDialog.getCancelTextView().setText(R.string.button_cancel);
            // 设置确认按钮文本
            confirmDialog.getConfirmTextView().setText(R.string.button_ok);
          }
        };
    DialogUtils.showConfirmDialogWithSetter(requireContext(), confirmTask, null, callback);
  }

  /** 提交场景/自动化数据 */
  private void submitSmartWithConfirm() {
    if (!validateInput()) {
      if (loadingDialog.isShow()) {
        loadingDialog.dismiss();
      }
      return;
    }
    ArrayList<TaskModel> tasks = displayData.getTasks();
    ArrayList<Trigger> triggers = displayData.getTriggers();
    String triggerLimit = displayData.getTriggerLimit();
    String iconUrl = displayData.getIconUrl();
    String sceneName = viewBinding.smartName.getText().toString();
    String type = displayData.getType();
    // Scenes are created without a prompt, with null as the last argument.
    if (TextUtils.equals(type, DetailType.scene.name())) {
      viewModel.createSmart(
          sceneName,
          type,
          triggerLimit,
          iconUrl,
          triggers,
          tasks,
          null,
          viewBinding.showSwitch.isChecked(),
          (int) houseId,
          null);
      return;
    }
    if (triggers == null || triggers.isEmpty()) {
      ToastUtils.showToast(R.string.condition_list_cannot_empty);
      if (loadingDialog.isShow()) {
        loadingDialog.dismiss();
      }
      return;
    }
    // Confirming passes true and cancelling passes false as the last argument, matching the
    // open-now and not-yet buttons. The lists and name are read before the dialog opens;
    // effectiveOrDefault is read when a button is pressed.
    OnConfirmListener confirmTask =
        new OnConfirmListener() {
          @Override
          public void onConfirm() {
            viewModel.createSmart(
                sceneName,
                type,
                triggerLimit,
                iconUrl,
                triggers,
                tasks,
                effectiveOrDefault(),
                viewBinding.showSwitch.isChecked(),
                (int) houseId,
                true);
          }
        };
    OnCancelListener cancelTask =
        new OnCancelListener() {
          @Override
          public void onCancel() {
            viewModel.createSmart(
                sceneName,
                type,
                triggerLimit,
                iconUrl,
                triggers,
                tasks,
                effectiveOrDefault(),
                viewBinding.showSwitch.isChecked(),
                (int) houseId,
                false);
          }
        };
    PopupCallback callback =
        new PopupCallback<ConfirmDialog>() {
          @Override
          public void onPopupEvent(ConfirmDialog confirmDialog) {
            confirmDialog.getTitleTextView().setText(getString(R.string.button_warn));
            confirmDialog.getContentTextView().setText(R.string.whether_the_automation_creation_successful_not);
            // 设置取消按钮文本
            confirmDialog.getCancelTextView().setText(R.string.not_open_yet);
            // 设置确认按钮文本
            confirmDialog.getConfirmTextView().setText(R.string.open_now);
          }
        };
    DialogUtils.showConfirmDialogWithSetter(requireContext(), confirmTask, cancelTask, callback);
  }

  /** 校验条件、任务与名称 */
  private boolean validateInput() {
    // Checks run in order: conditions for non-scene types, then tasks, then the name, then a cap
    // of 300 tasks. The first failure shows a toast and returns false; for example, 301 tasks fail
    // with the limit message.
    String type = displayData.getType();
    ArrayList<Trigger> triggers = displayData.getTriggers();
    ArrayList<TaskModel> tasks = displayData.getTasks();
    // 条件为空
    boolean isScene = TextUtils.equals(type, DetailType.scene.name());
    TextUtils.equals(type, DetailType.automation.name());
    if (!isScene) {// 一键执行时，不需要校验
      RecyclerView.Adapter<?> conditionAdapter = viewBinding.conditionContainer.getAdapter();
      boolean conditionEmpty = triggers == null || triggers.size() <= 0;
      // Conditions count as empty when either displayData's list or the displayed adapter is
      // empty.
      if ((conditionAdapter != null && conditionAdapter.getItemCount() <= 0) || conditionEmpty) {
        ToastUtils.showToast(R.string.please_set_conditions_first);
        return false;
      }
    }
    RecyclerView.Adapter<?> taskAdapter = viewBinding.taskContainer.getAdapter();
    boolean taskEmpty = tasks == null || tasks.size() <= 0;
    if ((taskAdapter != null && taskAdapter.getItemCount() <= 0) || taskEmpty) {
      ToastUtils.showToast(R.string.please_set_task_first);
      return false;
    }
    String name = viewBinding.smartName.getText().toString();
    if (TextUtils.isEmpty(name)) {
      // name is empty here, so the toast shows only the literal text.
      String warning = name + "请输入名称！";
      ToastUtils.showToast(warning);
      return false;
    }
    if (tasks.isEmpty()) {
      ToastUtils.showToast(R.string.task_list_cannot_empty);
      return false;
    }
    if (tasks.size() > 300) {
      ToastUtils.showToast(getString(R.string.task_list_exceeds_limit, 300));
      return false;
    }
    return true;
  }

  /** 完成默认返回处理 */
  private void finishEditing() {
    // Uses the same two exits as the update path, but pops a single entry in both cases.
    refreshHouseList();
    if (returnToSceneList) {
      requireActivity()
          .getSupportFragmentManager()
          .setFragmentResult("refresh_scene_list", Bundle.EMPTY);
    } else {
      // 通知列表刷新
      ResultStore.getInstance().getResult("refresh_list").setValue("refresh");
    }
    getNavController().popBackStack();
  }

  @Override
  protected void popBack() {
    // Read-only data always asks before leaving.
    if (displayData.isReadOnly()) {
      confirmDiscardEdit();
      return;
    }
    // 若用户做过修改则提示
    boolean changed = false;
    // Without a snapshot there is nothing to compare, so the page closes without a prompt.
    if (!TextUtils.isEmpty(originalJson) && !TextUtils.equals(gson.toJson(displayData), originalJson)) {
      changed = true;
    }
    if (changed) {
      confirmDiscardEditWithChanges();
    } else {
      super.popBack();
    }
  }

  /** 弹窗确认是否放弃编辑 */
  private void confirmDiscardEdit() {
    // Confirming pops one entry; dismissing keeps the page open.
    OnConfirmListener confirmTask =
        new OnConfirmListener() {
          @Override
          public void onConfirm() {
            getNavController().popBackStack();
          }
        };
    PopupCallback callback =
        new PopupCallback<ConfirmDialog>() {
          @Override
          public void onPopupEvent(ConfirmDialog confirmDialog) {
            confirmDialog.getTitleTextView().setText(R.string.whether_cancel_scene_editing);
            confirmDialog.getContentTextView().setText(R.string.cancel_scene_editing_desc);
            // 设置确认按钮文本颜色
            confirmDialog
                .getConfirmTextView()
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
          }
        };
    DialogUtils.showConfirmDialogWithSetter(requireContext(), confirmTask, null, callback);
  }

  /** 弹窗确认退出并提示修改 */
  private void confirmDiscardEditWithChanges() {
    // Shown when the JSON snapshot differs. Confirming pops one entry without saving.
    OnConfirmListener confirmTask =
        new OnConfirmListener() {
          @Override
          public void onConfirm() {
            getNavController().popBackStack();
          }
        };
    PopupCallback callback =
        new PopupCallback<ConfirmDialog>() {
          @Override
          public void onPopupEvent(ConfirmDialog confirmDialog) {
            confirmDialog.getTitleTextView().setText(R.string.whether_cancel_scene_editing);
            confirmDialog.getContentTextView().setText(R.string.cancel_scene_editing_desc);
            // 设置确认按钮文本颜色
            confirmDialog
                .getConfirmTextView()
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
          }
        };
    DialogUtils.showConfirmDialogWithSetter(requireContext(), confirmTask, null, callback);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Counting down to zero frees a pool thread blocked in waitForLoad. Nulling the field makes
    // its posted identity check fail, so the callback never touches the destroyed view.
    if (loadLatch != null) {
      while (loadLatch.getCount() > 0) {
        loadLatch.countDown();
      }
      loadLatch = null;
    }
    // Unregisters the observer added in initArguments, so later results no longer reach this
    // instance.
    if (displayObserver != null) {
      SceneShareViewModel viewModel = SmartSceneUtils.obtainViewModel();
      viewModel.removeSceneObserver(displayObserver);
    }
  }

  @Override
  protected void initView(@NonNull final View view, @Nullable Bundle savedInstanceState) {
    // Order matters: the views and adapters must exist before the listeners are bound, and both
    // must exist before initArguments refreshes the UI and starts loads.
    setupViews();
    bindListeners();
    initArguments();
  }
}
