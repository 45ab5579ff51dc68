/*
 * Lets the user pick functions on a device's endpoints and turns those picks into scene actions or
 * conditions. initView loads the endpoint list through the view model for the given tca, shows one
 * row per endpoint, and opens the function detail screen when a row is tapped. Picks come back
 * through the current back stack entry's saved state and are held in selectedDetails, keyed by
 * endpoint; each row lists its picks and lets them be deleted. The title bar's right button runs
 * saveSelection, which turns every pick into task models or triggers, appends them to the scene
 * data from the arguments, and navigates to the edit screen.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.smart.Attribute;
import com.dravonor.common.bean.response.smart.Definition;
import com.dravonor.common.bean.response.smart.DeviceReport;
import com.dravonor.common.bean.response.smart.EndpointInfo;
import com.dravonor.common.bean.response.smart.Function;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.TaskModelCommand;
import com.dravonor.common.bean.response.smart.TaskModelData;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.response.smart.TriggerData;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragDeviceFuncBinding;
import com.dravonor.scene.databinding.FragDeviceFuncListBinding;
import com.dravonor.scene.databinding.LayoutSelectedFuncItemBinding;
import com.dravonor.scene.enums.FuncType;
import com.dravonor.scene.enums.TaskType;
import com.dravonor.scene.enums.Tca;
import com.dravonor.scene.enums.TriggerType;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.util.SelectedEndpointDetail;
import com.dravonor.scene.util.SelectedFuncDetail;
import com.dravonor.scene.util.SmartSceneUtils;
import com.dravonor.scene.vm.SmartDeviceVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceFuncFrag extends BaseFragment<SmartDeviceVM, FragDeviceFuncBinding> {
    /**
     * Decides whether the picks become actions or conditions; read from the arguments in initView,
     * where an empty value is treated as action.
     */
    private String tca;
    private BasicAdapter<EndpointInfo, FragDeviceFuncListBinding> adapter;
    /**
     * Scene being edited, received from the arguments; saveSelection appends to its task or
     * trigger list and passes it on.
     */
    private SceneDisplayData sceneDisplayData;
    /**
     * Backing list of the endpoint adapter, refilled on each successful load; its order sets the
     * order of the generated items.
     */
    private final List<EndpointInfo> endpoints = new ArrayList<>();
    /**
     * Finds an endpoint by its endpoint key when a row's entry is deleted; entries are overwritten
     * on reload but never cleared.
     */
    private final Map<String, EndpointInfo> endpointsByKey = new HashMap<>();
    /**
     * Current picks per endpoint; an endpoint with no picks left is removed, so an empty map means
     * nothing is selected.
     */
    private final Map<EndpointInfo, SelectedEndpointDetail> selectedDetails = new HashMap<>();
    private DeviceBean deviceBean;

    /**
     * Builds one task model per endpoint function that has an entry in selectedFuncItems, walking
     * the endpoint's own function list so the output follows that order. Any exception inside the
     * loop is printed and null is returned, and saveSelection then adds nothing for this endpoint.
     */
    private ArrayList<TaskModel> createTaskModels(EndpointInfo endpointInfo, Map<String, List<SelectedFuncDetail>> selectedFuncItems) {
        try {
            String endpointName = endpointInfo.getEndpointName();
            String sn = deviceBean.getVirtualId();
            String deviceName = deviceBean.getNickname();
            ArrayList<TaskModel> taskModels = new ArrayList<>();
            List<Function> functions = endpointInfo.getFunctions();
            for (Function func : functions) {
                String funcKey = func.getFunctionKey();
                // The function key is split on underscores: for "a_b_c" the endpoint key is "a",
                // the part stored as cluster key is "b" and the command or attribute key is "c"; a
                // key with fewer than three parts throws and ends in the null return.
                String endpointKey = funcKey.split("_")[0];
                String endpointId = funcKey.split("_")[1];
                String cmdOrAttrKey = funcKey.split("_")[2];
                String type = func.getFunctionType();
                List<SelectedFuncDetail> selectedDetails = selectedFuncItems.get(funcKey);
                // Functions the user did not pick are skipped.
                if (selectedDetails == null) continue;
                TaskModel taskModel = TaskModel.createNewTaskModel();
                TaskModelData data = new TaskModelData();
                data.setNickName(deviceName);
                data.setVirtualId(sn);
                data.setRoomName(deviceBean.getRoomName());
                data.setOnline(deviceBean.getOnline());
                taskModel.setIconUrl(deviceBean.getDeviceIcon());
                StringBuilder builder = new StringBuilder();
                if (TextUtils.equals(FuncType.attribute.name(), type)) {//属性
                    Attribute attribute = new Attribute();
                    // An attribute action uses only the first selected detail, whose key becomes
                    // the attribute value.
                    SelectedFuncDetail detail = selectedDetails.get(0);
                    attribute.setEndpointKey(endpointKey);
                    attribute.setEndpointName(endpointName);
                    attribute.setAttributeValue(detail.getKey());
                    attribute.setAttributeKey(cmdOrAttrKey);
                    attribute.setClusterKey(endpointId);
                    data.setAttribute(attribute);
                    taskModel.setType(TaskType.deviceAttribute.name());
                    builder.append(SmartSceneUtils.describeFuncDetail(detail));
                } else if (TextUtils.equals(FuncType.command.name(), type)) {//命令
                    TaskModelCommand command = new TaskModelCommand();
                    command.setEndpointKey(endpointKey);
                    command.setEndpointName(endpointName);
                    command.setClusterKey(endpointId);
                    command.setCommandKey(cmdOrAttrKey);
                    // All selected details feed the command parameters, and collectParams writes
                    // the description text through builder::append.
                    Map<String, Object> map = SmartSceneUtils.collectParams(selectedDetails, cmdOrAttrKey, builder::append);
                    // With no parameters the command arguments are an empty string rather than a
                    // JSON object.
                    command.setCommandArgs(map.isEmpty() ? "" : new Gson().toJson(map));
                    data.setCommand(command);
                    taskModel.setType(TaskType.deviceCommand.name());
                }
                // A function type that is neither attribute nor command still gets a task model
                // here, with no type set and an empty description.
                taskModel.setData(data);
                taskModel.setDescription(builder.toString());
                taskModels.add(taskModel);
            }
            return taskModels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one trigger per picked function of the endpoint, in the endpoint's function order,
     * with the same key splitting and the same null return on any exception as createTaskModels.
     */
    private ArrayList<Trigger> createTriggers(EndpointInfo endpointInfo, Map<String, List<SelectedFuncDetail>> selectedFuncItems) {
        try {
            String endpointName = endpointInfo.getEndpointName();
            String sn = deviceBean.getVirtualId();
            String deviceName = deviceBean.getNickname();
            String roomName = deviceBean.getRoomName();
            boolean isOnline = deviceBean.getOnline();
            String iconUrl = deviceBean.getDeviceIcon();
            ArrayList<Trigger> triggers = new ArrayList<>();
            List<Function> functions = endpointInfo.getFunctions();
            for (Function func : functions) {
                String funcKey = func.getFunctionKey();
                String endpointKey = funcKey.split("_")[0];
                String endpointId = funcKey.split("_")[1];
                String attributeKey = funcKey.split("_")[2];
                String type = func.getFunctionType();
                List<SelectedFuncDetail> selectedDetails = selectedFuncItems.get(funcKey);
                if (selectedDetails == null) continue;
                Trigger trigger = Trigger.createNewTrigger();
                TriggerData triggerData = new TriggerData();
                triggerData.setRoomName(roomName);
                triggerData.setOnline(isOnline);
                triggerData.setVirtualId(sn);
                triggerData.setNickName(deviceName);
                trigger.setIconUrl(iconUrl);
                StringBuilder description = new StringBuilder();
                // Report functions become device report triggers that always compare for equality
                // against the first selected detail's key.
                if (TextUtils.equals(type, FuncType.report.name())) {
                    SelectedFuncDetail detail = selectedDetails.get(0);
                    DeviceReport deviceReport = new DeviceReport();
                    deviceReport.setCompare("==");
                    deviceReport.setEndpointKey(endpointKey);
                    deviceReport.setEndpointName(endpointName);
                    deviceReport.setClusterKey(endpointId);
                    deviceReport.setReportKey(attributeKey);
                    deviceReport.setReportValue(detail.getKey());
                    triggerData.setReport(deviceReport);
                    description.append(SmartSceneUtils.describeFuncDetail(detail));
                    trigger.setTriggerType(TriggerType.deviceReport.name());
                } else {
                    SelectedFuncDetail detail = selectedDetails.get(0);
                    // Every other type is treated as an attribute condition; the function's first
                    // parameter must have a definition, or the exception path returns null.
                    Definition definition = func.getParams().get(0).getDefinition();
                    Attribute attribute = new Attribute();
                    attribute.setCompare(null);
                    // Only int or float definitions carry the compare chosen by the user; any
                    // other definition type leaves compare null.
                    if ("int".equals(definition.getType()) || "float".equals(definition.getType())) {
                        attribute.setCompare(detail.getCompare());
                    }
                    attribute.setAttributeValue(detail.getKey());
                    attribute.setAttributeKey(attributeKey);
                    attribute.setEndpointKey(endpointKey);
                    attribute.setEndpointName(endpointName);
                    attribute.setClusterKey(endpointId);
                    triggerData.setAttribute(attribute);
                    description.append(SmartSceneUtils.describeFuncDetail(detail));
                    trigger.setTriggerType(TriggerType.deviceAttribute.name());
                }
                trigger.setTriggerData(triggerData);
                trigger.setTriggerDescription(description.toString());
                triggers.add(trigger);
            }
            return triggers;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs from the title bar button. With no picks it shows a toast and stays on the screen.
     */
    private void saveSelection() {
        if (selectedDetails.isEmpty()) {
            Toast.makeText(requireActivity(), R.string.please_choose_func, Toast.LENGTH_SHORT).show();
            return;
        }
        // Walks endpoints rather than the map, so items are appended in list order and picks for
        // endpoints no longer in the list are ignored.
        for (EndpointInfo endpointInfo : endpoints) {
            if (!selectedDetails.containsKey(endpointInfo)) continue;
            SelectedEndpointDetail detail = selectedDetails.get(endpointInfo);
            if (detail == null) continue;
            Map<String, List<SelectedFuncDetail>> selectedFuncItems = detail.getFuncMap();
            if (selectedFuncItems == null) continue;
            // An empty tca builds tasks like action. Any other tca builds triggers.
            if (TextUtils.isEmpty(tca) || TextUtils.equals(tca, Tca.action.name())) {//动作
                // Tasks already on the scene are kept, and the new ones are appended after them.
                ArrayList<TaskModel> taskModels = sceneDisplayData.getTasks();
                if (taskModels == null) {
                    taskModels = new ArrayList<>();
                }
                ArrayList<TaskModel> models = createTaskModels(endpointInfo, selectedFuncItems);
                if (models != null) {
                    taskModels.addAll(models);
                }
                sceneDisplayData.setTasks(taskModels);
            } else {//条件
                // Triggers already on the scene are kept in the same way, with new ones appended.
                ArrayList<Trigger> triggers = sceneDisplayData.getTriggers();
                if (triggers == null) {
                    triggers = new ArrayList<>();
                }
                ArrayList<Trigger> models = createTriggers(endpointInfo, selectedFuncItems);
                if (models != null) {
                    triggers.addAll(models);
                }
                sceneDisplayData.setTriggers(triggers);
            }
        }
        // Navigation happens even when every endpoint produced null, passing the scene data as it
        // now stands.
        SmartSceneUtils.navigateToEdit(getNavController(), sceneDisplayData);
    }

    @SuppressWarnings("ALL")
    private void observeSelectedDetail() {
        // Listens on the entry that is current when initView runs; a value set under this key on
        // its saved state handle is delivered to onDetailSelected while the fragment's lifecycle
        // is active.
        NavBackStackEntry navBackStackEntry = getNavController().getCurrentBackStackEntry();
        if (navBackStackEntry != null) {
            navBackStackEntry.getSavedStateHandle()
                    .getLiveData("SceneSelectedDetailData")
                    .observe(this, detail -> {
                        onDetailSelected((SelectedEndpointDetail) detail);
                    });
        }
    }

    private void setupTitleBar() {
        // Runs before the arguments are read; the complete text starts in the color_00D8C3_50
        // variant until a pick arrives.
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3_50));
        // The throttled listener keeps quick repeated taps from running saveSelection, and so the
        // navigation, several times.
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                saveSelection();
            }
        });
    }

    /**
     * Stores a returned pick on the endpoint whose endpoint key equals the detail's endpoint name,
     * replacing any earlier pick, and redraws only that row. A detail that matches no endpoint is
     * dropped.
     */
    private void onDetailSelected(SelectedEndpointDetail detail) {
        String endpointKey = detail.getEndpointName();
        for (int i = 0; i < endpoints.size(); i++) {
            EndpointInfo endpointInfo = endpoints.get(i);
            if (TextUtils.equals(endpointInfo.getEndpointKey(), endpointKey)) {
                selectedDetails.put(endpointInfo, detail);
                adapter.notifyItemChanged(i);
                break;
            }
        }
        // The complete text switches to color_00D8C3 once any endpoint has a pick, and to the _50
        // variant while none has.
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(),
                selectedDetails.isEmpty() ? R.color.color_00D8C3_50 : R.color.color_00D8C3));
    }

    /**
     * Carries a delete from a row's nested list back into the fragment's selection.
     */
    private void onSelectedFuncRemoved(SelectedFuncEntry entry) {
        removeSelectedFunc(entry.getEndpointKey(), entry.getFunctionKey());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void bindSelectedFuncs(EndpointInfo endpointInfo, RecyclerView view) {
        SelectedEndpointDetail detail = selectedDetails.get(endpointInfo);
        view.setVisibility(View.GONE);
        if (detail == null || detail.getFuncMap() == null) return;
        Map<String, List<SelectedFuncDetail>> map = detail.getFuncMap();
        List<Function> functions = endpointInfo.getFunctions();
        List<SelectedFuncEntry> entries = new ArrayList<>();
        for (Function function : functions) {
            List<SelectedFuncDetail> items = map.get(function.getFunctionKey());
            if (items != null && !items.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                // Several details for one function are joined with commas; for example, "Low" and
                // "High" give "Low,High".
                for (int i = 0; i < items.size(); i++) {
                    builder.append(SmartSceneUtils.describeFuncDetail(items.get(i)));
                    if (i < items.size() - 1) {
                        builder.append(",");
                    }
                }
                entries.add(new SelectedFuncEntry(endpointInfo.getEndpointKey(), function.getFunctionKey(), builder.toString()));
            }
        }
        if (entries.isEmpty()) return;
        view.setVisibility(View.VISIBLE);
        // A recycled row keeps its nested adapter, so only its items are swapped; a fresh row gets
        // a layout manager and an adapter wired to onSelectedFuncRemoved.
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter == null) {
            Observer<SelectedFuncEntry> listener = this::onSelectedFuncRemoved;
            view.setLayoutManager(new LinearLayoutManager(requireContext()));
            view.setAdapter(new SelectedFuncAdapter(entries, listener));
        } else {
            ((SelectedFuncAdapter) adapter).setItems(entries);
        }
    }

    /**
     * Removes one function from an endpoint's picks after its entry was deleted in the row. When
     * the last function goes, the endpoint leaves selectedDetails, so a later save shows the
     * empty-selection toast. A missing map or any other exception is printed and ignored.
     */
    private void removeSelectedFunc(String endpointKey, String functionKey) {
        try {
            EndpointInfo endpointInfo = endpointsByKey.get(endpointKey);
            SelectedEndpointDetail detail = selectedDetails.get(endpointInfo);
            if (detail == null) return;
            Map<String, List<SelectedFuncDetail>> funcDetails = detail.getFuncMap();
            if (!funcDetails.containsKey(functionKey)) return;
            funcDetails.remove(functionKey);
            Set<String> functionKeys = funcDetails.keySet();
            // The remaining functions are written back through putFunctions after the removal.
            for (String key : functionKeys) {
                detail.putFunctions(key, funcDetails.get(key));
            }
            if (funcDetails.isEmpty()) {
                selectedDetails.remove(endpointInfo);
            } else {
                selectedDetails.put(endpointInfo, detail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        setupTitleBar();
        // Arguments are read before loading, since the load needs the device's virtual id and the
        // tca.
        deviceBean = requireArguments().getParcelable("deviceBean");
        tca = requireArguments().getString("tca");
        sceneDisplayData = requireArguments().getParcelable("SceneDisplayData");
        // An empty tca loads the functions for action.
        viewModel.loadFunctions(deviceBean.getVirtualId(), TextUtils.isEmpty(tca) ? Tca.action.name() : tca);
        viewBinding.funcList.setLayoutManager(new LinearLayoutManager(requireContext()));
        final float density = getResources().getDisplayMetrics().density;
        // Each row shows an endpoint and, when it can be used, its picked functions.
        adapter = new BasicAdapter<EndpointInfo, FragDeviceFuncListBinding>(endpoints) {
            @Override
            protected void bindData(EndpointInfo data, ViewHolder<FragDeviceFuncListBinding> holder) {
                // Endpoints marked multiControl are shown at half opacity, cannot be clicked, and
                // skip the binding of picked functions.
                if ("multiControl".equals(data.getBeenUsedType())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(data.getEndpointName() + "\n" + getString(R.string.already_in_long_short_group));
                    // The span starts right after the name, so the newline and the note are drawn
                    // at 12 times density pixels, about 12dp, while the name keeps its default
                    // size.
                    builder.setSpan(new AbsoluteSizeSpan((int) (12 * density)), data.getEndpointName().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.binding.funcName.setText(builder);
                    holder.itemView.setAlpha(0.5f);
                    holder.itemView.setClickable(false);
                    holder.itemView.setEnabled(false);
                } else {
                    holder.binding.funcName.setText(data.getEndpointName());
                    // Opacity and click state are reset here because a row can be recycled from a
                    // disabled one.
                    holder.itemView.setAlpha(1f);
                    holder.itemView.setClickable(true);
                    holder.itemView.setEnabled(true);
                    bindSelectedFuncs(data, holder.binding.selectedFuncContainer);
                }
            }

            @Override
            protected FragDeviceFuncListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return FragDeviceFuncListBinding.inflate(inflater, parent, false);
            }
        };
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                EndpointInfo data = endpoints.get(position);
                // Opens the detail screen with the endpoint's current pick, or null when it has
                // none.
                SmartSceneUtils.navigateToDeviceFuncs(getNavController(), tca, data, selectedDetails.get(data));
            }
        });
        // One column with a transparent 10dp gap between rows.
        GridDivider divider = new GridDivider(1, DensityUtils.dp2px(requireContext(), 10), true);
        divider.setColor(Color.TRANSPARENT);
        viewBinding.funcList.addItemDecoration(divider);
        viewBinding.funcList.setAdapter(adapter);
        //监听功能列表的变化
        viewModel.functions.observe(this, new ChangeObserver<List<EndpointInfo>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<EndpointInfo> data) {
                // The list is refilled in place and the whole adapter is then refreshed.
                endpoints.clear();
                for (EndpointInfo info : data) {
                    endpoints.add(info);
                    endpointsByKey.put(info.getEndpointKey(), info);
                    // Each endpoint passes through fixThermostatTemperature with the device's
                    // product id before it is shown.
                    SmartSceneUtils.fixThermostatTemperature(deviceBean.getProductId(), info);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Starts last, after the adapter and endpoint list exist, because onDetailSelected reads
        // both.
        observeSelectedDetail();
    }

    /**
     * One shown line in a row's nested list; the two keys let a delete find the pick it came from.
     */
    private static class SelectedFuncEntry {
        private String endpointKey;
        private String functionKey;
        private String description;

        public SelectedFuncEntry(String endpointKey, String functionKey, String description) {
            this.endpointKey = endpointKey;
            this.functionKey = functionKey;
            this.description = description;
        }

        public String getEndpointKey() {
            return endpointKey;
        }

        public String getFunctionKey() {
            return functionKey;
        }
    }

    /**
     * Nested list of picked functions for one endpoint; a delete updates this list before it tells
     * the fragment.
     */
    private static class SelectedFuncAdapter extends BasicAdapter<SelectedFuncEntry, LayoutSelectedFuncItemBinding> {
        private final Observer<SelectedFuncEntry> listener;

        public SelectedFuncAdapter(List<SelectedFuncEntry> list, Observer<SelectedFuncEntry> listener) {
            super(list);
            this.listener = listener;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setItems(List<SelectedFuncEntry> items) {
            List<SelectedFuncEntry> list = getItems();
            list.clear();
            list.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        protected void bindData(SelectedFuncEntry data, ViewHolder<LayoutSelectedFuncItemBinding> holder) {
            holder.binding.txt.setText(data.description);
            // The two delete controls behave alike: the item leaves this adapter at its layout
            // position, then the listener removes it from the fragment's selection. With no
            // listener, a tap does nothing.
            holder.binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        getItems().remove(holder.getLayoutPosition());
                        notifyItemRemoved(holder.getLayoutPosition());
                        listener.onChanged(data);
                    }
                }
            });

            holder.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This path closes the menu on the row's root view before removing the item.
                    holder.binding.getRoot().closeMenu();
                    if (listener != null) {
                        getItems().remove(holder.getLayoutPosition());
                        notifyItemRemoved(holder.getLayoutPosition());
                        listener.onChanged(data);
                    }
                }
            });
        }

        @Override
        protected LayoutSelectedFuncItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
            return LayoutSelectedFuncItemBinding.inflate(inflater, parent, false);
        }
    }
}
