/*
 * Runs the screen that creates or edits either a one-click scene or an automation. It reads the
 * task list, trigger list, name, icon, trigger limit and home-page flag from the fragment's
 * arguments; in edit mode it can first fetch them through ScenePageVM.loadSmartDetail. It shows
 * tasks and triggers in two swipe- and drag-enabled lists, then sends a create, update or delete
 * request through the view model. The arguments Bundle is the shared state: popups and
 * destinations are handed that same Bundle, and transient keys are cleared before each hand-off.
 * The view model's result LiveData close the loading dialog and navigate back. A JSON snapshot
 * stored under oldData lets popBack ask before discarding edits, and a house role above 1 turns
 * most editing controls off.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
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
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dravonor.common.bean.response.smart.AutomationInfo;
import com.dravonor.common.bean.response.smart.Attribute;
import com.dravonor.common.bean.response.smart.Effiective;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.TaskModelCommand;
import com.dravonor.common.bean.response.smart.TaskModelData;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.response.smart.TriggerData;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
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
import com.dravonor.scene.popup.AddSmartConditionPopup;
import com.dravonor.scene.popup.AddSmartTaskPopup;
import com.dravonor.scene.popup.IconBottomListDialog;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.vm.ScenePageVM;
import com.dravonor.scene.widget.LXSwitchCompat;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The base class supplies viewModel, viewBinding, tag and getNavController(); initView is its
 * entry point for building the screen.
 */
public class CreateSmartFrag extends BaseFragment<ScenePageVM, FragCreateSmartBinding> {

    /**
     * Created in initDetailType before any observer that touches it is registered. The title bar's
     * save click shows it, and every early return in the save paths dismisses it again.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds requireArguments(), so anything put here survives as the fragment's arguments and is
     * visible to every popup or destination that receives the same Bundle.
     */
    private Bundle arguments;
    /**
     * Passed to the effective-time page as a Parcelable and read back by updateEffectiveText. Its
     * effective time also feeds currentEffective when an automation is saved.
     */
    private final SceneDisplayData displayData = new SceneDisplayData(false);
    /**
     * Both keys are removed by clearTransientArguments, together with alertTrigger, alertTaskModel
     * and from.
     */
    private final String deviceBeanKey = "deviceBean";
    private final String clustersKey = "clusters";

    /**
     * Key of the boolean argument that decides whether leaving the screen posts the
     * refresh_scene_list fragment result instead of going through ResultStore.
     */
    private final String fromReactKey = "from_react";
    private boolean fromReact = false;
    /**
     * Icon choices for scenes. They come either from the arguments or from the sceneIcons result,
     * and the icon dialog's click positions index into this list.
     */
    private ArrayList<String> iconResources = new ArrayList<>();
    /**
     * These are the lists the adapters display. Removing an item through a row's button changes
     * this list directly, and the save calls send it as it stands.
     */
    private ArrayList<TaskModel> taskModels;
    private ArrayList<Trigger> triggers;
    private List<String> automationNames;
    private List<String> sceneNames;
    /**
     * Either DetailType.scene or DetailType.automation by name. initDetailType falls back to
     * automation when the argument is missing or empty.
     */
    private String detailType;
    private boolean submitted = false;
    /**
     * Built in loadArguments and used only for the "enable now?" confirmation when a new
     * automation is saved.
     */
    private XPopup.Builder popupBuilder = null;
    /**
     * Replaced in loadArguments by the triggerLimit argument, which can be null. updateViewState
     * shows the "any condition" text for every value other than ALL, including null.
     */
    private String triggerLimit = TriggerLimitEnum.ONE.name();
    private String iconPath;
    private boolean showInHome;

    /**
     * A value of -1 means not read yet; getUserRole fills it on first use and keeps it for the
     * fragment's lifetime.
     */
    private int userRole = -1;
    /**
     * Runs the delayed dialog dismissals. onDestroy clears its pending callbacks and then sets it
     * to null.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order of the next calls matters. initDetailType creates loadingDialog, which the
        // observers registered by bindListeners use, and both must run before loadArguments and
        // updateViewState fill the screen.
        arguments = requireArguments();
        initDetailType();
        bindListeners();
        // The flag is stored as a string, so parseBoolean gives false for null or anything other
        // than "true". The key being present at all marks edit mode elsewhere, through containsKey
        // checks.
        boolean readyToHandle = Boolean.parseBoolean(arguments.getString("NeedHandleSmartDetailData"));
        if (readyToHandle) {
            // These ids arrive as strings; a missing or non-numeric value makes parseInt throw
            // NumberFormatException.
            int houseId = Integer.parseInt(arguments.getString("houseId"));
            int smartId = Integer.parseInt(arguments.getString("smartId"));
            viewModel.loadSmartDetail(houseId, smartId, detailType);
            // On success the fetched automation is written into displayData and into the arguments
            // under the same keys a caller would pass. The code after that point then runs exactly
            // as it does on the path that needs no fetch.
            viewModel.smartDetail.observe(this, new ChangeObserver<AutomationInfo>() {
                @Override
                public void onSuccess(AutomationInfo data) {
                    Bundle bundle = new Bundle();
                    ArrayList<TaskModel> sceneModels = data.getTasks();
                    ArrayList<Trigger> triggers = data.getTriggers();
                    Effiective effiective = data.getEffectiveTime();
                    String icon = data.getIcon();
                    displayData.setEffective(effiective);
                    displayData.setIconUrl(icon);
                    displayData.setTriggers(triggers);
                    displayData.setTasks(sceneModels);
                    displayData.setSmartId(data.getId());
                    displayData.setHouseId(houseId);
                    displayData.setPinned(data.isShowInHome());
                    displayData.setTriggerLimit(data.getTriggerLimit());
                    // The keys written here are the ones that loadArguments, buildSnapshot and the
                    // save methods read later.
                    arguments.putParcelable("PageData", displayData);
                    arguments.putParcelableArrayList("models", sceneModels);
                    arguments.putParcelableArrayList("triggers", triggers);
                    arguments.putString("icon", icon);
                    arguments.putString("triggerLimit", data.getTriggerLimit());
                    arguments.putBoolean("showHome", data.isShowInHome());
                    // The flag is set to "false" but not removed. A rebuilt view therefore skips
                    // the fetch while containsKey still reports edit mode.
                    arguments.putString("NeedHandleSmartDetailData", "false");
                    iconPath = arguments.getString("icon");

                    // For scenes no snapshot is taken at this point; the sceneIcons success
                    // callback takes it after the default icon is set.
                    loadArguments();
                    updateViewState();
                    if (TextUtils.equals(detailType, DetailType.automation.name())) {
                        saveOldDataSnapshot();
                    }
                }
            });
        } else {
            loadArguments();
            updateViewState();
            if (TextUtils.equals(detailType, DetailType.automation.name())) {
                saveOldDataSnapshot();
            }
        }
    }


    /**
     * Sets which sections are visible for the detail type and the user's role, then fills the
     * name, trigger-limit text and both lists. Roles above 1 get a read-only screen.
     */
    private void updateViewState() {
        int role = getUserRole();
        // The delete button's visibility is only adjusted in edit mode, because creating has
        // nothing to delete.
        if (arguments.containsKey("NeedHandleSmartDetailData")) {
            viewBinding.deleteButton.setVisibility(role > 1 ? View.GONE : View.VISIBLE);
        }
        viewBinding.titleBar.getViewBinding().tvTitle.setText(TextUtils.equals(detailType, DetailType.scene.name()) ? R.string.button_OneClick_execution : R.string.button_automation);
        // Scenes have no conditions, no effective time and no trigger limit, but they do show the
        // icon picker.
        if (TextUtils.equals(detailType, DetailType.scene.name())) {
            viewBinding.singleScene.setVisibility(View.VISIBLE);
            viewBinding.addConditionButton.setVisibility(View.GONE);
            viewBinding.addCondition.setImageResource(R.drawable.ic_scene_add_condition);
            viewBinding.addCondition.setSelected(false);
            viewBinding.conditionContainer.setVisibility(View.GONE);
            viewBinding.showOnHomepageContainer.setVisibility(View.GONE);
            viewBinding.addTaskButton.setVisibility(View.VISIBLE);
            viewBinding.iconContainer.setVisibility(View.VISIBLE);
            viewBinding.ivIconArrow.setVisibility(role > 1 ? View.INVISIBLE : View.VISIBLE);
            viewBinding.effectiveTimeContainer.setVisibility(View.GONE);
            viewBinding.triggerLimit.setVisibility(View.GONE);
            viewBinding.deleteButton.setText(R.string.delete_oneClick);

        } else {
            viewBinding.singleScene.setVisibility(View.GONE);
            viewBinding.addCondition.setImageResource(R.drawable.ic_scene_add_scene);
            viewBinding.addCondition.setSelected(true);
            viewBinding.deleteButton.setText(R.string.delete_automation);
            // Members with a role above 1 get the plain add icon in the unselected state, matching
            // the scene look rather than the active automation look.
            if (role > 1) {
                viewBinding.addCondition.setImageResource(R.drawable.ic_scene_add_condition);
                viewBinding.addCondition.setSelected(false);
            }
            viewBinding.conditionContainer.setVisibility(View.GONE);
            viewBinding.addConditionButton.setVisibility(View.VISIBLE);
            viewBinding.taskContainer.setVisibility(View.GONE);
            viewBinding.addTaskButton.setVisibility(View.VISIBLE);
            viewBinding.addTask.setImageResource(R.drawable.ic_scene_add_scene);
            viewBinding.addTask.setEnabled(true);
            // For the same roles the add-task button is also disabled, not only hidden by the
            // visibility line below.
            if (role > 1) {
                viewBinding.addTask.setImageResource(R.drawable.ic_scene_add_condition);
                viewBinding.addTask.setEnabled(false);
            }
            viewBinding.iconContainer.setVisibility(View.GONE);
            viewBinding.showOnHomepageContainer.setVisibility(View.GONE);
            viewBinding.effectiveTimeContainer.setVisibility(View.VISIBLE);
            viewBinding.ivArrow.setVisibility(role > 1 ? View.INVISIBLE : View.VISIBLE);
            viewBinding.triggerLimit.setVisibility(View.VISIBLE);
        }
        viewBinding.addTask.setVisibility(role > 1 ? View.GONE : View.VISIBLE);
        viewBinding.addCondition.setVisibility(role > 1 ? View.GONE : View.VISIBLE);
        viewBinding.titleBar.getViewBinding().flRight.setVisibility(role > 1 ? View.GONE : View.VISIBLE);
        // When the listener returns true, the switch is not toggled and the ordinary-member notice
        // is shown instead.
        viewBinding.showSwitch.setInterceptChangeListener(new LXSwitchCompat.InterceptListener() {
            @Override
            public boolean shouldIntercept() {
                if (getUserRole() > 1) {
                    DialogUtils.showOrdinaryMemberNoticeDefault(requireContext());
                    return true;
                }
                return false;
            }
        });
        // Only an exact ALL shows the "all conditions" text. ONE, null and any other value show
        // "any condition".
        if (TextUtils.equals(TriggerLimitEnum.ALL.name(), triggerLimit)) {
            viewBinding.triggerLimit.setText(R.string.when_all_conditions_are_met);
        } else {
            viewBinding.triggerLimit.setText(R.string.when_any_condition_is_met);
        }
        // Applies a 20-character length filter together with the character filter on the name
        // field.
        CommonUtils.addInputFilters(viewBinding.smartName,CommonUtils.createLengthFilter(20), CommonUtils.createNonAlphanumericChineseFilter());
        // Popups write the typed name back under smartName before navigating, so a rebuilt view
        // restores the text the user had typed.
        String smartName = arguments.getString("smartName");
        viewBinding.smartName.setText(smartName);
        displayData.setSceneName(smartName);
        displayData.setTriggerLimit(triggerLimit);
        updateEffectiveText();
        setupTriggerList();
        setupTaskList();
    }

