/*
 * Shows the current house's one-click scenes in a two-column grid, runs a scene when its card is
 * tapped, and opens the editor from each card's edit control. Scene lists come from the view
 * model's sceneList, requested through loadSceneList by pull-to-refresh or by the ResultStore keys
 * "update_scene_list_by_id" and "refresh_list". They are copied into sceneList, the adapter's
 * backing list, and into sceneNames, which is kept index-aligned with it. The MQTT house listener
 * edits both lists in place for added, deleted and modified scenes, and onDestroy unregisters it
 * and drops pending delayed reloads.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.smart.AutomationInfo;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.mqtt.listener.house.LifecycleHouseStatusListener;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.dravonor.mqtt.message.MqttMessage;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragSceneListBinding;
import com.dravonor.scene.databinding.OneclickSceneListItemBinding;
import com.dravonor.scene.enums.DetailType;
import com.dravonor.scene.util.SmartSceneUtils;
import com.dravonor.scene.vm.AutomationVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class OneClickExecuteFrag extends BaseFragment<AutomationVM, FragSceneListBinding> {

    /**
     * Stays 0 until a positive id arrives through ResultStore or pull-to-refresh fills it. Any
     * value that is not positive makes the click handlers fall back to the house service's current
     * house id.
     */
    private long currentHouseId;
    // 适配器和场景列表、名称列表
    private BasicAdapter<SmartItem, OneclickSceneListItemBinding> sceneAdapter;
    /**
     * The adapter is built on this exact instance, so every update mutates it in place and then
     * notifies the adapter; replacing the list would disconnect it from the grid.
     */
    private final List<SmartItem> sceneList = new ArrayList<>();
    /**
     * Parallel to sceneList: index i here holds the name of sceneList item i. Every insert and
     * removal is applied to both lists at the same position.
     */
    private final List<String> sceneNames = new ArrayList<>();

    /**
     * Created once and kept until onDestroy, where it is removed from MqttDispatcher and set back
     * to null.
     */
    private LifecycleHouseStatusListener houseStatusListener;
    // 延迟刷新处理器
    private Handler handler = new Handler(Looper.getMainLooper());

    @ColorInt
    private int[] colors = new int[]{R.color.color_71C049, R.color.color_71C049, R.color.color_71C049, R.color.color_71C049};

    /**
     * Registers all UI and LiveData listeners. initView calls it before the adapter is attached,
     * which works because the scene-list callback only reads the adapter once data arrives.
     */
    private void observeData() {
        // 点击创建场景
        viewBinding.createScene.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                House house = AppServices.getHouseService().getHouse();
                if (null == house) return;
                // A role value above 1 gets the ordinary-member notice instead of the add-scene
                // page; roles 0 and 1 may create scenes.
                if (AppServices.getHouseService().getHouse().getRole() > 1) {
                    DialogUtils.showOrdinaryMemberNoticeDefault(requireContext());
                } else {
                    SmartSceneUtils.openAddScene(house.getHouseId(), DetailType.scene.name());
                }
            }
        });

        // 场景列表加载成功，刷新UI
        viewModel.sceneList.observe(this, new ChangeObserver<List<SmartItem>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<SmartItem> data) {
                // The lists are cleared and refilled rather than reassigned, so the adapter keeps
                // reading the same list object.
                sceneList.clear();
                sceneNames.clear();
                for (SmartItem scene : data) {
                    sceneNames.add(scene.getName());
                    sceneList.add(scene);
                }

                // Settings receive the names in the same order as the grid.
                AppServices.getSettingsService().setSceneNames(sceneNames);
                // Throws if no adapter is attached yet; initView attaches it at its end.
                Objects.requireNonNull(viewBinding.sceneList.getAdapter()).notifyDataSetChanged();
                viewBinding.refreshLayout.setRefreshing(false);
                if (sceneList.isEmpty()) {
                    viewBinding.sceneListContainer.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.VISIBLE);
                    viewBinding.placeholder.setImageResource(R.drawable.ic_oneclick_execution);
                } else {
                    viewBinding.sceneListContainer.setVisibility(View.VISIBLE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                }
            }
        });

        // 加载单个智能详情成功，跳转到编辑页
        viewModel.smartDetail.observe(this, new ChangeObserver<AutomationInfo>() {
            @Override
            public void onSuccess(AutomationInfo smartInfo) {
                // requireArguments returns this fragment's own argument Bundle, so the keys below
                // are written into it and the same object is then handed over through ResultStore.
                Bundle bundle = requireArguments();
                // With currentHouseId 0 the house service id is used; with 42 the value 42 is
                // used.
                long realHouseId = currentHouseId > 0 ? currentHouseId : AppServices.getHouseService().getCurrentHouseId();
                ArrayList<TaskModel> models = smartInfo.getTasks();
                ArrayList<Trigger> triggers = smartInfo.getTriggers();
                String type = smartInfo.getType();
                String name = smartInfo.getName();
                String iconStr = smartInfo.getIcon();

                bundle.putParcelableArrayList("models", models);
                bundle.putParcelableArrayList("triggers", triggers);
                bundle.putString("smartId", smartInfo.getId() + "");
                bundle.putString("houseId", String.valueOf(realHouseId));
                bundle.putBoolean("showHome", smartInfo.isShowInHome());
                bundle.putString("icon", iconStr);

                // Navigation happens first and the bundle is published afterwards under
                // "SmartDetailData". A LiveData keeps its latest value, so the edit page still
                // receives it when it starts observing later.
                NavigationUtils.navigateToDeepLinkWithArgs(R.string.deeplink_edit_smart, NavigationUtils.buildSlideNavOptions(), String.valueOf(realHouseId), type, true);
                ResultStore.getInstance().getLiveData("SmartDetailData", Bundle.class).setValue(bundle);
            }
        });

        // 执行结果反馈
        viewModel.runResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(requireContext(), R.string.execution_succeed, Toast.LENGTH_SHORT).show();
            }
        });

        // Any received id is stored, even zero or a negative one, but only a positive id starts a
        // load.
        ResultStore.getInstance().getLiveData("update_scene_list_by_id", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer houseId) {
                currentHouseId = houseId;
                if (currentHouseId > 0) {
                    viewModel.loadSceneList(currentHouseId, null, DetailType.scene.name());
                }
            }
        });

        ResultStore.getInstance().getResult("refresh_list").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object isSuc) {
                if (currentHouseId > 0) {
                    // The reload is deferred by 250 ms on the main looper. Several results inside
                    // that window each post their own reload, and onDestroy removes any that are
                    // still pending.
                    handler.postDelayed(() -> reloadScenes(), 250);
                }
            }

            // 重新加载场景列表
            private void reloadScenes() {
                viewModel.loadSceneList(currentHouseId, null, DetailType.scene.name());
            }
        });
    }

    /**
     * 创建 OneClickExecuteFrag 并传入 houseId。
     */
    public static OneClickExecuteFrag newInstance(int houseId) {
        // The id is stored as a string under "houseId"; the smart-detail callback later overwrites
        // that same key with the resolved house id.
        Bundle args = new Bundle();
        args.putString("houseId", houseId + "");
        OneClickExecuteFrag fragment = new OneClickExecuteFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    /**
     * 注册 MQTT 家庭状态监听器。
     * 通过 LifecycleHouseStatusListener 监听场景的增删改事件，
     * 并根据收到的 MQTT 消息更新本地 sceneList 和 UI 列表。
     */
    private void registerStatusListener() {
        // The null check registers the listener at most once per fragment instance, even if
        // initView runs again for a recreated view.
        if (houseStatusListener == null) {
            houseStatusListener = new LifecycleHouseStatusListener(this) {
                final Gson gson = new Gson();
                // The no-argument Handler binds to the looper of the thread that creates it, which
                // here is the thread running initView.
                final Handler delayHandler = new Handler();

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void handleAddScene(List<MqttMessage> data) {
                    try {
                        // All messages are parsed before either list is touched. A parse failure
                        // jumps to the catch block with both lists unchanged.
                        List<SmartItem> newList = new ArrayList<>();
                        for (MqttMessage item : data) {
                            SmartItem listItem = gson.fromJson(item.getData(), SmartItem.class);
                            newList.add(listItem);
                        }
                        // New scenes go to the front in message order. For messages A, B and list
                        // [X], sceneList becomes [A, B, X], and names are inserted at indices 0
                        // and 1 so they stay aligned.
                        sceneList.addAll(0, newList);
                        for (int i = 0; i < newList.size(); i++) {
                            sceneNames.add(i, newList.get(i).getName());
                        }
                        if (sceneAdapter != null) {
                            sceneAdapter.notifyDataSetChanged();
                        }
                        // This branch only switches the list into view; it never switches back to
                        // the empty view.
                        if (!sceneList.isEmpty()) {
                            viewBinding.sceneListContainer.setVisibility(View.VISIBLE);
                            viewBinding.emptyView.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void handleDelScene(List<MqttMessage> data) {
                    try {
                        // Maps each scene id, as a string, to its current index so it can be
                        // compared with the "sceneId" string in each message. If two items share
                        // an id, the later index wins.
                        Map<String, Integer> sceneIndexMap = new HashMap<>();
                        for (int i = 0; i < sceneList.size(); i++) {
                            sceneIndexMap.put(String.valueOf(sceneList.get(i).getId()), i);
                        }
                        for (MqttMessage item : data) {
                            JSONObject info = new JSONObject(item.getData());
                            String delUuiId = info.getString("sceneId");
                            // Ids that are not in the map are ignored. While there is no adapter,
                            // nothing is removed at all.
                            if (sceneIndexMap.containsKey(delUuiId) && sceneAdapter != null) {
                                Integer delPos = sceneIndexMap.get(delUuiId);
                                if (null == delPos) continue;
                                // The cast to int selects List.remove(int index) instead of
                                // remove(Object). The same index is removed from both lists.
                                sceneList.remove((int) delPos);
                                sceneNames.remove((int) delPos);
                                sceneIndexMap.remove(delUuiId);
                                // Later items shift down by one after a removal. For [a, b, c],
                                // deleting b at 1 changes c's entry from 2 to 1, so following
                                // messages in the same batch still find the right positions.
                                for (Map.Entry<String, Integer> entry : sceneIndexMap.entrySet()) {
                                    if (entry.getValue() > delPos) {
                                        entry.setValue(entry.getValue() - 1);
                                    }
                                }
                                AppServices.getSettingsService().setSceneNames(sceneNames);
                                sceneAdapter.notifyItemRemoved(delPos);
                                // Items after the removed one are rebound because their positions
                                // changed. If a message throws, such as one without "sceneId", the
                                // remaining messages are skipped but earlier removals stay.
                                sceneAdapter.notifyItemRangeChanged(delPos, sceneList.size() - delPos);
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void handleModifyScene(List<MqttMessage> data) {
                    try {
                        // Records the first and last matched index across all messages so that a
                        // single range refresh can cover them. Every item whose id matches is
                        // replaced, not only the first.
                        int startModifyPos = -1;
                        int endModifyPos = -1;
                        for (MqttMessage item : data) {
                            SmartItem modifySm = gson.fromJson(item.getData(), SmartItem.class);
                            for (int i = 0; i < sceneList.size(); i++) {
                                if (sceneList.get(i).getId() == modifySm.getId()) {
                                    if (startModifyPos < 0) {
                                        startModifyPos = i;
                                    }
                                    sceneList.set(i, modifySm);
                                    endModifyPos = i;
                                }
                            }
                        }
                        // With matches found at 1 and then 4, the refresh starts at 1 with count
                        // 4, which also rebinds the unchanged items 2 and 3.
                        if (startModifyPos >= 0 && sceneAdapter != null) {
                            int count = endModifyPos - startModifyPos + 1;
                            // These are copied into locals that are never reassigned, because a
                            // lambda can only capture effectively final variables.
                            int startPos = startModifyPos;
                            // The refresh is sent 100 ms later through the listener's own handler.
                            delayHandler.postDelayed(() -> sceneAdapter.notifyItemRangeChanged(startPos, count), 100);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            MqttDispatcher.addHouseListener(houseStatusListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops MQTT callbacks from touching the lists and the view binding after
        // destruction.
        if (houseStatusListener != null) {
            MqttDispatcher.removeHouseListener(houseStatusListener);
            houseStatusListener.clear();
            houseStatusListener = null;
        }
        // Drops any pending 250 ms reloads; the handler is then nulled.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        SmartSceneUtils.clearViewModel();
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Observers and the MQTT listener are attached before the list is set up, and the adapter
        // is attached last.
        observeData();
        registerStatusListener();
        // 设置下拉刷新
        viewBinding.refreshLayout.setSize(30);
        viewBinding.refreshLayout.setRefreshing(false);
        viewBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The first pull-to-refresh before any id has arrived adopts the house service id.
                // Later loads then reuse that id.
                if (currentHouseId <= 0) {
                    currentHouseId = AppServices.getHouseService().getCurrentHouseId();
                }
                viewModel.loadSceneList(currentHouseId, null, DetailType.scene.name());
            }
        });
        // 设置RecyclerView
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);
        viewBinding.sceneList.setLayoutManager(manager);
        // Two columns with a 15 dp gap; colour 0 is fully transparent, so only the spacing shows.
        viewBinding.sceneList.addItemDecoration(new GridDivider(2, DensityUtils.dp2px(requireContext(), 15.0F), true).setColor(0));
        // The adapter receives sceneList itself, and every mutation in this class happens on that
        // list.
        sceneAdapter = new BasicAdapter<SmartItem, OneclickSceneListItemBinding>(sceneList) {

            @Override
            protected void bindData(SmartItem data, ViewHolder<OneclickSceneListItemBinding> holder) {
                String iconStr = data.getIcon();
                // An icon is only loaded when the string has at least two characters; otherwise no
                // Glide request is made for this card.
                if (!TextUtils.isEmpty(iconStr) && iconStr.length() > 1) {
                    Glide.with(requireContext()).load(iconStr).into(holder.binding.icon);
                }
                int colorIndex = holder.getBindingAdapterPosition() % colors.length;
                ViewBackgroundUtils.setBackgroundColorCorner(holder.itemView, ContextCompat.getColor(requireContext(), R.color.color_252C33_50), DensityUtils.dp2px(requireContext(), 8.0F));
                holder.binding.sceneTitle.setText(data.getName());
                holder.binding.taskNumber.setText(requireContext().getString(R.string.task_number, data.getTaskNum()));
                // 检测是否可执行
                if (!data.isExecutable()) {
                    // A card that is not executable shows the warning icon in place of the more
                    // icon. Its edit control still opens the editor.
                    holder.binding.edit.setImageResource(R.drawable.ic_scene_warn);
                } else {
                    holder.binding.edit.setImageResource(R.drawable.ic_scene_more);
                }
                // The edit control opens the editor for this item's id. It resolves the house id
                // the same way the tap handler does.
                holder.binding.editContainer.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        long realHouseId = currentHouseId > 0 ? currentHouseId : AppServices.getHouseService().getCurrentHouseId();
                        String name = data.getName();
                        SmartSceneUtils.openEditScene(realHouseId, data.getId(), DetailType.scene.name());
                    }
                });
            }

            @Override
            protected OneclickSceneListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return OneclickSceneListItemBinding.inflate(inflater, parent, false);
            }
        };

        sceneAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SmartItem data = sceneList.get(position);
                // 如果场景不可执行，弹窗提示所有设备都被删除，不进行执行
                if (!data.isExecutable()) {
                    DialogUtils.showConfirmDialog(requireContext(), getString(R.string.all_devices_removed), null);
                    return;
                }
                // An executable scene is run on the resolved house. A successful run is reported
                // by the runResult toast in observeData.
                long realHouseId = currentHouseId > 0 ? currentHouseId : AppServices.getHouseService().getCurrentHouseId();
                viewModel.runAutomation(data.getId(), realHouseId, DetailType.scene.name());
            }
        });

        viewBinding.sceneList.setAdapter(sceneAdapter);
    }
}
