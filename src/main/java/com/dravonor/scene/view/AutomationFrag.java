/*
 * Shows the current house's automations in a swipe-to-refresh list, where each row has a name, a
 * task count, trigger and task icons and an enable switch. Data arrives by three paths: full lists
 * from viewModel.sceneList after loadAutomations, per-item MQTT pushes handled by the house status
 * listener, and toggle results from operateResult. sceneList and sceneNames are index-aligned and
 * shared by all these paths, and the adapter reads sceneList directly, so each change to the list
 * is followed by an adapter notification. initView must wire the observers, then build the
 * adapter, then register the listener, because the listener captures the adapter when it is
 * created.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.smart.AutomationInfo;
import com.dravonor.common.bean.response.smart.Effiective;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.mqtt.listener.house.LifecycleHouseStatusListener;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.dravonor.mqtt.message.MqttMessage;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.AutoSceneListItemBinding;
import com.dravonor.scene.databinding.FragSceneListBinding;
import com.dravonor.scene.enums.DetailType;
import com.dravonor.scene.util.SmartSceneUtils;
import com.dravonor.scene.vm.AutomationVM;
import com.dravonor.widget.Switcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 自动化列表 fragment
 */
public class AutomationFrag extends BaseFragment<AutomationVM, FragSceneListBinding> {

    /**
     * House whose automations are listed; starts at 0 and is set only by the
     * update_scene_list_by_id result, so swipe refresh and refresh_list do nothing until that
     * value arrives.
     */
    private long houseId;

    /**
     * Backing list handed to the adapter, so rows always reflect this list; mutate it only
     * together with sceneNames and an adapter notification.
     */
    private final List<SmartItem> sceneList = new ArrayList<>();

    /**
     * Names kept index-for-index with sceneList and saved to the settings service whenever the
     * list changes.
     */
    private final List<String> sceneNames = new ArrayList<>();

    /**
     * Item whose enable toggle was sent most recently; operateResult looks up its index to refresh
     * or revert that row, so only one pending toggle is tracked at a time.
     */
    private SmartItem currentScene;