    /**
     * Re-renders the effective-time label whenever the SceneDisplayData key changes in the saved
     * state of the back stack entry that is current when this runs. The value passed to the
     * callback is ignored; the text is rebuilt from displayData.
     */
    private void observeEffectiveTime() {
        NavBackStackEntry backStackEntry = getNavController().getCurrentBackStackEntry();
        if (backStackEntry != null) {
            backStackEntry.getSavedStateHandle().<Effiective>getLiveData("SceneDisplayData").observe(this, new Observer<Effiective>() {
                @Override
                public void onChanged(Effiective effiective) {
                    updateEffectiveText();
                }
            });
        }
    }

    /**
     * Returns false after showing a toast for the first rule broken. Automations need a non-empty
     * trigger list; both types need a non-empty task list, a name, and at most 300 tasks. For
     * example, 301 tasks give task_list_exceeds_limit formatted with 300.
     */
    private boolean validateInput(boolean validateConditions) {
        boolean ifLess1 = false;
        if (TextUtils.equals(detailType, DetailType.scene.name())) {
            ifLess1 = true;
        }

        if (TextUtils.equals(detailType, DetailType.automation.name())) {
        }
        if (!ifLess1) {
            // A null adapter means setupTriggerList never attached one. In that case only the
            // null-or-empty check on triggers decides.
            RecyclerView.Adapter adapter = viewBinding.conditionContainer.getAdapter();
            ifLess1 = this.triggers != null && this.triggers.size() > 0;
            if ((adapter != null && adapter.getItemCount() <= 0) || !ifLess1) {
                ToastUtils.showToast(R.string.please_set_conditions_first);
                return false;
            }
        }
        // The task check follows the same pattern as the condition check and applies to scenes as
        // well.
        RecyclerView.Adapter adapter = viewBinding.taskContainer.getAdapter();
        ifLess1 = this.taskModels != null && this.taskModels.size() > 0;
        if ((adapter != null && adapter.getItemCount() <= 0) || !ifLess1) {
            ToastUtils.showToast(R.string.please_set_task_first);
            return false;
        }

        String name = viewBinding.smartName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast((name + "请输入名称！"));
            return false;
        }

        if (taskModels == null || taskModels.isEmpty()) {
            ToastUtils.showToast(R.string.task_list_cannot_empty);
            return false;
        }
        // The add-task popup already stops at 150 rows, so this 300 cap only matters for task
        // lists that arrive already filled.
        if (taskModels.size() > 300) {
            ToastUtils.showToast(getString(R.string.task_list_exceeds_limit, 300));
            return false;
        }

