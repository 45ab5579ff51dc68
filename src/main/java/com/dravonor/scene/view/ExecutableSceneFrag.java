/*
 * Runs a two-tab picker that lets the user choose automations and one-click scenes and turns the
 * choice into tasks on the scene being edited. Each tab is an ExecutableSceneListFrag; the tabs
 * report their checked items and loaded lists back through ResultStore keys, which this fragment
 * observes to drive the confirm button. The tabs also call onItemsLoaded and setItemSelected
 * directly. A CountDownLatch, one count per tab, lets a background task wait until every tab has
 * loaded before it rebuilds selectedItems from the existing tasks. Confirm merges both tabs' maps
 * and writes new TaskModels into displayData before navigating to the editor.
 */
package com.dravonor.scene.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.TaskModelData;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.ThreadPoolManager;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragExecutableSceneBinding;
import com.dravonor.scene.enums.TaskType;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.util.SmartSceneUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class ExecutableSceneFrag extends BaseFragment<PlaceholderViewModel, FragExecutableSceneBinding> {
    /**
     * 自动化和场景map数据
     */
    private Map<SmartItem, Boolean> automationMap = null, sceneMap = null;
    /**
     * Keyed by tab index as a string ("0" automation, "1" scene); a true value means that tab's
     * list is non-empty, which decides whether confirm is shown when the tab is selected.
     */
    private Map<String, Boolean> pageLoaded = null; // 两个页面是否有数据
    /**
     * Created in setupViewPager with one count per tab; each tab's onItemsLoaded counts it down
     * once.
     */
    private CountDownLatch loadLatch = null;

    /**
     * Rebuilt on every confirm from both tab maps, so createTaskModel can look up an item's enable
     * flag without knowing its tab.
     */
    private final Map<SmartItem, Boolean> mergedSelections = new LinkedHashMap<>();
    /**
     * Items from every tab in load order, used only to match existing tasks by id once the latch
     * opens.
     */
    private final List<SmartItem> loadedItems = new ArrayList<>();
    /**
     * Checked items in the order they were picked or restored; confirm turns each into one
     * TaskModel.
     */
    private final List<SmartItem> selectedItems = new ArrayList<>();
    /**
     * 场景数据
     */
    private SceneDisplayData displayData;

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // readArguments must run before setupViewPager, which reads displayData to pick titles,
        // the start tab and whether to restore.
        prepareState();
        readArguments();
        setupViewPager();
        observeLiveData();
    }

    private void prepareState() {
    }

    private void readArguments() {
        Bundle args = requireArguments();
        if (args.containsKey("SceneDisplayData")) {
            displayData = args.getParcelable("SceneDisplayData");
        }
    }

    private void observeLiveData() {
        // The observers are bound to this fragment's lifecycle, so they stop once it is destroyed.
        ResultStore.getInstance().getTypedResult("add_smart_scene", Map.class).observe(this, map -> {
            sceneMap = map;
        });
        ResultStore.getInstance().getTypedResult("add_smart_automation", Map.class).observe(this, map -> {
            automationMap = map;
        });
        ResultStore.getInstance().getTypedResult("smart_automation_page_data", List.class).observe(this, list -> {
            try {
                if(pageLoaded==null) {
                    pageLoaded = new HashMap<>();
                }
                // Records whether the automation tab has items; confirm visibility only changes
                // here if that tab is the one on screen.
                pageLoaded.put("0", !list.isEmpty());
                int index = viewBinding.pageContainer.getCurrentItem();
                // Confirm is dimmed to half alpha while both tabs have nothing checked, and it is
                // only checked once both maps have been published.
                if(automationMap!=null && sceneMap!=null) {
                    viewBinding.confirm.setAlpha((automationMap.isEmpty() && sceneMap.isEmpty()) ? 0.5F : 1.0F);
                }
                if(index==0) {
                    viewBinding.confirm.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        ResultStore.getInstance().getTypedResult("smart_scene_page_data", List.class).observe(this, list -> {
            try {
                if(pageLoaded==null) {
                    pageLoaded = new HashMap<>();
                }
                // Same handling as the automation tab, for tab index 1.
                pageLoaded.put(String.valueOf(1), !list.isEmpty());
                int index = viewBinding.pageContainer.getCurrentItem();
                if(automationMap!=null && sceneMap!=null) {
                    viewBinding.confirm.setAlpha((automationMap.isEmpty() && sceneMap.isEmpty()) ? 0.5F : 1.0F);
                }
                if(index==1) {
                    viewBinding.confirm.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    private void setupViewPager() {
        // Turning off state saving stops ViewPager2 and its FragmentStateAdapter from restoring
        // old tab fragments, so each tab is rebuilt and reloads.
        viewBinding.pageContainer.setSaveEnabled(false);
        // Asks ViewPager2 to create neighbouring pages ahead of time, so the hidden tab also loads
        // and counts down the latch.
        viewBinding.pageContainer.setOffscreenPageLimit(2);
        viewBinding.pageContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // pageLoaded is null until some tab has published its list; until then tab changes
                // leave confirm as it is.
                if(pageLoaded!=null) {
                    Boolean val = pageLoaded.get(String.valueOf(position));
                    viewBinding.confirm.setVisibility(Boolean.TRUE.equals(val) ? View.VISIBLE : View.GONE);
                }
            }
        });

        String[] titles;
        // Only an automation detail gets the second, one-click tab; every other case shows the
        // automation tab alone, so the latch expects one count.
        if (isAutomationDetail()) {
            titles = new String[]{getString(R.string.button_automation), getString(R.string.button_OneClick_execution)};
        } else {
            titles = new String[]{getString(R.string.button_automation)};
        }
        loadLatch = new CountDownLatch(titles.length);
        viewBinding.pageContainer.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return titles.length;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Tab 0 is always the automation list and tab 1 the scene list.
                String sceneType = position == 0 ?
                        TaskType.automation.name() : TaskType.scene.name();
                return ExecutableSceneListFrag.newInstance(buildListArguments(sceneType));
            }
        });
        viewBinding.tabLayout.bindViewPager(viewBinding.pageContainer, titles);
        viewBinding.cancel.setOnClickListener(v -> popBack());
        viewBinding.confirm.setOnClickListener(v -> submitSelection());

        // Without displayData there is no start tab to choose and no tasks to restore, so no
        // background wait is started.
        if (displayData == null) {
            return;
        }
        TaskModel currentModel = displayData.getCurrentTask();
        // Opens on the scene tab when the task being edited is a scene task.
        if (currentModel != null && TaskType.scene.name().equals(currentModel.getType())) {
            viewBinding.pageContainer.setCurrentItem(1, false);
        }

        // 等待所有页面加载完成后恢复已选项
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks the pool thread until every tab has loaded, or until onDestroy drains
                    // the latch.
                    loadLatch.await();
                    // Maps each loaded item's id, as a string, to the item, so task ids from
                    // either type can be matched; an id present in both tabs keeps the later one.
                    Map<String, SmartItem> lookup = new LinkedHashMap<>();
                    for (SmartItem item : loadedItems) {
                        lookup.put(String.valueOf(item.getId()), item);
                    }
                    List<SmartItem> restored = new ArrayList<>();
                    List<TaskModel> models = getTaskModels();
                    if(models==null) return;
                    for (TaskModel model : models) {
                        TaskModelData data = model.getData();
                        if (data == null) continue;

                        String key = null;
                        // A scene task is matched by its scene id and an automation task by its
                        // automation id; tasks of other types keep a null key and are skipped.
                        if (TextUtils.equals(model.getType(), TaskType.scene.name())) {
                            key = String.valueOf(data.getSceneId());
                        }
                        if (TextUtils.equals(model.getType(), TaskType.automation.name())) {
                            key = String.valueOf(data.getAutomationId());
                        }

                        if (!TextUtils.isEmpty(key) && lookup.containsKey(key)) {
                            SmartItem match = lookup.get(key);
                            restored.add(match);
                        }
                    }
                    // The list is swapped in on the main thread, where setItemSelected and
                    // submitSelection also change it.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        selectedItems.clear();
                        selectedItems.addAll(restored);
                    });
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private Bundle buildListArguments(String type) {
        // Writes into this fragment's own arguments bundle; newInstance copies it, so each tab
        // gets its own type.
        Bundle bundle = requireArguments();
        bundle.putString("createSceneType", type);
        if(displayData!=null) {
            bundle.putString("DetailType", displayData.getType());
        }
        return bundle;
    }

    private boolean isAutomationDetail() {
        // True only when displayData exists and its type equals the automation enum name.
        return displayData != null && TextUtils.equals(displayData.getType(), TaskType.automation.name());
    }

    /**
     * Called by a tab when an item is checked or unchecked; remove drops the first equal entry.
     */
    public void setItemSelected(SmartItem item, boolean check) {
        if (check) {
            selectedItems.add(item);
        }else {
            selectedItems.remove(item);
        }
    }

    private void submitSelection() {
        if (displayData == null) {
            return;
        }
        // Merged before the empty check so createTaskModel sees current enable flags.
        mergeSelections();
        if (selectedItems.isEmpty()) {
            ToastUtils.showToast(R.string.please_select_scenario_perform);
            return;
        }

        // In read-only mode the new tasks are appended to the existing task list, a new list if
        // there is none; otherwise they replace the task models outright.
        if (displayData.isReadOnly()) {
            ArrayList<TaskModel> baseList = displayData.getTasks();
            if(baseList==null) baseList = new ArrayList<>();
            for (SmartItem item : selectedItems) {
                baseList.add(createTaskModel(item));
            }
            displayData.setTasks(baseList);
            SmartSceneUtils.navigateToEdit(getNavController(), displayData);
        } else {
            ArrayList<TaskModel> result = new ArrayList<>();
            for (SmartItem item : selectedItems) {
                result.add(createTaskModel(item));
            }
            displayData.setTaskModels(result);
            SmartSceneUtils.navigateToEdit(getNavController(), displayData);
        }
    }

    /**
     * Scene entries are added after automation entries, so an item key present in both maps takes
     * the scene map's value.
     */
    private void mergeSelections() {
        mergedSelections.clear();
        if(automationMap!=null) {
            mergedSelections.putAll(automationMap);
        }
        if(sceneMap!=null) {
            mergedSelections.putAll(sceneMap);
        }
    }

    private TaskModel createTaskModel(SmartItem item) {
        TaskModel model = TaskModel.createNewTaskModel();
        String type = "";
        // An item is typed by which map holds it, automation first; an item in neither map gets an
        // empty type and is filled in the automation branch.
        if (automationMap != null && automationMap.containsKey(item)) {
            type = TaskType.automation.name();
        } else if (sceneMap != null && sceneMap.containsKey(item)) {
            type = TaskType.scene.name();
        }

        model.setType(type);
        // Null when the item is absent from both maps, which counts as disabled below.
        Boolean enable = mergedSelections.get(item);
        TaskModelData data = new TaskModelData();
        // A scene task's description is "<one-click>: <execute>" and stores the scene name and id
        // only.
        if (TaskType.scene.name().equals(type)) {
            String desc = getString(R.string.button_OneClick_execution) + ": " +
                    getString(R.string.button_execute);
            model.setDescription(desc);
            data.setSceneName(item.getName());
            data.setSceneId(item.getId());
        } else {
            // For an automation checked with "open", enable is true and the description reads
            // "<automation>: <open>"; a false or missing flag gives "<automation>: <close>".
            String desc = getString(R.string.button_automation) + ": " + (Boolean.TRUE.equals(enable) ?
                    getString(R.string.button_open) : getString(R.string.button_close));
            model.setDescription(desc);
            data.setAutomationName(item.getName());
            data.setAutomationId(item.getId());
            data.setEnable(Boolean.TRUE.equals(enable));
            data.setNickName(item.getName());
        }
        model.setData(data);
        return model;
    }

    public List<TaskModel> getTaskModels() {
        if (displayData == null) return null;
        Gson gson = new Gson();
        ArrayList<TaskModel> tasks = displayData.getTasks();
        // Serialising the tasks and parsing them back gives callers new TaskModel objects, so
        // changes to the returned list never touch displayData; a null task list yields an empty
        // list.
        String jsonString = gson.toJson(tasks==null ? new ArrayList<TaskModel>() : tasks);
        Type type = new TypeToken<ArrayList<TaskModel>>() {
        }.getType();
        return gson.fromJson(jsonString, type);
    }

    public void onItemsLoaded(List<SmartItem> items) {
        // Items are appended before counting down, so the waiting task sees every tab's items once
        // the count reaches zero.
        loadedItems.addAll(items);
        loadLatch.countDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SmartSceneUtils.resetSceneData(displayData);
        // Counts the latch down to zero so a background task still waiting in await is released
        // instead of blocking its pool thread.
        while (loadLatch != null && loadLatch.getCount() > 0) {
            loadLatch.countDown();
        }

        // Clears all four shared results so the next time this picker opens it does not see this
        // session's selections.
        ResultStore.getInstance().removeResult("add_smart_scene");
        ResultStore.getInstance().removeResult("add_smart_automation");
        ResultStore.getInstance().removeResult("smart_automation_page_data");
        ResultStore.getInstance().removeResult("smart_scene_page_data");
    }
}