    /**
     * Main-thread handler for the delayed reload after refresh_list; its pending callbacks are
     * dropped in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private LifecycleHouseStatusListener houseStatusListener;

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    /**
     * Unregisters the MQTT listener and cancels pending delayed reloads so neither touches the
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (houseStatusListener != null) {
            MqttDispatcher.removeHouseListener(houseStatusListener);
            houseStatusListener.clear();
            houseStatusListener = null;
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: registerHouseStatusListener reads the adapter that initSceneList sets, so
        // it has to run last.
        observeViewModel();
        initSceneList();
        registerHouseStatusListener();
    }

    private void observeViewModel() {

        // 添加场景
        viewBinding.createScene.setOnClickListener(new ThrottledClickListener(){
            @Override
            protected void onThrottledClick(View v) {
                // With no house there is nothing to add to, so the click is ignored.
                House house = AppServices.getHouseService().getHouse();
                if (house == null) {
                    return;
                }
                // 角色 > 1 时不允许操作
                if (AppServices.getHouseService().getHouse().getRole() > 1) {
                    DialogUtils.showOrdinaryMemberNoticeDefault(requireContext());
                    return;
                }
                SmartSceneUtils.openAddScene(house.getHouseId(), DetailType.automation.name());
            }
        });

        // 自动化详情
        viewModel.smartDetail.observe(this, new ChangeObserver<AutomationInfo>() {
            @Override
            public void onSuccess(AutomationInfo info) {
                // Reuses this fragment's own arguments bundle as the carrier for the detail data
                // handed to the edit screen.
                Bundle bundle = requireArguments();

                // Falls back to the service's current house while houseId is still 0.
                long aHouseId = houseId > 0 ? houseId : AppServices.getHouseService().getCurrentHouseId();
                ArrayList<TaskModel> models = info.getTasks();
                ArrayList<Trigger> triggers = info.getTriggers();
                Effiective effectiveTime = info.getEffectiveTime();

                String smartType = info.getType();
                String smartName = info.getName();
                String icon = info.getIcon();

                bundle.putParcelableArrayList("models", models);
                bundle.putParcelableArrayList("triggers", triggers);
                bundle.putParcelable("effectiveTime", effectiveTime);
                bundle.putString("smartId", info.getId() + "");
                bundle.putString("houseId", aHouseId + "");
                bundle.putBoolean("showHome", info.isShowInHome());
                bundle.putString("icon", icon);
                bundle.putString("triggerLimit", info.getTriggerLimit());
                // Navigation is started before the bundle is published under SmartDetailData, so
                // the edit screen reads the data from ResultStore, not from navigation arguments.
                NavigationUtils.navigateToDeepLinkWithArgs(R.string.deeplink_edit_smart, NavigationUtils.buildSlideNavOptions(),
                        aHouseId + "", smartType, true);

                ResultStore.getInstance().getLiveData("SmartDetailData", Bundle.class).setValue(bundle);
            }
        });

        // 场景列表
        viewModel.sceneList.observe(this, new ChangeObserver<List<SmartItem>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<SmartItem> sceneList) {
                // Replaces both lists in full, keeping them index-aligned before the names are
                // saved and the adapter is told everything changed.
                AutomationFrag.this.sceneList.clear();
                sceneNames.clear();
                for (SmartItem smartItem : sceneList) {
                    sceneNames.add(smartItem.getName());
                    AutomationFrag.this.sceneList.add(smartItem);
                }
                AppServices.getSettingsService().setAutomationNames(sceneNames);
                Objects.requireNonNull(viewBinding.sceneList.getAdapter()).notifyDataSetChanged();
                // Stops the swipe spinner whether the load came from a swipe or elsewhere.
                viewBinding.refreshLayout.setRefreshing(false);

                // Switches between the list container and the empty placeholder based on the
                // refreshed contents.
                if (AutomationFrag.this.sceneList.isEmpty()) {
                    viewBinding.sceneListContainer.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.VISIBLE);
                    viewBinding.placeholder.setImageResource(R.drawable.ic_scene_empty);
                } else {
                    viewBinding.sceneListContainer.setVisibility(View.VISIBLE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                }
            }
        });

       viewModel.operateResult.observe(this, new ChangeObserver<Object>() {
           @Override
           public void onSuccess(Object data) {
               // indexOf gives -1 if currentScene is no longer in the list, and notifyItemAt skips
               // negative indexes.
               int index = sceneList.indexOf(currentScene);
               // Payload true takes the Boolean branch of onBindViewHolder and re-enables the
               // row's switch after the request succeeds.
               notifyItemAt(index, true);
           }

           @Override
           public void showToast(String code, String message) {
               int index = sceneList.indexOf(currentScene);
               // On failure the local enable flag, set optimistically in updateSceneEnable, is
               // flipped back and the row is redrawn.
               toggleEnableAt(index);
               // 错误码 10004 时弹窗提示
               if (TextUtils.equals("10004", code)) {
                   DialogUtils.showOrdinaryMemberNoticeDefault(requireContext());
               } else {
                   super.showToast(code, message);
               }
           }
       });

       ResultStore.getInstance().getLiveData("update_scene_list_by_id", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer newHouseId) {
                        // Stores the pushed house id so later refreshes and toggles use it; a
                        // value of 0 or less is stored but no load is made.
                        houseId = newHouseId;
                        if (houseId > 0) {
                            viewModel.loadAutomations(houseId);
                        }
                    }
                });

       ResultStore.getInstance()
                .getResult("refresh_list")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object s) {
                        if (houseId > 0) {
                            // Reload is delayed 250 ms on the fragment's handler, which onDestroy
                            // clears so a pending reload never runs afterwards.
                            handler.postDelayed(() -> viewModel.loadAutomations(houseId), 250);
                        }
                    }
                });
    }

    private void initSceneList() {
        viewBinding.refreshLayout.setSize(30);
        viewBinding.refreshLayout.setRefreshing(false);
        viewBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a known house the spinner is left running until the next list result
                // stops it.
                if (houseId > 0) {
                    viewModel.loadAutomations(houseId);
                }
            }
        });


        viewBinding.sceneList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // One-column divider of 10 dp with color 0, giving transparent spacing between rows.
        viewBinding.sceneList.addItemDecoration(new GridDivider(
                        1,
                        DensityUtils.dp2px(requireContext(), 10f),
                        true)
                .setColor(0));
        BasicAdapter<SmartItem, AutoSceneListItemBinding> adapter = new BasicAdapter<SmartItem, AutoSceneListItemBinding>(sceneList) {
            @Override
            protected AutoSceneListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return AutoSceneListItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindData(SmartItem model, ViewHolder<AutoSceneListItemBinding> holder) {
                holder.binding.sceneTitle.setText(model.getName());
                // tasks数量
                holder.binding.taskNumber.setText(requireContext().getString(R.string.task_number, model.getTaskNum()));
                // when 多于一个，显示更多
                holder.binding.triggerMore.setVisibility(model.getTriggerIcons().size() > 1 ? View.VISIBLE : View.GONE);
                // 触发与任务图标
                bindItemIcons(model, holder.binding.iconOne, holder.binding.smartIconContainer);
                // 状态
                holder.binding.stSwitch.setValue(model.getEnable());
                // 滑块
                holder.binding.stSwitch.setSwitchThumbDrawable(
                        model.getEnable() ? R.drawable.ic_room_dialog_switch_thumb : R.drawable.ic_room_dialog_switch_thumb_gray);

                // Enlarges the switch's touch target by 10 dp.
                CommonUtils.expandTouchArea(holder.binding.stSwitch, DensityUtils.dp2px(requireContext(), 10f));

                // 开关回调
                holder.binding.stSwitch.setValueChangeListener(new Switcher.ValueChangeListener() {

                    @Override
                    public boolean intercept() {
                        // 角色 > 1 时不允许操作
                        boolean deny = AppServices.getHouseService().getHouse().getRole() > 1;
                        if (deny) {
                            DialogUtils.showOrdinaryMemberNoticeDefault(requireContext());
                        }
                        return deny;
                    }

                    @Override
                    public void onValueChanged(boolean val) {
                        holder.binding.stSwitch.setSwitchThumbDrawable(
                                val ? R.drawable.ic_room_dialog_switch_thumb : R.drawable.ic_room_dialog_switch_thumb_gray);
                        // Sends the new state to the server and records this item as currentScene.
                        updateSceneEnable(model, val);
                    }

                    @Override
                    public void onValueUpdated(boolean isPost) {
                        int position = holder.getBindingAdapterPosition();
                        // A negative position means the holder is no longer bound to a row, so
                        // there is nothing to notify.
                        if (position >= 0) {
                            notifyItemChanged(position, false);
                        }
                    }
                });
            }

            // Handles partial updates: only the first payload is examined, a Boolean sets just the
            // switch's enabled state, a SmartItem redraws the row from that object, and anything
            // else falls through to a full bind.
            @Override
            public void onBindViewHolder(@NonNull ViewHolder<AutoSceneListItemBinding> holder,
                                         int position,
                                         @NonNull List<Object> payloads) {
                try {
                    if (!payloads.isEmpty()) {
                        Object val = payloads.get(0);
                        if (val instanceof Boolean) {
                            holder.binding.stSwitch.setEnabled((Boolean) val);
                            return;
                        } else if (val instanceof SmartItem) {
                            // 更新局部数据
                            holder.binding.stSwitch.setEnabled(true);
                            SmartItem model = (SmartItem) val;
                            holder.binding.sceneTitle.setText(model.getName());
                            // tasks数量
                            holder.binding.taskNumber.setText(requireContext().getString(R.string.task_number, model.getTaskNum()));
                            // when 多于一个，显示更多
                            holder.binding.triggerMore.setVisibility(model.getTriggerIcons().size() > 1 ? View.VISIBLE : View.GONE);
                            // 触发与任务图标
                            bindItemIcons(model, holder.binding.iconOne, holder.binding.smartIconContainer);
                            // 状态
                            holder.binding.stSwitch.setValue(model.getEnable());
                            // 滑块
                            holder.binding.stSwitch.setSwitchThumbDrawable(
                                    model.getEnable() ? R.drawable.ic_room_dialog_switch_thumb : R.drawable.ic_room_dialog_switch_thumb_gray);
                            return;
                        }
                    }

                    super.onBindViewHolder(holder, position, payloads);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes sceneList directly, since the adapter is backed by that list.
                SmartItem item = sceneList.get(position);
                long aHouseId = houseId > 0 ? houseId : AppServices.getHouseService().getCurrentHouseId();
                SmartSceneUtils.openEditScene(aHouseId, item.getId(), DetailType.automation.name());
            }
        });

        viewBinding.sceneList.setAdapter(adapter);
    }

    /**
     * Passes currentScene as the payload, which makes onBindViewHolder redraw the row from that
     * item.
     */
    private void notifyItemPayload(RecyclerView.Adapter<?> adapter, int index) {
        adapter.notifyItemChanged(index, currentScene);
    }

