/*
 * Lets the user pick functions of one device for a scene task and turns the picks into TaskModel
 * entries. initView reads the device, endpoint and optional task being edited from the fragment
 * arguments, builds the list adapter and then loads functions, either from the "functions"
 * argument or through SmartDeviceVM when editing. The selectedValues map is the shared selection
 * state: it drives each row's check icon and value text, the complete button colour, and which
 * functions become tasks. Pressing complete either replaces the edited task or appends new tasks
 * to the "models" argument list, then navigates to createsmartfrag and pops the existing copy of
 * that screen.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.bean.response.smart.Attribute;
import com.dravonor.common.bean.response.smart.EndpointInfo;
import com.dravonor.common.bean.response.smart.Function;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.TaskModelCommand;
import com.dravonor.common.bean.response.smart.TaskModelData;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragFuncDetailsBinding;
import com.dravonor.scene.databinding.FragFuncDetailsItemBinding;
import com.dravonor.scene.enums.FuncType;
import com.dravonor.scene.enums.TaskType;
import com.dravonor.scene.enums.Tca;
import com.dravonor.scene.vm.SmartDeviceVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskFuncDetailsFrag extends BaseFragment<PlaceholderViewModel, FragFuncDetailsBinding> {
    //设备基础信息
    private DeviceBean deviceBean;
    //endpoint key
    private String endpointKey;
    //endpoint name
    private String endpointName;
    private String fromSource;

    /**
     * Set by loadFunctions to the listed function whose key matches the edited task; stays null
     * when no task is being edited or nothing matches.
     */
    private Function selectedFunction;
    //当前任务的命令值
    private String selectedValue;
    /**
     * Built in setupFunctionList over the functions list, so loadFunctions and the click handler
     * need setupFunctionList to have run first.
     */
    private BasicAdapter<Function, FragFuncDetailsItemBinding> functionAdapter;
    private int checkedIndex = -1;

    // 正在编辑的任务（来自参数alertTaskModel）
    private TaskModel alertTaskModel;

    /**
     * Function to the value shown in its row; a function counts as checked only while it is a key
     * here, and an empty map blocks finishing and dims the complete button.
     */
    private final Map<Function, String> selectedValues = new HashMap<>();
    /**
     * When non-empty, finishSelection builds tasks from this list in its order instead of from the
     * selectedValues keys.
     */
    private final ArrayList<Function> chosenFunctions = new ArrayList<>();

    // function --> status
    private final Map<Function, Boolean> functionFlags = new HashMap<>();

    // 记录功能代表的value在列表中的位置。  功能-> position
    private final Map<Function, Integer> functionPositions = new HashMap<>();

    //功能列表
    private final List<Function> functions = new ArrayList<>();

    //当前场景已被设置为条件/任务的功能
    private final List<Function> usedFunctions = new ArrayList<>();

    private final String separator = ": ";

    /**
     * 加载功能列表数据，并匹配当前编辑任务对应的功能
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadFunctions(List<Function> allFunctions) {
        // Returns "" when no task is being edited, and for command tasks also sets selectedValue
        // as a side effect; if several functions share the key, the last one wins.
        String curFuncKey = getCurrentFunctionKey();
        for (Function function : allFunctions) {
            if (curFuncKey.equals(function.getFunctionKey())) {
                selectedFunction = function;
            }
            prepareFunction(function);
            // Appends to the same list the adapter holds, so the new rows appear after the notify
            // below.
            functions.add(function);
        }
        if (!functions.isEmpty()) {
            //更新列表
            functionAdapter.notifyDataSetChanged();
        }
    }

    private void prepareFunction(Function function) {

    }

    /**
     * 完成选择任务功能
     */
    private void finishSelection() {
        // 编辑已有任务则替换，否则新建任务
        if (selectedValues.size() == 0) {
            // Nothing selected: show a toast and stay on this screen.
            Toast.makeText(requireActivity(), R.string.please_choose_func, Toast.LENGTH_SHORT).show();
        } else {
            if (alertTaskModel != null) {
                replaceAlertTaskModel();
            } else {
                requireArguments().getString("tca");
                endpointName = requireArguments().getString("endpointName");
                // The list may be missing from the arguments; a new one is made so the put below
                // stores it.
                ArrayList<TaskModel> models = requireArguments().getParcelableArrayList("models");
                if (models == null) {
                    models = new ArrayList<>();
                }

                if (chosenFunctions.isEmpty()) {
                    for (Function function : selectedValues.keySet()) {
                        TaskModel model = createTaskModel(deviceBean.getVirtualId(), deviceBean.getNickname(), function);
                        // A null model ends finishSelection at once, so no models are written back
                        // and no navigation happens.
                        if (model == null) return;
                        models.add(model);
                    }
                } else {
                    for (Function function : chosenFunctions) {
                        TaskModel model = createTaskModel(deviceBean.getVirtualId(), deviceBean.getNickname(), function);
                        if (model == null) return;
                        models.add(model);
                    }
                }
                // The updated list goes back into the same arguments bundle, which is then passed
                // as the destination's arguments.
                requireArguments().putParcelableArrayList("models", models);
                // setPopUpTo(createsmartfrag, true) pops the existing createsmartfrag, including
                // itself, so it reopens with the updated arguments instead of stacking a second
                // copy.
                NavOptions slideNavOptions = new NavOptions.Builder()
                        .setExitAnim(R.anim.slide_out_anim)
                        .setEnterAnim(R.anim.slide_enter_anim)
                        .setPopExitAnim(R.anim.pop_out_anim)
                        .setPopEnterAnim(R.anim.pop_enter_anim)
                        .setPopUpTo(R.id.createsmartfrag, true)
                        .build();
                getNavController().navigate(R.id.createsmartfrag, requireArguments(), slideNavOptions);
            }
        }
    }

    /**
     * 根据功能构建TaskModel（当前实现总是返回null）
     */
    private TaskModel createTaskModel(String virtualId, String nickName, Function function) {
        try {
            TaskModel model = TaskModel.createNewTaskModel();
            TaskModelData data = new TaskModelData();

            if (deviceBean != null) {
                model.setIconUrl(deviceBean.getDeviceIcon());
                data.setRoomName(deviceBean.getRoomName());
                data.setOnline(deviceBean.getOnline());
            }
            // Set after the device values, so the edited task's icon, room and online state take
            // precedence when present.
            if (alertTaskModel != null) {
                if (alertTaskModel.getData() != null) {
                    model.setIconUrl(alertTaskModel.getIconUrl());
                    data.setRoomName(alertTaskModel.getData().getRoomName());
                    data.setOnline(alertTaskModel.getData().isOnline());
                }
            }

            // Name and id come from the parameters, which lets the replace path pass the edited
            // task's own id and nickname.
            data.setNickName(nickName);
            data.setVirtualId(virtualId);

            function.getFunctionType();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取当前编辑任务的功能Key，并解析其命令值
     */
    private String getCurrentFunctionKey() {
        if (alertTaskModel == null) return "";

        String type = alertTaskModel.getType();
        TaskModelData data = alertTaskModel.getData();
        String key = "";
        // Attribute tasks read their key from data.getAttribute(); data and attribute must be
        // non-null here because this branch has no try.
        if (TextUtils.equals(TaskType.deviceAttribute.name(), type)) {
            // 属性功能
            Attribute attribute = data.getAttribute();
            key = attribute.getAttributeKey();
            attribute.getAttributeValue();
        } else {
            // 命令功能
            try {
                // Any failure in this block is printed and swallowed, leaving key and
                // selectedValue with whatever they held when it failed.
                TaskModelCommand command = data.getCommand();
                key = command.getCommandKey();
                selectedValue = command.getCommandName();
                // For these four commands the shown value comes from the first argument value
                // instead of the command name.
                if (TextUtils.equals(key, "GoToLiftPercentage")
                        || TextUtils.equals(key, "MoveToLevel")
                        || TextUtils.equals(key, "MoveToColorTemperature")
                        || TextUtils.equals(key, "GotoTiltValue")) {
                    // With Map<String, Object>, Gson parses JSON numbers as Double, which the
                    // instanceof check below depends on.
                    Map<String, Object> valuess = new Gson().fromJson(command.getCommandArgs(), new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
                    }.getType());
                    ArrayList<Object> props = new ArrayList<>(valuess.values());
                    // Takes the first value in the map's iteration order; empty args throw here
                    // and are caught below.
                    Object pro = props.get(0);
                    if (pro instanceof Double) {
                        String d_value = String.valueOf(pro);
                        // Removes the trailing ".0" of a whole number: 50.0 becomes "50.0",
                        // lastIndexOf(".0") is 2, giving "50".
                        selectedValue = d_value.substring(0, d_value.lastIndexOf(".0"));
                    } else {
                        // Non-Double values are cast to String; any other type throws
                        // ClassCastException, which is caught below.
                        selectedValue = (String) pro;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return key;
    }

    /**
     * 替换alertTaskModel
     */
    private void replaceAlertTaskModel() {
        Bundle arguments = requireArguments();
        ArrayList<TaskModel> models = arguments.getParcelableArrayList("models");

        Set<Function> functions = selectedValues.keySet();
        String virtualId = alertTaskModel.getData().getVirtualId();
        for (Function function : functions) {
            TaskModel model = createTaskModel(virtualId, alertTaskModel.getData().getNickName(), function);
            // Finds the edited task using TaskModel equality; if it is not in the list, that
            // function is skipped.
            int index = models.indexOf(alertTaskModel);
            if (index < 0) continue;
            models.set(index, model);
        }
        NavOptions slideNavOptions = new NavOptions.Builder()
                .setExitAnim(R.anim.slide_out_anim)
                .setEnterAnim(R.anim.slide_enter_anim)
                .setPopExitAnim(R.anim.pop_out_anim)
                .setPopEnterAnim(R.anim.pop_enter_anim)
                .setPopUpTo(R.id.createsmartfrag, true)
                .build();
        // Same pop-up-to navigation as finishSelection, carrying the bundle with the replaced
        // entries.
        getNavController().navigate(R.id.createsmartfrag, arguments, slideNavOptions);
    }

    private void setupTitleBar() {
        // 设置标题
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        // Starts in the dimmed colour; updateCompleteButton switches to full colour once something
        // is selected.
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3_50));
        // Clicks are throttled so a quick double tap does not run finishSelection and navigate
        // twice.
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View throttledView) {
                finishSelection();
            }
        });
    }

    private void setupFunctionList() {
        setupTitleBar();
        // 设置 RecyclerView
        viewBinding.pointContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        functionAdapter = new BasicAdapter<Function, FragFuncDetailsItemBinding>(functions) {
            @Override
            protected FragFuncDetailsItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return FragFuncDetailsItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindData(Function function, ViewHolder<FragFuncDetailsItemBinding> holder) {
                holder.binding.funcName.setText(function.getFunctionName());

                String value = selectedValues.get(function);
                holder.binding.funcValue.setText(TextUtils.isEmpty(value) ? "" : value);

                // Functions already used as a condition or task stay in the list but are drawn at
                // 0.6 alpha; the click handler refuses to select them.
                boolean contain = usedFunctions.contains(function);
                holder.itemView.setAlpha(contain ? 0.6f : 1f);

                holder.binding.checkFunc.setImageResource(TextUtils.isEmpty(value)
                        ? R.drawable.ic_uncheck
                        : R.drawable.ic_check);
            }
        };
        functionAdapter.setItemClickListener(new ItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View v, int position) {
                //已有的功能集合中选择
                Function function = functions.get(position);
                //选中->取消选中
                if (selectedValues.containsKey(function)) {
                    // Deselecting removes the function from both selection collections and marks
                    // its position as -1, then redraws every row and recolours the complete
                    // button.
                    selectedValues.remove(function);
                    chosenFunctions.remove(function);
                    //更新某个功能对应位置
                    functionPositions.put(function, -1);
                    functionAdapter.notifyDataSetChanged();
                    updateCompleteButton();
                } else {
                    //去匹配已选功能集合，查看是否包含
                    if (usedFunctions.contains(function)) {
                        ToastUtils.showToast(R.string.already_set_as_condition_or_task);
                        return;
                    }
                    String functionType = function.getFunctionType();
                    if (TextUtils.equals(FuncType.attribute.name(), functionType)) {
                        //属性类型
                        onAttributeFunctionSelected(function);
                    } else {
                        // This branch runs only when the map lacks the function, so get returns
                        // null and "0" is passed.
                        String value = selectedValues.get(function);
                        //命令类型
                        onCommandFunctionSelected(function, TextUtils.isEmpty(value) ? "0" : value);
                    }
                }
            }
        });

        // One column with 10dp spacing; colour 0 makes the divider fully transparent.
        GridDivider divider = new GridDivider(1, DensityUtils.dp2px(requireContext(), 10.0F), true);
        divider.setColor(0);
        viewBinding.pointContainer.addItemDecoration(divider);
        viewBinding.pointContainer.setAdapter(functionAdapter);
    }

    /**
     * 加载功能数据
     */
    private void initData() {
        // When editing, the function list comes from the view model; otherwise it comes from the
        // "functions" argument.
        if (alertTaskModel != null) {
            observeDeviceData();
            updateCompleteButton();
        } else {
            // The "functions" argument must be present because loadFunctions iterates it directly.
            ArrayList<Function> functions = requireArguments().getParcelableArrayList("functions");
            loadFunctions(functions);
            onFunctionsLoaded(functions);
        }
    }

    /**
     * 编辑任务时请求设备的功能数据
     */
    private void observeDeviceData() {
        // View model scoped to this fragment through InstanceFactory.
        SmartDeviceVM vm = new ViewModelProvider(this, new InstanceFactory()).get(SmartDeviceVM.class);
        if (alertTaskModel != null && alertTaskModel.getData() != null) {
            if (TextUtils.equals(alertTaskModel.getType(), TaskType.deviceAttribute.name())) {
                alertTaskModel.getData().getAttribute().getEndpointKey();
            } else {
                alertTaskModel.getData().getCommand().getEndpointKey();
            }
            // Requests the action-category functions of the edited task's device by its virtual
            // id.
            vm.loadFunctions(alertTaskModel.getData().getVirtualId(), Tca.action.name());
            // Observed with the fragment as lifecycle owner, so results stop arriving once the
            // fragment is destroyed.
            vm.functions.observe(this, new ChangeObserver<List<EndpointInfo>>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onSuccess(List<EndpointInfo> functions) {

                }
            });
        }
    }

    private void onFunctionsLoaded(ArrayList<Function> functions) {

    }

    /**
     * 根据是否已选功能更新"完成"按钮颜色
     */
    private void updateCompleteButton() {
        // Full colour when at least one function is selected, the 50% variant when none are.
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(),selectedValues.isEmpty() ? R.color.color_00D8C3_50 : R.color.color_00D8C3));

    }

    public void onAttributeFunctionSelected(Function function) {

    }

    public void onCommandFunctionSelected(Function function, String value) {

    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // All inputs come from the arguments bundle, which finishSelection later modifies and
        // forwards.
        deviceBean = requireArguments().getParcelable("deviceBean");
        endpointKey = requireArguments().getString("endpointKey");
        fromSource = requireArguments().getString("from");
        requireArguments().getString("tca");
        alertTaskModel = requireArguments().getParcelable("alertTaskModel");
        // The adapter must exist before initData loads functions and notifies it.
        setupFunctionList();
        initData();
    }

}
