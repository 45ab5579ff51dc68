/*
 * Shows one tab of the picker: the automations or the one-click scenes of the current house, each
 * with a check mark. Arguments copied from the parent set the list type and detail type; the list
 * arrives through the view model, and checkedMap is first filled from the parent's existing tasks.
 * Every change to checkedMap is published with the item list through ResultStore under
 * type-specific keys for the parent to observe, and the parent is also told directly through
 * setItemSelected and onItemsLoaded. Checking an automation asks the user to choose open or close;
 * a scene is checked without a choice.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.TaskModelData;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.ExecutableSceneListItemBinding;
import com.dravonor.scene.databinding.FragExecutableScenelistBinding;
import com.dravonor.scene.enums.TaskType;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.vm.AutomationVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExecutableSceneListFrag extends BaseFragment<AutomationVM, FragExecutableScenelistBinding> {
    /**
     * Either the automation or the scene enum name, taken from the "createSceneType" argument; it
     * picks what to load, which keys to publish under and whether an enable state is asked for.
     */
    private String sceneType;
    private String detailType; // 详情类型
    /**
     * 场景数据
     */
    private SceneDisplayData displayData;
    private BasicAdapter<SmartItem, ExecutableSceneListItemBinding> adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled on each load result.
     */
    private final List<SmartItem> items = new ArrayList<>();
    /**
     * 是否选择了场景
     */
    private final Map<SmartItem, Boolean> checkedMap = new HashMap<>();

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        setupRecycler();
        loadArguments();
    }

    private void setupRecycler() {
        requireArguments();

        viewBinding.sceneList.setLayoutManager(new LinearLayoutManager(requireContext()));
        GridDivider divider = new GridDivider(1, DensityUtils.dp2px(requireContext(), 10.0F), true);
        viewBinding.sceneList.addItemDecoration(divider.setColor(Color.TRANSPARENT));

        (adapter = new BasicAdapter<SmartItem, ExecutableSceneListItemBinding>(items) {
            @Override
            protected ExecutableSceneListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ExecutableSceneListItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindData(SmartItem item, ViewHolder<ExecutableSceneListItemBinding> holder) {
                // In a non-executable list every row is drawn at half alpha and clicks are
                // refused.
                if(!isExecutable()) {
                    holder.itemView.setAlpha(0.5F);
                }
                holder.binding.sceneName.setText(item.getName());
                holder.binding.sceneName.setTextColor(Color.WHITE);

                boolean hited = checkedMap.containsKey(item);
                // The open/close label is shown only for checked items outside the scene tab.
                if (hited && !TaskType.scene.name().equals(sceneType)) {
                    holder.binding.sceneStatus.setVisibility(View.VISIBLE);
                    Boolean value = checkedMap.get(item);
                    String status = value != null && value ? getString(R.string.execute_open) :
                            getString(R.string.execute_close);
                    holder.binding.sceneStatus.setText(status);
                } else {
                    holder.binding.sceneStatus.setVisibility(View.GONE);
                    holder.binding.sceneStatus.setText("");
                }
                holder.binding.icCheck.setImageResource(hited ? R.drawable.ic_check : R.drawable.ic_uncheck);
            }
        }).setItemClickListener(new ItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View itemView, int position) {
                // Shows a toast and ignores the click when this list may not be used.
                if(!isExecutable()) {
                    ToastUtils.showToast("一键执行不能调用已有一键执行场景");
                    return;
                }

                SmartItem item = items.get(position);
                boolean contains = checkedMap.containsKey(item);
                // May be null when this list is not hosted inside ExecutableSceneFrag; the local
                // state still changes but no parent is told.
                ExecutableSceneFrag fragment = (ExecutableSceneFrag) getParentFragment();

                // A second click on a checked item unchecks it whatever its type.
                if (contains) {
                    checkedMap.remove(item);
                    adapter.notifyDataSetChanged();
                    publishState();
                    if(fragment!=null) {
                        fragment.setItemSelected(item, false);
                    }
                    return;
                }

                // Scenes carry no enable state, so they are checked at once with false.
                if (TaskType.scene.name().equals(sceneType)) {
                    checkedMap.put(item, false);
                    adapter.notifyDataSetChanged();
                    publishState();
                    if(fragment!=null) {
                        fragment.setItemSelected(item, true);
                    }
                    return;
                }

                // Automations are only checked after the user picks open or close; dismissing the
                // dialog leaves the item unchecked.
                showToggleDialog(selected -> {
                    checkedMap.put(item, selected);
                    adapter.notifyDataSetChanged();
                    publishState();
                    if(fragment!=null) {
                        fragment.setItemSelected(item, true);
                    }
                });
            }
        });
        viewBinding.sceneList.setAdapter(adapter);
    }

    /**
     * 恢复已选数据
     */
    private void restoreChecked() {
        try {
            ExecutableSceneFrag fragment = (ExecutableSceneFrag) getParentFragment();
            if (fragment == null) return;
            List<TaskModel> models = fragment.getTaskModels();
            if (models == null) return;
            // With no items there is nothing to match against.
            if (items.size() == 0) {return;}

            // Items are looked up by id as a string, since task data may hold ids of either type.
            Map<String, SmartItem> lookup = new LinkedHashMap<>();
            for (SmartItem item : items) {
                lookup.put(String.valueOf(item.getId()), item);
            }
            for (TaskModel model : models) {
                TaskModelData data = model.getData();
                if (data == null) continue;

                String key = null;
                // Only tasks whose type matches this tab are used, matched by scene id on the
                // scene tab and by automation id on the automation tab; for example an automation
                // task with id 7 checks item 7 only on the automation tab.
                if (TextUtils.equals(sceneType, TaskType.scene.name())) {
                    key = String.valueOf(data.getSceneId());
                    if (lookup.containsKey(key)) {
                        if (TextUtils.equals(model.getType(), TaskType.scene.name())) {
                            SmartItem match = lookup.get(key);
                            // The restored value is the task's enable flag, so a saved automation
                            // shows its former open or close state.
                            checkedMap.put(match, data.isEnable());
                        }
                    }
                }
                if (TextUtils.equals(sceneType, TaskType.automation.name())) {
                    key = String.valueOf(data.getAutomationId());
                    if (lookup.containsKey(key)) {
                        if (TextUtils.equals(model.getType(), TaskType.automation.name())) {
                            SmartItem match = lookup.get(key);
                            checkedMap.put(match, data.isEnable());
                        }
                    }
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadArguments() {
        Bundle args = requireArguments();
        detailType = args.getString("DetailType");
        sceneType = args.getString("createSceneType");

        long houseId = AppServices.getHouseService().getCurrentHouseId();
        // Without a valid current house nothing is loaded and no result observer is registered.
        if (houseId <= 0) return;

        // Loading and observing happen only when scene data was passed in.
        if (args.containsKey("SceneDisplayData")) {
            displayData = args.getParcelable("SceneDisplayData");
            args.getBoolean("CreateSceneModel");
            displayData.getSelectedIndex();
            displayData.getCurrentTask();

            // Both branches deliver their result through viewModel.sceneList; they differ in the
            // call, title, empty text and empty image.
            if (TextUtils.equals(sceneType, TaskType.automation.name())) {
                viewModel.loadAutomations(houseId);
                viewBinding.titleBar.setTitle(R.string.chose_executable_automation);
                viewBinding.emptyText.setText(R.string.not_have_automation);
                viewBinding.emptyImage.setImageResource(R.drawable.ic_scene_empty);
            } else {
                viewModel.loadSceneList(houseId, null, sceneType);
                viewBinding.titleBar.setTitle(R.string.chose_executable_one_click);
                viewBinding.emptyText.setText(R.string.not_have_execution);
                viewBinding.emptyImage.setImageResource(R.drawable.ic_oneclick_execution);
            }

            // Order matters. restoreChecked fills checkedMap before publishState, so the parent
            // sees the restored selection. onItemsLoaded comes last, so the parent's wait ends
            // only after items are filled. An empty list skips the first two. A page not
            // hosted inside ExecutableSceneFrag throws at requireNonNull.
            viewModel.sceneList.observe(this, new ChangeObserver<List<SmartItem>>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onSuccess(List<SmartItem> data) {
                    // The list is replaced, not appended to, so a repeated result does not
                    // duplicate rows.
                    items.clear();
                    items.addAll(data);
                    // An empty result hides the title bar's right-side area and the list, shows
                    // the empty view, and still reports to the parent so its latch is counted
                    // down.
                    if (items.isEmpty()) {
                        viewBinding.titleBar.getViewBinding().flRight.setVisibility(View.GONE);
                        viewBinding.noData.setVisibility(View.VISIBLE);
                        viewBinding.sceneList.setVisibility(View.GONE);
                        Objects.requireNonNull((ExecutableSceneFrag) getParentFragment()).onItemsLoaded(items);
                        return;
                    }
                    viewBinding.titleBar.getViewBinding().flRight.setVisibility(View.VISIBLE);
                    viewBinding.sceneList.setVisibility(View.VISIBLE);
                    viewBinding.noData.setVisibility(View.GONE);
                    restoreChecked();
                    publishState();
                    adapter.notifyDataSetChanged();

                    ExecutableSceneFrag fragment = (ExecutableSceneFrag) getParentFragment();
                    Objects.requireNonNull(fragment).onItemsLoaded(items);
                }
            });
        }
    }

    /**
     * Option 0 is "open" and option 1 "close"; the callback receives true only for open.
     */
    private void showToggleDialog(ToggleCallback callback) {
        String[] options = new String[]{
                getString(R.string.button_open),
                getString(R.string.button_close)
        };
        DialogUtils.showBottomRadioList(requireContext(), options, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                callback.onResult(position == 0);
            }
        });
    }

    private void publishState() {
        // The parent watches these keys; publishing both the map and the list lets it update
        // confirm's alpha and visibility.
        if (TextUtils.equals(sceneType, TaskType.automation.name())) {
            ResultStore.getInstance().getTypedResult("add_smart_automation", Map.class).setValue(checkedMap);
            ResultStore.getInstance().getTypedResult("smart_automation_page_data", List.class).setValue(items);
        } else {
            ResultStore.getInstance().getTypedResult("add_smart_scene", Map.class).setValue(checkedMap);
            ResultStore.getInstance().getTypedResult("smart_scene_page_data", List.class).setValue(items);
        }
    }

    /**
     * Usable when the detail type is automation, or when it is scene and this is the automation
     * tab; a scene detail on the scene tab, or any other detail type, is not.
     */
    private boolean isExecutable() {
        return TextUtils.equals(detailType, TaskType.automation.name()) ||
                (TextUtils.equals(detailType, TaskType.scene.name()) &&
                        TextUtils.equals(sceneType, TaskType.automation.name()));
    }

    /**
     * Carries the open or close choice from the dialog back to the click handler.
     */
    private interface ToggleCallback {
        void onResult(boolean checked);
    }

    public static ExecutableSceneListFrag newInstance(Bundle parameters) {
        Bundle args = new Bundle();
        // The caller's bundle is copied into a fresh one, so later changes to it do not reach this
        // fragment's arguments.
        args.putAll(parameters);
        ExecutableSceneListFrag fragment = new ExecutableSceneListFrag();
        fragment.setArguments(args);
        return fragment;
    }
}