    /**
     * Draws the first trigger icon into icon and rebuilds iconContainer with an arrow followed by
     * task icons, all dimmed when the item is disabled.
     */
    private void bindItemIcons(SmartItem item, ImageView icon, LinearLayout iconContainer) {
        List<SmartItem.IconInfo> triggerList = item.getTriggerIcons();
        List<SmartItem.IconInfo> tasks = item.getTaskIcons();
        // 状态
        int opacity = item.getEnable() ? 255 : 125;
        icon.setImageAlpha(opacity);
        // Row views are recycled, so the previous item's trigger icon and background are cleared.
        Glide.with(requireContext()).clear(icon);
        icon.setImageResource(R.drawable.scene_ic_placeholder);
        icon.setBackground(null);
        // 触发 显示一个
        if (triggerList != null && !triggerList.isEmpty()) {
            SmartItem.IconInfo info = triggerList.get(0);
            if (TextUtils.equals(info.getType(), "WEATHER") || TextUtils.equals(info.getType(), "DEVICE")) {
                Glide.with(requireContext()).load(info.getIconUrl()).into(icon);
            } else {
                // 时间
                if (TextUtils.equals(info.getType(), "TIMING")) {
                    Glide.with(requireContext()).load(R.drawable.ic_scene_task_timing).into(icon);
                } else {
                    // 未知
                    icon.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_999999_20));
                }
            }
        }

        // Cleared on every bind because the container belongs to a recycled row and would
        // otherwise keep the previous item's icons.
        iconContainer.removeAllViews();

        // With no tasks the arrow is omitted, leaving only the trigger icon.
        if (tasks == null || tasks.isEmpty()) {
            return;
        }

        // arrow
        ImageView arrow = new ImageView(requireContext());
        // Arrow is 35 dp wide with 12 dp on the left and 6 dp on the right, vertically centered.
        LinearLayout.LayoutParams arrowLp = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(requireContext(), 35f), ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowLp.gravity = Gravity.CENTER_VERTICAL;
        arrowLp.leftMargin = DensityUtils.dp2px(requireContext(), 12f);
        arrowLp.rightMargin = DensityUtils.dp2px(requireContext(), 6f);
        arrow.setLayoutParams(arrowLp);
        arrow.setImageResource(R.drawable.ic_arrow_long);
        arrow.setImageAlpha(opacity);

        iconContainer.addView(arrow);

        // Example with 7 tasks: tasks 0–2 are added as plain 24 dp icons, task 3 is wrapped with a
        // small "more" badge, and the loop breaks, so tasks 4–6 are not drawn; with exactly 4
        // tasks the else branch draws all four.
        if (tasks.size() > 4) {
            // 显示 三个图标 + 更多
            int count = tasks.size();
            for (int i = 0; i < count; i++) {
                ImageView iconAction = new ImageView(requireContext());
                iconAction.setImageAlpha(opacity);
                LinearLayout.LayoutParams actionLp = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(requireContext(), 24f), DensityUtils.dp2px(requireContext(), 24f));
                actionLp.leftMargin = DensityUtils.dp2px(requireContext(), 6f);
                actionLp.rightMargin = DensityUtils.dp2px(requireContext(), 6f);

                SmartItem.IconInfo taskInfo = tasks.get(i);
                // A non-empty icon URL wins; otherwise the drawable is picked by task type, with
                // the sunrise/sunset image as the default for types not listed.
                if (!TextUtils.isEmpty(taskInfo.getIconUrl())) {
                    Glide.with(requireContext()).load(taskInfo.getIconUrl()).into(iconAction);
                } else {
                    int img = R.drawable.icon_condition_sunrise_and_sunset;
                    if (TextUtils.equals(taskInfo.getType(), "DELAY")) {
                        img = R.drawable.ic_scene_task_delay;
                    } else if (TextUtils.equals(taskInfo.getType(), "SCENE")) {
                        img = R.drawable.ic_scene_task_execution_scenario;
                    } else if (TextUtils.equals(taskInfo.getType(), "AUTOMATION")) {
                        img = R.drawable.ic_automate_task_execution_scenario;
                    } else if (TextUtils.equals(taskInfo.getType(), "NOTIFICATION")) {
                        img = R.drawable.ic_scene_task_notification;
                    }
                    iconAction.setImageResource(img);
                }

                // Fourth icon: placed in a FrameLayout that takes the row margins, with an 8 dp
                // badge pinned to its bottom-right corner.
                if (i > 2) {
                    FrameLayout frameLayout = new FrameLayout(requireContext());
                    frameLayout.setLayoutParams(actionLp);

                    FrameLayout.LayoutParams iconActionLp = new FrameLayout.LayoutParams(
                            DensityUtils.dp2px(requireContext(), 24f), DensityUtils.dp2px(requireContext(), 24f));
                    iconAction.setLayoutParams(iconActionLp);
                    frameLayout.addView(iconAction);

                    ImageView more = new ImageView(requireContext());
                    FrameLayout.LayoutParams moreLp = new FrameLayout.LayoutParams(
                            DensityUtils.dp2px(requireContext(), 8f), DensityUtils.dp2px(requireContext(), 8f));
                    moreLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    more.setLayoutParams(moreLp);
                    more.setImageResource(R.drawable.ic_scene_small_more);
                    frameLayout.addView(more);

                    iconContainer.addView(frameLayout);

                    break;
                } else {
                    iconAction.setLayoutParams(actionLp);
                    iconContainer.addView(iconAction);
                }
            }
        } else {

            // Four or fewer tasks: every task gets a 24 dp icon with 6 dp margins on both sides.
            int count = tasks.size();
            for (int i = 0; i < count; i++) {
                ImageView iconAction = new ImageView(requireContext());
                iconAction.setImageAlpha(opacity);
                LinearLayout.LayoutParams actionLp = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(requireContext(), 24f), DensityUtils.dp2px(requireContext(), 24f));
                actionLp.leftMargin = DensityUtils.dp2px(requireContext(), 6f);
                actionLp.rightMargin = DensityUtils.dp2px(requireContext(), 6f);

                SmartItem.IconInfo taskInfo = tasks.get(i);
                if (!TextUtils.isEmpty(taskInfo.getIconUrl())) {
                    Glide.with(requireContext()).load(taskInfo.getIconUrl()).into(iconAction);
                } else {
                    int img = R.drawable.icon_condition_sunrise_and_sunset;
                    if (TextUtils.equals(taskInfo.getType(), "DELAY")) {
                        img = R.drawable.ic_scene_task_delay;
                    } else if (TextUtils.equals(taskInfo.getType(), "SCENE")) {
                        img = R.drawable.ic_scene_task_execution_scenario;
                    } else if (TextUtils.equals(taskInfo.getType(), "AUTOMATION")) {
                        img = R.drawable.ic_automate_task_execution_scenario;
                    } else if (TextUtils.equals(taskInfo.getType(), "NOTIFICATION")) {
                        img = R.drawable.ic_scene_task_notification;
                    }
                    iconAction.setImageResource(img);
                }

                iconAction.setLayoutParams(actionLp);
                iconContainer.addView(iconAction);
            }
        }

    }

    /**
     * The house id is stored as a string under "houseId" in the arguments.
     */
    public static AutomationFrag newInstance(int houseId) {
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId + "");
        AutomationFrag fragment = new AutomationFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets the item's flag before the request so the row already shows the new state;
     * toggleEnableAt flips it back if the request fails.
     */
    private void updateSceneEnable(SmartItem scene, boolean enable) {
        currentScene = scene;
        scene.setEnable(enable);

        // Uses houseId if known, else the current house from the service.
        long aHouseId = houseId > 0 ? houseId : AppServices.getHouseService().getCurrentHouseId();
        viewModel.operateAutomation(scene.getId(), aHouseId, DetailType.automation.name(), enable);
    }

    // 监听自动化的增删改推送
    private void registerHouseStatusListener() {
        // Registered once; the listener holds the adapter found at this moment, so sceneList's
        // adapter must already be set.
        if (houseStatusListener == null) {

            RecyclerView.Adapter<?> adapter = viewBinding.sceneList.getAdapter();
            houseStatusListener = new LifecycleHouseStatusListener(this) {

                // One Gson instance reused to parse every pushed message into a SmartItem.
                final Gson gson = new Gson();
                final Handler uiHandler = new Handler();

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void handleAddAutomate(List<MqttMessage> messages) {
                    // Every message is parsed before either list changes, so an exception from any
                    // one message leaves both lists untouched.
                    try {
                        List<SmartItem> automations = new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        for (MqttMessage message : messages) {
                            SmartItem item = gson.fromJson(message.getData(), SmartItem.class);
                            automations.add(item);
                            names.add(item.getName());
                        }
                        // Pushed automations are inserted at the top of the list, in message
                        // order. sceneNames is extended the same way.
                        sceneList.addAll(0, automations);
                        sceneNames.addAll(0, names);
                        AppServices.getSettingsService().setAutomationNames(sceneNames);

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // The empty view is only hidden here, never shown, since additions cannot
                        // empty the list.
                        if (!sceneList.isEmpty()) {
                            viewBinding.sceneListContainer.setVisibility(View.VISIBLE);
                            viewBinding.emptyView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void handleDelAutomate(List<MqttMessage> messages) {
                    try {
                        // Id-to-index map of the list as it was before this batch; it serves only
                        // as a membership test, because each removal shifts later indexes.
                        Map<String, Integer> automationIds = new HashMap<>();
                        for (int i = 0; i < sceneList.size(); i++) {
                            SmartItem automation = sceneList.get(i);
                            automationIds.put(String.valueOf(automation.getId()), i);
                        }
                        for (MqttMessage message : messages) {
                            // Each message's JSON must have an automationId string; a missing key
                            // throws and the remaining messages in the batch are skipped.
                            String id = new JSONObject(message.getData()).getString("automationId");
                            if (automationIds.containsKey(id)) {
                                if (adapter == null) {
                                    continue;
                                }
                                Integer index = null;
                                // The index is searched again in the current list so it stays
                                // correct after earlier removals in the same batch.
                                for (int i = 0; i < sceneList.size(); i++) {
                                    if (TextUtils.equals(String.valueOf(sceneList.get(i).getId()), id)) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index == null) {
                                    continue;
                                }
                                // The removal uses the item's current index in sceneList. The
                                // same index is removed from sceneNames.
                                sceneList.remove((int) index);
                                sceneNames.remove((int) index);
                                AppServices.getSettingsService().setAutomationNames(sceneNames);
                                adapter.notifyItemRemoved(index);
                                // Example: ids [5, 8, 9] and a removal of 8 give index 1; after
                                // removal the size is 2, so one row from index 1 (now id 9) is
                                // rebound.
                                adapter.notifyItemRangeChanged(index, sceneList.size() - index);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void handleModifyAutomate(List<MqttMessage> messages) {
                    try {
                        // Tracks the first and last changed indexes so one pass can notify the
                        // whole span afterwards.
                        int lastIndex = -1;
                        int firstIndex = -1;
                        for (MqttMessage message : messages) {
                            SmartItem automation = gson.fromJson(message.getData(), SmartItem.class);
                            for (int i = 0; i < sceneList.size(); i++) {
                                SmartItem model = sceneList.get(i);
                                // Ids are compared with ==, and every matching entry is replaced,
                                // not just the first.
                                if (model.getId() == automation.getId()) {
                                    if (firstIndex < 0) {
                                        firstIndex = i;
                                    }
                                    // 更新 scene
                                    sceneList.set(i, automation);
                                    sceneNames.set(i, automation.getName());
                                    // Follows the replacement so later indexOf(currentScene)
                                    // lookups in operateResult find the new object.
                                    if (model == currentScene) {
                                        currentScene = automation;
                                    }
                                    lastIndex = i;
                                }
                            }
                        }
                        if (firstIndex >= 0) {
                            // Names are saved only when at least one item matched.
                            AppServices.getSettingsService().setAutomationNames(sceneNames);
                        }
                        if (firstIndex >= 0 && adapter != null) {
                            // Every row in the span is notified with its own item as payload,
                            // including unchanged rows between matches; for example, changes at 2
                            // and 5 notify rows 2 through 5.
                            for (int i = firstIndex; i <= lastIndex; i++) {
                                SmartItem model = sceneList.get(i);
                                notifyItemAt(i, model);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            MqttDispatcher.addHouseListener(houseStatusListener);
        }
    }

    /**
     * Posts the partial update 100 ms later on the root view; an index of -1 (item not found) or a
     * missing adapter is ignored.
     */
    private void notifyItemAt(int index, Object payload) {
        RecyclerView.Adapter<?> adapter = viewBinding.sceneList.getAdapter();
        if (adapter != null && index >= 0) {
            viewBinding.getRoot().postDelayed(() -> adapter.notifyItemChanged(index, payload), 100);
        }
    }

    private void toggleEnableAt(int index) {
        RecyclerView.Adapter<?> adapter = viewBinding.sceneList.getAdapter();
        if (adapter != null && index >= 0) {
            // Reverses currentScene's enable flag, then redraws its row with currentScene as
            // payload so the switch and thumb show the restored state.
            currentScene.setEnable(!currentScene.getEnable());
            viewBinding.getRoot().postDelayed(() -> notifyItemPayload(adapter, index), 100);
        }
    }

}