        return true;
    }

    /**
     * This is the callback initDetailType posts for automations, so the dialog shown there closes
     * after the random delay.
     */
    private void hideLoadingDelayed() {
        loadingDialog.dismiss();
        Log.e(tag, "run: 模式加载时长");
    }

    /**
     * Copies the lists and flags from the arguments into fields, clears transient keys, and builds
     * the popup builder and title bar. Absent lists stay null, which setupTaskList and
     * setupTriggerList treat as empty.
     */
    private void loadArguments() {
        sceneNames = AppServices.getSettingsService().getSceneNames();
        automationNames = AppServices.getSettingsService().getAutomationNames();
        taskModels = arguments.getParcelableArrayList("models");
        triggers = arguments.getParcelableArrayList("triggers");
        String fromReactKey = "fromReact";
        String from = arguments.getString(fromReactKey);
        if (TextUtils.isEmpty(from)) {
            fromReact = Boolean.parseBoolean(from);
        }
        // When showHome is absent, as for a new item, the switch starts checked.
        showInHome = arguments.getBoolean("showHome", true);
        // fromReact ends up as the boolean stored under from_react, which is false when that key
        // is absent.
        fromReact = arguments.getBoolean(this.fromReactKey);
        triggerLimit = arguments.getString("triggerLimit");
        // Runs on every load so that an item handed to the last popup or destination is not still
        // in the Bundle for the next one.
        clearTransientArguments();
        popupBuilder = new XPopup.Builder(requireContext());
        setupTitleBar();
        viewBinding.showSwitch.setChecked(showInHome);
    }

    /**
     * Hides the complete text and wires the right button to save. The presence of
     * NeedHandleSmartDetailData chooses update rather than create.
     */
    private void setupTitleBar() {
        viewBinding.titleBar.getViewBinding().tvComplete.setVisibility(View.INVISIBLE);
        viewBinding.titleBar.getViewBinding().ivLeft.setVisibility(View.VISIBLE);
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The dialog is shown before validation, which is why saveExistingSmart and
                // saveSmart dismiss it on each early return.
                loadingDialog.show();
                if (arguments.containsKey("NeedHandleSmartDetailData")) {
                    saveExistingSmart();
                } else {
                    //创建智能
                    saveSmart();
                }
            }
        });
        // Goes through the overridden popBack, so unsaved changes trigger a confirmation.
        viewBinding.titleBar.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
    }

    /**
     * Registers click handlers and view model observers once per view. Role checks inside the
     * handlers make most of them do nothing for roles above 1.
     */
    private void bindListeners() {
        // Called during initView, so it observes this fragment's own back stack entry.
        observeEffectiveTime();
        viewBinding.deleteButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                confirmDeleteSmart();
            }
        });

        viewBinding.addCondition.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (TextUtils.equals(detailType, DetailType.scene.name())) {
                    ToastUtils.showToast("”一键执行“场景时不能再添加条件");
                } else {
                    // Roles above 1 get no feedback here; the button is already hidden for them by
                    // updateViewState.
                    if (getUserRole() <= 1) {
                        showAddConditionPopup();
                    }
                }
            }
        });

        viewBinding.addTask.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                showAddTaskPopup();
            }
        });

        // Hands displayData to the effective-time page, which updates the label through the
        // saved-state key watched in observeEffectiveTime.
        viewBinding.effectiveTimeContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (getUserRole() > 1) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("SceneDisplayData", displayData);
                getNavController().navigate(R.id.action_createsmartfrag_to_effiectivetimefrag, bundle, NavigationUtils.buildSlideNavOptions());
            }
        });

        // Unlike the icon buttons, these two placeholder buttons carry no role check.
        viewBinding.addConditionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddConditionPopup();
            }
        });

        viewBinding.addTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTaskPopup();
            }
        });

        // A successful create closes the loading dialog and leaves the screen. A failure dismisses
        // the dialog and passes the message to the base ChangeObserver's failure handling.
        viewModel.createResult.observe(this, new ChangeObserver<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                dismissLoadingAndExit();
            }

            @Override
            public void onFail(String message, String url) {
                if (loadingDialog.isShow()) {
                    loadingDialog.dismiss();
                }
                super.onFail(message, url);
            }
        });

        // After a delete, a fromReact caller gets the refresh_scene_list result and a single pop.
        // Otherwise the stack is popped through createsmartfrag inclusive, with refresh_list
        // posted.
        viewModel.deleteResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                refreshHouseIfVisible();
                if (fromReact) {
                    requireActivity().getSupportFragmentManager().setFragmentResult("refresh_scene_list", Bundle.EMPTY);
                    getNavController().popBackStack();
                    return;
                }

                popBackToDestination(R.id.createsmartfrag);
            }
        });

        viewModel.updateResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // While the dialog is visible, leaving waits for its animation duration plus 200
                // ms so the dialog can finish closing. When it is not visible, the same exit runs
                // at once.
                if (loadingDialog.isShow()) {
                    loadingDialog.delayDismissWith(loadingDialog.getAnimationDuration() + 200, () -> {
                        finishAfterUpdate();
                    });
                } else {
                    refreshHouseIfVisible();
                    if (fromReact) {
                        requireActivity().getSupportFragmentManager().setFragmentResult("refresh_scene_list", Bundle.EMPTY);
                        getNavController().popBackStack();
                        return;
                    }
                    popBackToDestination(R.id.createsmartfrag);
                }
            }

            @Override
            public void onFail(String message, String url) {
                if (loadingDialog.isShow()) {
                    loadingDialog.dismiss();
                }
                super.onFail(message, url);
            }

            // Repeats the immediate branch above so the delayed callback ends the same way.
            private void finishAfterUpdate() {
                refreshHouseIfVisible();
                if (fromReact) {
                    requireActivity().getSupportFragmentManager().setFragmentResult("refresh_scene_list", Bundle.EMPTY);
                    getNavController().popBackStack();
                    return;
                }
                popBackToDestination(R.id.createsmartfrag);
            }
        });

        // Loads the scene icon list requested in initDetailType. A failure message waits until the
        // loading dialog has been dismissed, so it is not hidden behind the dialog.
        viewModel.sceneIcons.observe(this, new ChangeObserver<List<String>>() {
            private void showFailure(String message, String url) {
                super.onFail(message, url);
            }

            @Override
            public void onFail(String message, String url) {
                Runnable failAction = () -> showFailure(message, url);
                // 加载框显示时，等其关闭后再提示失败
                if (loadingDialog.isShow()) {
                    loadingDialog.dismissWith(failAction);
                } else {
                    showFailure(message, url);
                }
            }

            @Override
            public void onSuccess(List<String> data) {
                iconResources.clear();
                iconResources.addAll(data);
                // Stored in the arguments so that a rebuilt view finds the list in initDetailType
                // and skips the reload.
                arguments.putStringArrayList("iconResources", iconResources);
                // An icon path longer than one character is shown as is; otherwise the first icon
                // in the list becomes the selection. An empty list leaves no icon.
                if (!TextUtils.isEmpty(iconPath) && iconPath.length() > 1) {
                    Glide.with(requireContext()).load(iconPath).into(viewBinding.smartIcon);
                } else {
                    setIcon(iconResources.isEmpty() ? "" : iconResources.get(0));
                }
                // The snapshot is taken 300 ms later and after setIcon, so it already contains the
                // default icon. Showing the default icon therefore does not count as an edit when
                // the user leaves.
                handler.postDelayed(() -> {
                    if (loadingDialog.isShow()) {
                        loadingDialog.dismissWith(null);
                    }
                    saveOldDataSnapshot();
                }, 300L);
            }
        });

        viewBinding.iconContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getUserRole() > 1) {
                    return;
                }
                IconBottomListDialog bottomListDialog = new IconBottomListDialog(requireContext(), iconResources);
                bottomListDialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Picking an icon marks iconChanged in the arguments, and setIcon writes
                        // the new path to both the field and the arguments.
                        arguments.putBoolean("iconChanged", true);
                        setIcon(iconResources.get(position));
                    }
                });
                new XPopup.Builder(requireContext()).isDarkTheme(true).asCustom(bottomListDialog).show();
            }
        });

        // A successful hide ends the screen the same way a successful create does.
        viewModel.hideResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismissLoadingAndExit();
            }
        });

        // The dialog offers "all" at position 0 and "any" at position 1. Both choices store the
        // limit in the field and in the arguments, and set triggerLimitEnumChanged.
        viewBinding.triggerLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getUserRole() > 1) {
                    return;
                }
                String[] items = {getString(R.string.when_all_conditions_are_met), getString(R.string.when_any_condition_is_met)};
                DialogUtils.showBottomRadioList(requireContext(), items, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 1) {
                            viewBinding.triggerLimit.setText(text);
                            triggerLimit = TriggerLimitEnum.ONE.name();
                            arguments.putBoolean("triggerLimitEnumChanged", true);
                            arguments.putString("triggerLimit", triggerLimit);
                        } else {
                            // Counts the timing triggers. With two or more, "all" is refused: two
                            // timing triggers give a count of 2, a toast, and an unchanged limit.
                            // One timing trigger plus device triggers is allowed.
                            int countAll = 0;
                            if (triggers != null && !triggers.isEmpty()) {
                                for (Trigger trigger : triggers) {
                                    if (TextUtils.equals(trigger.getTriggerType(), TriggerType.timing.name())) {
                                        countAll++;
                                    }
                                }
                            }
                            if (countAll > 1) {
                                ToastUtils.showToast(R.string.not_supported_for_this_condition_type);
                                return;
                            }
                            viewBinding.triggerLimit.setText(text);
                            triggerLimit = TriggerLimitEnum.ALL.name();
                            arguments.putBoolean("triggerLimitEnumChanged", true);
                            arguments.putString("triggerLimit", triggerLimit);
                        }
                    }
                });
            }
        });

        // This reads the role straight from the house service, not through getUserRole, and the text
        // watcher below captures it.
        int role = AppServices.getHouseService().getHouse().getRole();

        // For roles above 1 the name field cannot take focus or input, and its clear button stays
        // hidden.
        if (role > 1) {
            viewBinding.smartName.setFocusable(false);
            viewBinding.smartName.setFocusableInTouchMode(false);
            viewBinding.smartName.setEnabled(false);
            viewBinding.clearInput.setVisibility(View.GONE);
        }

        viewBinding.smartName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the role captured above, so the clear button stays hidden for those roles
                // even when text changes.
                if (role > 1) {
                    return;
                }
                // The clear button is visible only while the field has text.
                boolean isEmpty = TextUtils.isEmpty(s);
                viewBinding.clearInput.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        });

        // 点击叉号清空文本
        viewBinding.clearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also blanks the name in displayData, so the effective-time page sees the same
                // cleared name.
                viewBinding.smartName.setText("");
                displayData.setSceneName("");
            }
        });
    }


    /**
     * The ids are parsed only when the user confirms. The dialog title shows the name stored in
     * the arguments, not the text currently in the field.
     */
    private void confirmDeleteSmart() {
        OnConfirmListener confirm = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                int id = Integer.parseInt(arguments.getString("smartId"));
                int houseId = Integer.parseInt(arguments.getString("houseId"));
                viewModel.deleteSmart(houseId, id, detailType);
            }
        };
        DialogUtils.showConfirmDialogWithSetter(requireContext(), confirm, null, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog view) {
                view.getTitleTextView().setText(getString(R.string.dialog_delete_smart_title, arguments.getString("smartName")));
                view.getContentTextView().setText(R.string.not_execute_scene_task);
                view.getCancelTextView().setText(R.string.button_cancel);
                view.getConfirmTextView().setText(R.string.button_ok);
            }
        });
    }

    @Override
    protected void popBack() {
        // Leaving with changes asks for confirmation. Edit mode uses the cancel-editing dialog,
        // which pops one entry; create mode uses the quit dialog, which pops through
        // createsmartfrag.
        if (isDataChanged()) {
            if (arguments.containsKey("NeedHandleSmartDetailData")) {
                confirmCancelEdit();
            } else {
                confirmQuitCreate();
            }
            return;
        }
        super.popBack();
    }

    /**
     * Serialises the editable state into one JSON array: the name, the models and triggers from
     * the arguments, the icon path, the trigger limit and the switch state. isDataChanged compares
     * the result with the oldData snapshot.
     */
    private String buildSnapshot() {
        Gson gson = new Gson();
        List<Object> items = new ArrayList<>();
        items.add(viewBinding.smartName.getText().toString());
        // An absent list is serialised as an empty string, so a missing list and an empty list
        // produce different snapshots.
        items.add(gson.toJson(arguments.getParcelableArrayList("models") == null ? "" : arguments.getParcelableArrayList("models")));
        items.add(gson.toJson(arguments.getParcelableArrayList("triggers") == null ? "" : arguments.getParcelableArrayList("triggers")));
        items.add(iconPath);
        items.add(triggerLimit);
        items.add(viewBinding.showSwitch.isChecked());
        return gson.toJson(items);
    }

    /**
     * Opens the add-task popup with this fragment's own arguments Bundle. Adding is refused once
     * the list shows 150 rows.
     */
    private void showAddTaskPopup() {
        clearTransientArguments();
        RecyclerView.Adapter adapter = viewBinding.taskContainer.getAdapter();
        if (adapter != null && adapter.getItemCount() >= 150) {
            ToastUtils.showToast(R.string.task_limit);
            return;
        }
        // This is the same Bundle as arguments, so the smartName and from writes below both reach
        // the popup.
        Bundle bundle = requireArguments();
        String smartName = viewBinding.smartName.getText().toString();
        if (!TextUtils.isEmpty(smartName)) {
            arguments.putString("smartName", smartName);
        }
        // from is set only when tasks already exist. clearTransientArguments removes it before the
        // next popup.
        if (taskModels != null && !taskModels.isEmpty()) {
            bundle.putString("from", "CreateSmartFrag");
        }
        AddSmartTaskPopup popup = new AddSmartTaskPopup(requireContext(), getNavController(), bundle);
        new XPopup.Builder(getContext()).isDarkTheme(true).asCustom(popup).show();
    }

    /**
     * Opens the add-condition popup, refusing once 10 conditions are shown, and tells the popup
     * whether a timing condition already exists.
     */
    private void showAddConditionPopup() {
        clearTransientArguments();
        RecyclerView.Adapter adapter = viewBinding.conditionContainer.getAdapter();
        if (adapter != null && adapter.getItemCount() >= 10) {
            ToastUtils.showToast(R.string.condition_limit);
            return;
        }
        Bundle bundle = requireArguments();
        String smartName = viewBinding.smartName.getText().toString();
        if (!TextUtils.isEmpty(smartName)) {
            arguments.putString("smartName", smartName);
        }
        if (triggers != null && !triggers.isEmpty()) {
            bundle.putString("from", "CreateSmartFrag");
        }
        // hasTiming is true only while the limit is ALL and the list holds a timing trigger. Under
        // ONE the popup is always told false.
        boolean hasTiming = false;
        if (TextUtils.equals(triggerLimit, TriggerLimitEnum.ALL.name()) && triggers != null) {
            for (Trigger item : triggers) {
                if (TextUtils.equals(item.getTriggerType(), TriggerType.timing.name())) {
                    hasTiming = true;
                    break;
                }
            }
        }
        AddSmartConditionPopup popup = new AddSmartConditionPopup(requireContext(), getNavController(), bundle);
        popup.setHasTimingType(hasTiming);
        new XPopup.Builder(getContext()).isDarkTheme(true).asCustom(popup).show();
    }

    /**
     * Posts refresh_list and then pops the back stack up to and including the given destination.
     */
    private void popBackToDestination(int destinationId) {
        ResultStore.getInstance().getResult("refresh_list").setValue("refresh");
        getNavController().popBackStack(destinationId, true);
    }

    /**
     * Removes the keys that carry one item or context to a popup or destination, so they do not
     * carry over into the next one that receives this Bundle.
     */
    private void clearTransientArguments() {
        if (arguments.containsKey("alertTrigger")) {
            arguments.remove("alertTrigger");
        }
        if (arguments.containsKey("alertTaskModel")) {
            arguments.remove("alertTaskModel");
        }
        if (arguments.containsKey(deviceBeanKey)) {
            arguments.remove(deviceBeanKey);
        }
        if (arguments.containsKey(clustersKey)) {
            arguments.remove(clustersKey);
        }

        if (arguments.containsKey("from")) {
            arguments.remove("from");
        }
    }


    /**
     * Sets detailType and creates the loading dialog. Scenes either reuse the icon list from the
     * arguments or request it while showing the dialog. Automations show the dialog briefly.
     */
    private void initDetailType() {
        this.detailType = arguments.getString("DetailType");
        if (TextUtils.isEmpty(detailType)) {
            detailType = DetailType.automation.name();
        }
        this.loadingDialog = new LoadingDialog(requireContext());
        if (TextUtils.equals(detailType, DetailType.scene.name())) {
            ArrayList<String> icons = arguments.getStringArrayList("iconResources");
            if (icons == null || icons.isEmpty()) {
                // The dialog shown here is closed by the sceneIcons observer, 300 ms after
                // success, or before the failure message.
                viewModel.loadSceneIcons(detailType);
                loadingDialog.show();
            } else {
                iconResources.clear();
                iconResources.addAll(icons);
                this.iconPath = arguments.getString("icon");
                if (!TextUtils.isEmpty(iconPath)) {
                    Glide.with(requireContext()).load(iconPath).into(viewBinding.smartIcon);
                }
            }
        } else {
            loadingDialog.show();
            // 随机延迟 200~400ms 后关闭加载框
            Random random = new Random();
            // nextInt(3) returns 0 to 2, so taskTime is 2 to 4 and the delay is 200, 300 or 400
            // ms.
            int taskTime = random.nextInt(3) + 2;
            handler.postDelayed(() -> hideLoadingDelayed(), taskTime * 100);
        }
    }

    /**
     * Reads the house role once and caches it in userRole. Throughout the screen, a value above 1
     * means read-only.
     */
    private int getUserRole() {
        if (userRole < 0) {
            userRole = AppServices.getHouseService().getHouse().getRole();
        }
        return userRole;
    }


    /**
     * Builds the task list only when there are tasks; otherwise the add-task placeholder from
     * updateViewState stays visible. Row clicks open the task's editor, and a row button deletes
     * the task.
     */
    private void setupTaskList() {
        boolean show = taskModels != null && taskModels.size() > 0;
        if (!show) {
            return;
        }
        viewBinding.taskContainer.setVisibility(View.VISIBLE);
        viewBinding.addTaskButton.setVisibility(View.GONE);
        viewBinding.taskContainer.setLayoutManager(new LinearLayoutManager(requireContext()));

        SceneModelAdapter adapter = new SceneModelAdapter<TaskModel>(taskModels, true) {
            private int bottomBoundary = viewBinding.titleBar.getBottom();
            private int dragThreshold = 0;

            @Override
            public void startDragging(RecyclerView.ViewHolder viewHolder) {
                dragThreshold = ((View) viewBinding.taskContainer.getParent()).getTop() - viewHolder.itemView.getMeasuredHeight();
                // Roles above 1 cannot start a drag, so they cannot reorder tasks.
                if (getUserRole() > 1) {
                    return;
                }
                super.startDragging(viewHolder);
            }

            final int[] touchLocation = new int[2];

            @Override
            public void onItemSwiping(View view, int pos, float xOff, float yOff) {
            }

            @Override
            public void onDragStarted(View view, int pos) {
                // Slightly fades the row while it is dragged.
                view.setAlpha(0.85f);
            }

            // Builds each row's name and tip from the task type. It then appends the room name,
            // normalises colons, and marks the row as removed or offline.
            @Override
            protected void bindData(TaskModel model, BasicAdapter.ViewHolder<SceneTaskListItemBinding> holder) {
                if (!TextUtils.isEmpty(model.getIconUrl())){
                    Glide.with(requireContext()).load(model.getIconUrl()).into(holder.binding.icon);
                }
                holder.binding.getRoot().setSwipeEnable(getUserRole() <= 1);
                holder.binding.ivRightArrow.setVisibility(getUserRole() > 1 ? View.GONE : View.VISIBLE);
                if (TaskType.delay.name().equals(model.getType())) {
                    holder.binding.nameText.setText(R.string.delayed_execute);
                    holder.binding.icon.setImageResource(R.drawable.ic_scene_task_delay);
                } else {
                    // Automation tasks set only the icon here; name and tip keep whatever the row
                    // already shows.
                    if (TaskType.automation.name().equals(model.getType())) {
                        holder.binding.icon.setImageResource(R.drawable.ic_automate_task_execution_scenario);
                    } else if (TaskType.scene.name().equals(model.getType())) {
                        holder.binding.icon.setImageResource(R.drawable.ic_scene_task_execution_scenario);
                        String text = getString(R.string.button_OneClick_execution) + ": " + getString(R.string.button_execute);
                        holder.binding.tips.setText(text);
                    } else if (TaskType.notification.name().equals(model.getType())) {
                        holder.binding.nameText.setText(R.string.message_center);
                        holder.binding.icon.setImageResource(R.drawable.ic_scene_task_notification);
                        holder.binding.tips.setText(model.getDescription());
                    } else {
                        holder.binding.nameText.setText(model.getData().getNickName());
                        TaskModelData data = model.getData();
                        String taskTypeOre = model.getType();
                        // Attribute tasks show the raw attribute value as the tip; command tasks
                        // build "endpoint: command" text.
                        if (TextUtils.equals(TaskType.deviceAttribute.name(), taskTypeOre)) {
                            holder.binding.tips.setText(String.valueOf(data.getAttribute().getAttributeValue()));
                        } else {
                            TaskModelCommand command = data.getCommand();
                            // Gson reads JSON numbers into a Map<String, Object> as Double, so the
                            // first argument value of 50 becomes 50.0. The trailing ".0" is cut:
                            // "Lamp: Open: 50.0" becomes "Lamp: Open: 50", while 50.5 stays as it
                            // is.
                            if (TextUtils.equals(command.getCommandKey(), "GoToLiftPercentage")) {
                                // 将 JSON 字符串解析为 Object 类型的 Map
                                Map<String, Object> map = new Gson().fromJson(
                                        command.getCommandArgs(),
                                        new TypeToken<Map<String, Object>>() {
                                        }.getType()
                                );
                                // 转换 Map.values() 为 List 并获取第一个元素
                                List<Object> values = new ArrayList<>(map.values());
                                Object value = values.isEmpty() ? "" : values.get(0);

                                final String text = command.getEndpointName() + ": " + command.getCommandName() + ": " + value;
                                if (!(value instanceof Double) || !text.endsWith(".0")) {
                                    holder.binding.tips.setText(text);
                                } else {
                                    // Cuts at the last ".0", which is the suffix just checked by
                                    // endsWith.
                                    final String str = text.substring(0, text.lastIndexOf(".0"));
                                    holder.binding.tips.setText(str);
                                }
                            } else if (TextUtils.equals(command.getCommandKey(), "MoveToLevel") ||
                                    TextUtils.equals(command.getCommandKey(), "MoveToColorTemperature")) {
                                // 将 JSON 字符串解析为 Object 类型的 Map
                                Map<String, Object> map = new Gson().fromJson(
                                        command.getCommandArgs(),
                                        new TypeToken<Map<String, Object>>() {
                                        }.getType()
                                );
                                // 转换 Map.values() 为 List 并获取第一个元素
                                List<Object> values = new ArrayList<>(map.values());
                                Object value = values.isEmpty() ? "" : values.get(0);

                                final String text = command.getEndpointName() + ": " + command.getCommandName() + ": " + value;
                                if (!(value instanceof Double) || !text.endsWith(".0")) {
                                    holder.binding.tips.setText(text);
                                } else {
                                    final String str = text.substring(0, text.lastIndexOf(".0"));
                                    holder.binding.tips.setText(str);
                                }
                            } else if (TextUtils.equals(command.getCommandKey(), "GotoTiltValue")) {
                                // 将 JSON 字符串解析为 Object 类型的 Map
                                Map<String, Object> map = new Gson().fromJson(
                                        command.getCommandArgs(),
                                        new TypeToken<Map<String, Object>>() {
                                        }.getType()
                                );
                                // 转换 Map.values() 为 List 并获取第一个元素
                                List<Object> values = new ArrayList<>(map.values());
                                Object value = values.isEmpty() ? "" : values.get(0);

                                final String text = command.getEndpointName() + ": " + command.getCommandName() + ": " + value;
                                if (!(value instanceof Double) || !text.endsWith(".0")) {
                                    holder.binding.tips.setText(text);
                                } else {
                                    final String str = text.substring(0, text.lastIndexOf(".0"));
                                    holder.binding.tips.setText(str);
                                }
                            } else {
                                // Any other command shows only the endpoint and command names,
                                // without argument values.
                                final String text = command.getEndpointName() + ": " + command.getCommandName();
                                holder.binding.tips.setText(text);
                            }
                        }
                    }
                }
                // Appends the room in brackets, e.g. "Lamp" in room "Kitchen" becomes
                // "Lamp[Kitchen]".
                if (!TextUtils.isEmpty(model.getData().getRoomName())) {
                    String text = holder.binding.nameText.getText().toString();
                    String roomName = model.getData().getRoomName();
                    holder.binding.nameText.setText(text + "[" + roomName + "]");
                }
                // Only the first colon is spaced, and only when no ": " exists yet. For example
                // "Lamp:Main" becomes "Lamp: Main", and a name already containing ": " is left
                // alone.
                String text = holder.binding.nameText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    // 检查是否包含 ":" 且不包含 ": "
                    if (text.contains(":") && !text.contains(": ")) {
                        // 替换第一个 ":" 为 ": "（英文冒号 + 英文空格）
                        text = text.replaceFirst(":", ": ");
                        holder.binding.nameText.setText(text);
                    }
                }
                // Here every colon is spaced, but again only when no ": " exists yet: "a:b:c"
                // becomes "a: b: c".
                String tipsText = holder.binding.tips.getText().toString();
                if (!TextUtils.isEmpty(tipsText)) {
                    // 检查是否包含 ":" 且不包含 ": "
                    if (tipsText.contains(":") && !tipsText.contains(": ")) {
                        // 替换所有 ":" 为 ": "（英文冒号 + 英文空格）
                        tipsText = tipsText.replace(":", ": ");
                        holder.binding.tips.setText(tipsText);
                    }
                }
                // A deleted device shows the removed status and skips the offline check through
                // the early return.
                TaskModelData data = model.getData();
                if (data.isDeleted()) {
                    holder.binding.status.setVisibility(View.VISIBLE);
                    holder.binding.tips.setText(holder.binding.tips.getText() + " |");
                    holder.binding.status.setText(R.string.device_removed);
                    return;
                }
                // Delay tasks never show offline. Any other task whose data is not online gets "
                // |" appended to its tip and the offline status.
                if (!(data.isOnline() || TaskType.delay.name().equals(model.getType()))) {
                    holder.binding.status.setVisibility(View.VISIBLE);
                    holder.binding.tips.setText(holder.binding.tips.getText() + " |");
                    holder.binding.status.setText(R.string.device_offline_txt);
                } else {
                    holder.binding.status.setVisibility(View.GONE);
                }
            }
        };
        // Opens the editor for a tapped task. Deleted items show a toast for every role, roles
        // above 1 stop after that, and the others get alertTaskModel and from placed in the
        // arguments.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                TaskModel model = taskModels.get(pos);
                if (model.getData().isDeleted()) {
                    ToastUtils.showToast(R.string.device_removed);
                    return;
                }
                if (getUserRole() > 1) {
                    return;
                }
                Bundle bundle = requireArguments();
                String smartName = viewBinding.smartName.getText().toString();
                if (!TextUtils.isEmpty(smartName)) {
                    arguments.putString("smartName", smartName);
                }
                bundle.putString("from", "CreateSmartFrag");
                bundle.putParcelable("alertTaskModel", model);
                NavController navController;
                int actionId;
                // Chooses the destination by task type; both device task types go to the same
                // function details page.
                if (TaskType.delay.name().equals(model.getType())) {
                    navController = getNavController();
                    actionId = R.id.delayexecutefrag;
                } else {
                    if (TaskType.automation.name().equals(model.getType())
                            || TaskType.scene.name().equals(model.getType())) {
                        navController = getNavController();
                        actionId = R.id.executablescenefrag;
                    } else {
                        if (TaskType.deviceAttribute.name().equals(model.getType())) {
                            TaskModelData data = model.getData();
                            if (TextUtils.equals("Windowscovering", data.getAttribute().getClusterKey())) {
                                navController = getNavController();
                            } else {
                                navController = getNavController();
                            }
                            actionId = R.id.funcdetailsfrag;
                        } else {
                            if (TaskType.deviceCommand.name().equals(model.getType())) {
                                TaskModelData data = model.getData();
                                if (TextUtils.equals("Windowscovering", data.getCommand().getClusterKey())) {
                                    navController = getNavController();
                                } else {
                                    navController = getNavController();
                                }
                                actionId = R.id.funcdetailsfrag;
                            } else {
                                if (TaskType.notification.name().equals(model.getType())) {
                                    navController = getNavController();
                                    actionId = R.id.sendnotificationtaskfrag;
                                } else {
                                    // An unknown type navigates nowhere. The keys already written
                                    // stay in the arguments until clearTransientArguments runs.
                                    return;
                                }
                            }
                        }
                    }
                }
                navController.navigate(actionId, bundle, NavigationUtils.buildSlideNavOptions());
            }
        });
        adapter.attachTouchHelper(viewBinding.taskContainer);
        // Deletes the tapped task from taskModels, redraws the whole list, and switches back to
        // the add placeholder when the list becomes empty. An out-of-range position is caught and
        // only printed.
        adapter.setItemButtonClickListener(new ItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View v, int pos) {
                try {
                    taskModels.remove(pos);
                    adapter.notifyDataSetChanged();
                    int size = taskModels.size();
                    viewBinding.taskContainer.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                    viewBinding.addTaskButton.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        viewBinding.taskContainer.setAdapter(adapter);
    }

    /**
     * Builds the condition list like setupTaskList, with drag blocked for roles above 1 and a
     * per-type editor opened on click.
     */
    private void setupTriggerList() {
        boolean show = triggers != null && triggers.size() > 0;
        if (!show) {
            return;
        }
        viewBinding.conditionContainer.setVisibility(View.VISIBLE);
        viewBinding.addConditionButton.setVisibility(View.GONE);
        viewBinding.conditionContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        SceneModelAdapter adapter = new SceneModelAdapter<Trigger>(triggers, false) {
            @Override
            public void startDragging(RecyclerView.ViewHolder viewHolder) {
                if (getUserRole() > 1) {
                    return;
                }
                super.startDragging(viewHolder);
            }

            @Override
            protected void bindData(Trigger model, BasicAdapter.ViewHolder<SceneTaskListItemBinding> holder) {
                if (!TextUtils.isEmpty(model.getIconUrl())) {
                    Glide.with(requireContext()).load(model.getIconUrl()).into(holder.binding.icon);
                }
                holder.binding.getRoot().setSwipeEnable(getUserRole() <= 1);
                holder.binding.ivRightArrow.setVisibility(getUserRole() > 1 ? View.GONE : View.VISIBLE);
                final String triggerType = model.getTriggerType();
                // An enum weather value shows as "name:value"; other values put the compare text
                // before the value. With compare ">" and value "30" the name becomes
                // "Temperature:>30", and the spacing step below turns it into "Temperature: >30".
                if (TextUtils.equals(triggerType, TriggerType.weather.name())) {
                    TriggerData data = model.getTriggerData();
                    final String dataType = data.getDataType();
                    String value = data.getWeatherValue();
                    String text = "";
                    if (TextUtils.equals(dataType, "enum")) {
                        text = data.getWeatherName() + ":" + value;
                    } else {
                        text = data.getWeatherName() + ":" + data.getCompare() + value;
                    }
                    holder.binding.nameText.setText(text);
                    holder.binding.tips.setText(model.getTriggerDescription());
                } else if (TextUtils.equals(triggerType, TriggerType.timing.name())) {
                    String time = model.getTriggerData().getCronValue();
                    holder.binding.tips.setText(time);
                    String nickName = model.getTriggerData().getNickName();
                    holder.binding.nameText.setText(getString(R.string.timed) + ":" + model.getTriggerData().getTime());
                    holder.binding.icon.setImageResource(R.drawable.ic_scene_task_timing);
                } else if (TextUtils.equals(triggerType, TriggerType.deviceAttribute.name())) {
                    holder.binding.nameText.setText(model.getTriggerData().getNickName());
                    String text = describeAttributeTrigger(model);
                    holder.binding.tips.setText(text);
                } else if (TextUtils.equals(triggerType, TriggerType.deviceReport.name())) {
                    holder.binding.nameText.setText(model.getTriggerData().getNickName());
                    String text = describeReportTrigger(model);
                    holder.binding.tips.setText(text);
                }
                final TriggerData data = model.getTriggerData();
                if (!TextUtils.isEmpty(model.getTriggerData().getRoomName())) {
                    String text = holder.binding.nameText.getText().toString();
                    String roomName = model.getTriggerData().getRoomName();
                    holder.binding.nameText.setText(text + "[" + roomName + "]");
                }
                String text = holder.binding.nameText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    // 检查是否包含 ":" 且不包含 ": "
                    if (text.contains(":") && !text.contains(": ")) {
                        // 替换第一个 ":" 为 ": "（英文冒号 + 英文空格）
                        text = text.replaceFirst(":", ": ");
                        holder.binding.nameText.setText(text);
                    }
                }
                String tipsText = holder.binding.tips.getText().toString();
                if (!TextUtils.isEmpty(tipsText)) {
                    // 检查是否包含 ":" 且不包含 ": "
                    if (tipsText.contains(":") && !tipsText.contains(": ")) {
                        // 替换所有 ":" 为 ": "（英文冒号 + 英文空格）
                        tipsText = tipsText.replace(":", ": ");
                        holder.binding.tips.setText(tipsText);
                    }
                }
                if (data.isDeleted()) {
                    holder.binding.status.setVisibility(View.VISIBLE);
                    holder.binding.tips.setText(holder.binding.tips.getText() + " |");
                    holder.binding.status.setText(R.string.device_removed);
                    return;
                }
                // Timing triggers never show offline; every other type depends on isOnline,
                // weather included.
                if (!(data.isOnline() || TextUtils.equals(triggerType, TriggerType.timing.name()))) {
                    holder.binding.status.setVisibility(View.VISIBLE);
                    holder.binding.tips.setText(holder.binding.tips.getText() + " |");
                    holder.binding.status.setText(R.string.device_offline_txt);
                } else {
                    holder.binding.status.setVisibility(View.GONE);
                }
            }
        };
        adapter.attachTouchHelper(viewBinding.conditionContainer);
        // Timing triggers open the timing page and device triggers open the condition details
        // page. Weather triggers open nothing, but alertTrigger has already been written to the
        // arguments by then.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Trigger trigger = triggers.get(pos);
                if (trigger.getTriggerData().isDeleted()) {
                    ToastUtils.showToast(R.string.device_removed);
                    return;
                }
                if (getUserRole() > 1) {
                    return;
                }
                Bundle bundle = requireArguments();
                String smartName = viewBinding.smartName.getText().toString();
                if (!TextUtils.isEmpty(smartName)) {
                    arguments.putString("smartName", smartName);
                }
                bundle.putParcelable("alertTrigger", trigger);
                if (TriggerType.timing.name().equals(trigger.getTriggerType())) {
                    getNavController().navigate(R.id.timinghomefrag, bundle, NavigationUtils.buildSlideNavOptions());
                    return;
                }
                if (TriggerType.weather.name().equals(trigger.getTriggerType())) {
                    return;
                }
                if (TriggerType.deviceAttribute.name().equals(trigger.getTriggerType())) {
                    getNavController().navigate(R.id.conditionfuncdetailsfrag, bundle, NavigationUtils.buildSlideNavOptions());
                } else if (TriggerType.deviceReport.name().equals(trigger.getTriggerType())) {
                    getNavController().navigate(R.id.conditionfuncdetailsfrag, bundle, NavigationUtils.buildSlideNavOptions());
                }
            }
        });
        // Deleting a trigger works the same way as deleting a task, toggling the condition list
        // and its placeholder.
        adapter.setItemButtonClickListener(new ItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View v, int pos) {
                try {
                    triggers.remove(pos);
                    adapter.notifyDataSetChanged();
                    boolean isEmpty = triggers.isEmpty();
                    viewBinding.conditionContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                    viewBinding.addConditionButton.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        viewBinding.conditionContainer.setAdapter(adapter);
    }

    /**
     * The result is the trigger's description as the server supplied it.
     */
    private String describeReportTrigger(Trigger trigger) {

        return trigger.getTriggerDescription();
    }

    /**
     * Reads the attribute's fields but returns the trigger's description, the same result as
     * describeReportTrigger.
     */
    private String describeAttributeTrigger(Trigger trigger) {
        TriggerData data = trigger.getTriggerData();
        Attribute attribute = data.getAttribute();
        final String compare = attribute.getCompare();
        final String endpointName = attribute.getEndpointName();
        final String attributeName = attribute.getAttributeName();
        final Number attributeValue = attribute.getAttributeValue();
        return trigger.getTriggerDescription();
    }

    /**
     * Requests a home refresh and posts add_or_refresh_house only while the show-on-homepage row
     * is visible.
     */
    private void refreshHouseIfVisible() {
        if (viewBinding.showOnHomepageContainer.getVisibility() == View.VISIBLE) {
            AppServices.getProcessService().requestHomeRefresh();
            ResultStore.getInstance().getResult("add_or_refresh_house").setValue("");
        }
    }

    /**
     * Saves an edited item. Failing validation dismisses the dialog shown by the title bar click.
     * Scenes must also pass validateTaskOrder and are sent without an effective time; automations
     * need triggers and send currentEffective().
     */
    private void saveExistingSmart() {
        if (!validateInput(false)) {
            if (loadingDialog.isShow()) {
                loadingDialog.dismiss();
            }
            return;
        }
        // The ids come from the arguments as strings, as in initView, so a missing value throws
        // here as well.
        int id = Integer.parseInt(arguments.getString("smartId"));
        String name = viewBinding.smartName.getText().toString();
        int houseId = Integer.parseInt(arguments.getString("houseId"));
        if (TextUtils.equals(detailType, DetailType.scene.name())) {
            if (!validateTaskOrder()) {
                if (loadingDialog.isShow()) {
                    loadingDialog.dismiss();
                }
                return;
            }
            viewModel.updateSmart(id, name, detailType, triggerLimit, iconPath, triggers, this.taskModels, null, viewBinding.showSwitch.isChecked(), houseId);
        } else {
            if (this.triggers == null || this.triggers.isEmpty()) {
                ToastUtils.showToast(R.string.condition_list_cannot_empty);
                if (loadingDialog.isShow()) {
                    loadingDialog.dismiss();
                }
                return;
            }
            viewModel.updateSmart(id, name, detailType, triggerLimit, iconPath, triggers, this.taskModels, currentEffective(), viewBinding.showSwitch.isChecked(), houseId);
        }
    }

    /**
     * Saves a new item after validation and the delay-order check. Scenes are created at once.
     * Automations first ask whether to enable the new automation now.
     */
    private void saveSmart() {
        if (!validateInput(true)) {
            if (loadingDialog.isShow()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (!validateTaskOrder()) {
            if (loadingDialog.isShow()) {
                loadingDialog.dismiss();
            }
            return;
        }
        final String name = viewBinding.smartName.getText().toString();
        final int houseId = Integer.parseInt(arguments.getString("houseId"));
        if (TextUtils.equals(detailType, DetailType.scene.name())) {
            viewModel.createSmart(name, detailType, triggerLimit, iconPath, triggers, taskModels, null, viewBinding.showSwitch.isChecked(), houseId, null);
        } else {
            if (triggers == null || triggers.isEmpty()) {
                ToastUtils.showToast(R.string.condition_list_cannot_empty);
                if (loadingDialog.isShow()) {
                    loadingDialog.dismiss();
                }
                return;
            }
            // FALSE turns off dismissal by outside touch and by the back button, so the dialog
            // only closes through one of its two buttons.
            Boolean noop = Boolean.FALSE;
            // Confirm creates the automation with TRUE as the last argument; cancel creates it
            // with FALSE. Either choice sends the create request.
            OnConfirmListener action = new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    viewModel.createSmart(name, detailType, triggerLimit, iconPath, triggers, taskModels, currentEffective(), viewBinding.showSwitch.isChecked(), houseId, Boolean.TRUE);
                }
            };
            com.lxj.xpopup.interfaces.OnCancelListener cancelAction = new com.lxj.xpopup.interfaces.OnCancelListener() {
                @Override
                public void onCancel() {
                    viewModel.createSmart(name, detailType, triggerLimit, iconPath, triggers, taskModels, currentEffective(), viewBinding.showSwitch.isChecked(), houseId, Boolean.FALSE);
                }
            };
            popupBuilder.isDarkTheme(true).dismissOnTouchOutside(noop).dismissOnBackPressed(noop).asConfirm(getString(R.string.button_warn), getString(R.string.whether_the_automation_creation_successful_not), getString(R.string.not_open_yet), getString(R.string.open_now), action, cancelAction, false, 0).show();
        }
    }

    /**
     * Discarding a new item pops the back stack up to and including createsmartfrag.
     */
    private void confirmQuitCreate() {
        DialogUtils.showConfirmDialogWithSetter(requireContext(), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                getNavController().popBackStack(R.id.createsmartfrag, true);
            }
        }, null, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog view) {
                view.setTextStyle(view.getTitleTextView(), getString(R.string.button_warn), -1, 16);
                view.setTextStyle(view.getContentTextView(), getString(R.string.quit_scene_create), Color.parseColor("#dddddd"), 12);
            }
        });
    }

    /**
     * Discarding edits pops a single entry.
     */
    private void confirmCancelEdit() {
        DialogUtils.showEmptyContentConfirmDialog(requireContext(), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                getNavController().popBackStack();
            }
        }, null, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog view) {
                view.getContentTextView().setText(R.string.whether_cancel_scene_editing);
                view.getConfirmTextView().setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
            }
        });
    }


    /**
     * A missing oldData never equals the snapshot string, so without a stored baseline every back
     * press counts as a change.
     */
    private boolean isDataChanged() {
        String snapshot = buildSnapshot();
        final String oldData = arguments.getString("oldData");
        return !TextUtils.equals(oldData, snapshot);
    }

    /**
     * Falls back to the defaults below when the user never opened the effective-time page.
     */
    private Effiective currentEffective() {
        Effiective effiective = displayData.getEffective();
        if (effiective == null) {
            effiective = createDefaultEffective();
        }
        return effiective;
    }

    /**
     * Type 0 is the value updateEffectiveText shows as all day; the time range covers 00:00 to
     * 23:59.
     */
    private Effiective createDefaultEffective() {
        Effiective effiective = new Effiective();
        effiective.setTime("00:00-23:59");
        effiective.setRepeatDays("2,3,4,5,6,7,1");
        effiective.setCityId("1");
        effiective.setType(0);
        return effiective;
    }

    /**
     * Leaves the screen after create or hide. Without a visible dialog it leaves at once;
     * otherwise it waits the dialog's animation duration plus 200 ms. Either way a single entry is
     * popped after posting the matching refresh signal.
     */
    private void dismissLoadingAndExit() {
        if (!loadingDialog.isShow()) {
            refreshHouseIfVisible();
            if (fromReact) {
                requireActivity().getSupportFragmentManager().setFragmentResult("refresh_scene_list", Bundle.EMPTY);
            } else {
                ResultStore.getInstance().getResult("refresh_list").setValue("refresh");
            }
            getNavController().popBackStack();
            return;
        }

        loadingDialog.delayDismissWith(loadingDialog.getAnimationDuration() + 200, () -> {
            exitWithRefresh();
        });
    }

    private void exitWithRefresh() {
        refreshHouseIfVisible();
        if (fromReact) {
            requireActivity().getSupportFragmentManager().setFragmentResult("refresh_scene_list", Bundle.EMPTY);
        } else {
            ResultStore.getInstance().getResult("refresh_list").setValue("refresh");
        }
        getNavController().popBackStack();
    }

    // 不允许连续两个延时任务，也不允许以延时任务结尾
    private boolean validateTaskOrder() {
        // Relies on taskModels being non-empty, which validateInput has already checked in both
        // save paths.
        final int last = taskModels.size() - 1;
        final TaskModel lastItem = taskModels.get(last);
        int textId = 0;
        // Compares each pair of neighbours. For example [device, delay, delay, device] fails with
        // cannot_add_same_task_consecutively, [device, delay] fails with
        // delayed_tasks_cannot_placed_end, and the neighbour error takes priority when both apply.
        for (int i = 0; i < taskModels.size() - 1; i++) {
            if (TextUtils.equals(taskModels.get(i).getType(), TaskType.delay.name()) && TextUtils.equals(taskModels.get(i + 1).getType(), TaskType.delay.name())) {
                textId = R.string.cannot_add_same_task_consecutively;
                break;
            }
        }
        if (textId == 0 && TextUtils.equals(lastItem.getType(), TaskType.delay.name())) {
            textId = R.string.delayed_tasks_cannot_placed_end;
        }
        if (textId != 0) {
            ToastUtils.showToast(textId);
            return false;
        }
        return true;
    }

    /**
     * Compares the start and end times as numbers with the colons removed. "22:00-06:00" gives
     * 2200 > 600 and the next-day label; "08:00-18:00" gives the same-day label. Malformed text is
     * only printed and leaves the label unchanged.
     */
    private void showCustomTime(String text) {
        try {
            String[] arr = text.split("-");
            int start = Integer.parseInt(arr[0].replace(":", ""));
            int end = Integer.parseInt(arr[1].replace(":", ""));
            if (start > end) {
                text = getString(R.string.custom_time_label) + text + " " + getString(R.string.next_day);
            } else {
                text = getString(R.string.custom_time_label) + text + " " + getString(R.string.same_day);
            }
            viewBinding.effectiveTime.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateEffectiveText() {
        Effiective effiective = displayData.getEffective();
        if (effiective != null) {
            String text = effiective.getTime();
            // Types 0, 1 and 2 show fixed labels; any other type shows the custom range from
            // getTime().
            if (effiective.getType() == 0) {
                viewBinding.effectiveTime.setText(R.string.all_day);
            } else if (effiective.getType() == 1) {
                viewBinding.effectiveTime.setText(R.string.daytime);
            } else if (effiective.getType() == 2) {
                viewBinding.effectiveTime.setText(R.string.at_night);
            } else {
                showCustomTime(text);
            }
        } else {
            viewBinding.effectiveTime.setText("");
        }
    }

    /**
     * Writes a baseline only when none exists, so later calls, including those made when the view
     * is rebuilt, keep the first snapshot.
     */
    private void saveOldDataSnapshot() {
        final String oldData = arguments.getString("oldData");
        if (TextUtils.isEmpty(oldData)) {
            arguments.putString("oldData", buildSnapshot());
        }
    }

    private void setIcon(String path) {
        // An empty path changes nothing, so the current icon stays.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        this.iconPath = path;
        arguments.putString("icon", path);
        Glide.with(requireContext()).load(iconPath).into(viewBinding.smartIcon);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the effective-time key from the saved state of the entry that is current when
        // the fragment is destroyed.
        NavBackStackEntry backStackEntry = getNavController().getCurrentBackStackEntry();
        if (backStackEntry != null) {
            backStackEntry.getSavedStateHandle().remove("SceneDisplayData");
        }
        // Drops any pending dismissal or snapshot callback so it cannot touch the view after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;

    }
}
