/*
 * Lets the user pick functions (attributes or commands) of one device endpoint and set their
 * parameters, then either hands a SelectedEndpointDetail back to the previous screen or writes the
 * choice straight into the current task of a scene being edited. The arguments pick the mode. When
 * the bundle holds "SceneDisplayData", loadSceneData fetches the endpoint's functions, reselects
 * the stored one and reopens its dialog, and each confirm goes through saveTaskModel. Otherwise
 * initData copies the passed detail and restoreFunctions rebuilds the list. checkedMap holds each
 * row's check state and selectedEndpointDetail's funcMap holds the chosen values per function key;
 * updateFunctionState keeps the row, the map and the complete button in step.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.dravonor.common.bean.response.smart.Attribute;
import com.dravonor.common.bean.response.smart.Definition;
import com.dravonor.common.bean.response.smart.EndpointInfo;
import com.dravonor.common.bean.response.smart.Function;
import com.dravonor.common.bean.response.smart.FunctionSpec;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.TaskModelCommand;
import com.dravonor.common.bean.response.smart.TaskModelData;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragFuncDetailsBinding;
import com.dravonor.scene.databinding.FragFuncDetailsItemBinding;
import com.dravonor.scene.enums.FuncType;
import com.dravonor.scene.enums.TaskType;
import com.dravonor.scene.enums.Tca;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.util.SceneListener;
import com.dravonor.scene.util.SelectedEndpointDetail;
import com.dravonor.scene.util.SelectedFuncDetail;
import com.dravonor.scene.util.SmartSceneUtils;
import com.dravonor.scene.vm.SmartDeviceVM;
import com.dravonor.scene.widget.BottomAttributeDialog;
import com.dravonor.scene.widget.BottomCommandDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fragment for a single endpoint. It runs in scene mode when sceneDisplayData is non-null and in
 * selection mode otherwise, and most callbacks branch on that field.
 */
public class NewTaskFuncDetailsFrag extends BaseFragment<PlaceholderViewModel, FragFuncDetailsBinding> {
    private DeviceBean deviceBean;
    /**
     * Read from the arguments and used as the endpoint name of a freshly created
     * SelectedEndpointDetail, so the previous screen can match the result to its endpoint.
     */
    private String endpointKey;
    /**
     * Display name from the "endPointName" argument. It is used as the title and copied as the
     * code of every SelectedFuncDetail built here.
     */
    private String endpointName;

    private BasicAdapter<Function, FragFuncDetailsItemBinding> adapter;
    /**
     * Rows whose function is in this list are drawn dimmed and show a toast instead of being
     * selected when tapped.
     */
    private final List<Function> usedFunctions = new ArrayList<>();
    private final Gson gson = new Gson();
    /**
     * Backing list of the adapter. Adapter positions are indices into this list, so every
     * notifyItemChanged call looks its position up here with indexOf.
     */
    private final List<Function> functions = new ArrayList<>();
    /**
     * Holds the chosen values per function key. In scene mode it is replaced by a fresh instance
     * once the functions load; in selection mode it is a copy of the argument, or a new empty one.
     */
    private SelectedEndpointDetail selectedEndpointDetail;
    /**
     * Check state per Function as a map key, so lookups depend on Function's equals and hashCode.
     * An absent key counts as unchecked through isChecked's Boolean.TRUE.equals test.
     */
    private final Map<Function, Boolean> checkedMap = new HashMap<>();
    /**
     * Main-thread handler. Results computed on the AsyncTask pool in loadSceneData are posted
     * through it before they touch the dialog or the adapter.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only when the caller passed a scene, which switches confirm handling to
     * saveTaskModel and makes cancel and dismiss pop back.
     */
    private SceneDisplayData sceneDisplayData;

    private void setChecked(Function function, boolean checked) {
        checkedMap.put(function, checked);
    }

    private boolean isChecked(Function function) {
        // A missing entry or a stored false both return false.
        return Boolean.TRUE.equals(checkedMap.get(function));
    }

    /**
     * Builds the placeholder detail for a command without parameters: code and label are set, the
     * name, format and description are nulled, and markEmpty flags that no value was chosen.
     */
    private SelectedFuncDetail buildDetail(Function function) {
        SelectedFuncDetail detail = new SelectedFuncDetail();
        detail.setCode(endpointName);
        detail.setLabel(function.getFunctionName());
        detail.setName(null);
        detail.setFormat(null);
        detail.setDescription(null);
        detail.markEmpty();
        return detail;
    }

    private void initTitleBar() {
        // The complete button starts at the 50% colour; updateCompleteButton switches it to the
        // full colour once any function is checked.
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding
                .titleBar
                .setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3_50));

        viewBinding
                .titleBar
                .setRightButtonClickListener(
                        new ThrottledClickListener() {
                            @Override
                            protected void onThrottledClick(View v) {
                                // Throttled, so rapid taps on the complete button do not run
                                // onComplete twice in a row.
                                onComplete();
                            }
                        });
        Bundle bundle = requireArguments();
        // initTitleBar reads the name itself, so endpointName is already set before initView,
        // initData or any detail builder needs it.
        endpointName = bundle.getString("endPointName");
        if (!TextUtils.isEmpty(endpointName)) viewBinding.titleBar.setTitle(endpointName);
    }

    /**
     * Returns true if at least one value in checkedMap is TRUE. Once hasChecked turns true it
     * stays true for the rest of the loop, so the result is an OR over all entries, and an empty
     * map gives false.
     */
    private boolean hasCheckedFunction() {
        boolean hasChecked = false;
        Set<Function> functionSet = checkedMap.keySet();
        for (Function function : functionSet) {
            boolean checked = Boolean.TRUE.equals(checkedMap.get(function));
            if (hasChecked || checked) {
                hasChecked = true;
            }
        }
        return hasChecked;
    }

    /**
     * Must run before initData, because restoreFunctions and loadSceneData call notify methods on
     * the adapter created here.
     */
    private void initView() {
        initTitleBar();
        Bundle bundle = requireArguments();
        // Read into a field that the code shown here does not use again.
        deviceBean = bundle.getParcelable("deviceBean");
        endpointKey = bundle.getString("endpointKey");
        if (!TextUtils.isEmpty(endpointName)) viewBinding.titleBar.setTitle(endpointName);
        viewBinding.pointContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter =
                new BasicAdapter<Function, FragFuncDetailsItemBinding>(functions) {

                    @Override
                    protected void bindData(Function data, ViewHolder<FragFuncDetailsItemBinding> holder) {
                        try {
                            // The row label is the second underscore-separated segment of the
                            // function name, e.g. "ep_OnOff_toggle" shows "OnOff". A name without
                            // an underscore throws, the exception is caught, and a recycled row
                            // keeps its old text.
                            String[] split = data.getFunctionName().split("_");
                            holder.binding.funcName.setText(split[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        boolean checked = isChecked(data);
                        boolean contains = usedFunctions.contains(data);
                        // Functions already used elsewhere are dimmed to 0.6 alpha; the click
                        // listener also refuses to select them.
                        holder.itemView.setAlpha(contains ? 0.6f : 1);
                        holder.binding.checkFunc.setImageResource(
                                checked ? R.drawable.ic_check : R.drawable.ic_uncheck);
                    }

                    @Override
                    protected FragFuncDetailsItemBinding createBinding(
                            LayoutInflater inflater, ViewGroup viewGroup) {
                        return FragFuncDetailsItemBinding.inflate(inflater, viewGroup, false);
                    }
                };
        adapter.setItemClickListener(
                new ItemClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onItemClick(View view, int position) {
                        // 选中或者取消选中
                        Function function = functions.get(position);
                        // A tap on a checked row only unchecks it. Its entry in funcMap stays
                        // until onComplete removes the keys of unchecked functions.
                        boolean checked = isChecked(function);

                        if (checked) {
                            updateFunctionState(function, false);
                            String functionType = function.getFunctionType();
                            if (sceneDisplayData != null && FuncType.command.name().equals(functionType)) {
                                List<FunctionSpec> params = function.getParams();
                                if (params == null || params.isEmpty())
                                    viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
                            }
                            return;
                        }

                        if (usedFunctions.contains(function)) {
                            ToastUtils.showToast(R.string.already_set_as_condition_or_task);
                            return;
                        }
                        // Selecting may open a dialog. The row becomes checked only when a value
                        // is confirmed, or at once for a command without parameters.
                        onFunctionSelected(function);
                    }
                });
        // Single-column divider 10dp high; colour 0 makes the gap transparent.
        GridDivider gridDivider = new GridDivider(1, DensityUtils.dp2px(requireContext(), 10.0f), true);
        gridDivider.setColor(0);
        viewBinding.pointContainer.addItemDecoration(gridDivider);
        viewBinding.pointContainer.setAdapter(adapter);
    }

    /**
     * Adds one detail for a confirmed parameter and commits the list right away. In scene mode
     * that saves the task, otherwise the list is stored under the function key and the row is
     * checked. setSelected is true only when the function has more than one parameter.
     */
    private void buildAndAddDetail(
            Function function,
            List<FunctionSpec> params,
            List<SelectedFuncDetail> details,
            FunctionSpec spec,
            Object value) {
        try {
            SelectedFuncDetail detail = new SelectedFuncDetail();
            detail.setCode(endpointName);
            detail.setLabel(function.getFunctionName());
            detail.setName(spec.getIdentifier());
            detail.setFormat(spec.getParamsType());
            // getDefinition() is dereferenced without a check; any exception here is caught below
            // and the detail is not added.
            detail.setUnit(spec.getDefinition().getUnit());
            detail.setDescription(spec.getName());
            detail.setSelected(params.size() > 1);
            detail.setValue(value);
            detail.setKind(spec.getDefinition().getType());
            details.add(detail);
            if (sceneDisplayData != null) {
                // The list passed on holds every detail added so far for this dialog, because
                // callers share one details list across calls.
                saveTaskModel(function, details);
            } else {
                selectedEndpointDetail.putFunctions(function.getFunctionKey(), details);
                updateFunctionState(function, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scene-mode loader. It does nothing unless the arguments hold the scene, its current task has
     * a non-empty virtual id, and a SelectedEndpointDetail describing the earlier choice is
     * present. In that case the list stays empty.
     */
    private void loadSceneData() {
        Bundle bundle = requireArguments();
        // This local shadows the field: it is the earlier choice from the arguments, while the
        // field gets a fresh instance once the functions arrive.
        SelectedEndpointDetail selectedEndpointDetail =
                (SelectedEndpointDetail) bundle.getParcelable("SelectedEndpointDetail");
        sceneDisplayData = bundle.getParcelable("SceneDisplayData");
        if (sceneDisplayData == null) return;
        TaskModel currentTask = sceneDisplayData.getCurrentTask();
        if (currentTask == null) return;
        String virtualId = currentTask.getData().getVirtualId();
        if (selectedEndpointDetail == null || TextUtils.isEmpty(virtualId)) return;
        loadingDialog = new LoadingDialog(requireContext());
        loadingDialog.show();
        // Function keys stored in this map decide which loaded function is reselected.
        Map<String, List<SelectedFuncDetail>> funcMap = selectedEndpointDetail.getFuncMap();
        SmartDeviceVM smartDeviceVM =
                new ViewModelProvider(this, new InstanceFactory()).get(SmartDeviceVM.class);
        // Requests the endpoint functions usable as actions for this virtual device; the result
        // arrives through the LiveData observed below.
        smartDeviceVM.loadFunctions(virtualId, Tca.action.name());
        smartDeviceVM.functions.observe(
                this,
                new ChangeObserver<List<EndpointInfo>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(List<EndpointInfo> endpointInfos) {
                        if (endpointInfos == null || endpointInfos.isEmpty()) {
                            loadingDialog.smartDismiss();
                            return;
                        }
                        boolean hasFunc = false;
                        // Starts a new, empty result detail so that only the function resolved
                        // below ends up in funcMap.
                        NewTaskFuncDetailsFrag.this.selectedEndpointDetail = SelectedEndpointDetail.create();
                        NewTaskFuncDetailsFrag.this.selectedEndpointDetail.setEndpointName(endpointKey);

                        for (EndpointInfo info : endpointInfos) {
                            List<Function> endpointFunctions = info.getFunctions();
                            for (Function function : endpointFunctions) {
                                String functionKey = function.getFunctionKey();
                                // Recomputed for each function, so after the inner loop it is true
                                // only if that loop broke on a match. Only the first matching
                                // function across all endpoints is restored.
                                hasFunc = funcMap.containsKey(functionKey);
                                if (hasFunc) {
                                    if (!TextUtils.isEmpty(endpointName))
                                        viewBinding.titleBar.setTitle(endpointName);
                                    // 如果是命令，且没有参数，直接加入选中列表
                                    if (FuncType.command.name().equals(function.getFunctionType())) {
                                        List<FunctionSpec> specs = function.getParams();
                                        if (specs == null || specs.isEmpty()) {
                                            loadingDialog.smartDismiss();
                                            NewTaskFuncDetailsFrag.this.functions.clear();
                                            NewTaskFuncDetailsFrag.this.functions.add(function);
                                            adapter.notifyDataSetChanged();
                                            SelectedFuncDetail detail = buildDetail(function);
                                            NewTaskFuncDetailsFrag.this.selectedEndpointDetail.putFunctions(
                                                    function.getFunctionKey(), Collections.singletonList(detail));
                                            updateFunctionState(function, true);
                                            return;
                                        }
                                    }
                                    // resolveDetails runs off the main thread. Only work posted
                                    // through handler touches the dialog or the adapter.
                                    AsyncTask.execute(
                                            () -> {
                                                List<SelectedFuncDetail> resolvedDetails =
                                                        resolveDetails(funcMap, function, functionKey);

                                                if (resolvedDetails == null) {
                                                    handler.post(() -> loadingDialog.smartDismiss());
                                                    return;
                                                }
                                                NewTaskFuncDetailsFrag.this.selectedEndpointDetail.putFunctions(
                                                        functionKey, resolvedDetails);
                                                handler.post(() -> onFunctionReady(function, endpointFunctions));
                                            });
                                    // Stops at the first match, so hasFunc stays true for the
                                    // check after the loop.
                                    break;
                                }
                            }
                            if (hasFunc) {
                                // This runs synchronously, before the background task finishes, so
                                // by the time onFunctionReady runs the list holds endpointFunctions and
                                // indices taken from endpointFunctions match adapter positions.
                                NewTaskFuncDetailsFrag.this.functions.clear();
                                NewTaskFuncDetailsFrag.this.functions.addAll(endpointFunctions);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        // Dismisses the loading dialog when no function matched. When one did,
                        // onFunctionReady or the null branch dismisses it later.
                        if (!hasFunc) loadingDialog.smartDismiss();
                    }
                });
    }

    /// /////////////////////////////////辅助方法
    private void onFunctionReady(Function function, List<Function> functions) {
        loadingDialog.smartDismiss();
        setChecked(function, true);
        // The index comes from the passed endpoint list, which matches adapter positions because
        // the fragment's list was filled with that same list first.
        adapter.notifyItemChanged(functions.indexOf(function));
        updateCompleteButton();
        onFunctionSelected(function);
    }

    /**
     * 将 funcMap 中 functionKey 对应的已选详情按 params 重新生成 SelectedFuncDetail 列表，无记录时返回 null
     */
    private List<SelectedFuncDetail> resolveDetails(
            Map<String, List<SelectedFuncDetail>> funcMap, Function function, String functionKey) {
        List<SelectedFuncDetail> resultDetails = new ArrayList<>();
        List<FunctionSpec> params = function.getParams();

        List<SelectedFuncDetail> details = funcMap.get(functionKey);
        if (details == null) return null;

        // Reached only when a stored record exists; a function without parameters then gets just
        // the placeholder detail.
        if (params.isEmpty()) {
            SelectedFuncDetail detail = buildDetail(function);
            resultDetails.add(detail);
            return resultDetails;
        }

        // 单个参数时直接匹配
        if (details.size() == 1) {
            String name = details.get(0).getName();
            Object extra = details.get(0).getExtra();
            // A single stored detail without a name is mapped to the first parameter with the
            // selected flag false, keeping its extra value.
            if (TextUtils.isEmpty(name)) {
                resultDetails.add(
                        SmartSceneUtils.createFuncDetail(endpointName, function, params.get(0), false, extra));
                return resultDetails;
            }
            // If the single stored name matches no identifier, the loop ends without returning and
            // falls through to the map matching below.
            for (FunctionSpec spec : params) {
                if (TextUtils.equals(name, spec.getIdentifier())) {
                    resultDetails.add(
                            SmartSceneUtils.createFuncDetail(endpointName, function, spec, true, extra));
                    return resultDetails; // 找到直接返回
                }
            }
        }

        // 多参数情况：转为 HashMap 匹配
        Map<String, SelectedFuncDetail> detailMap = new HashMap<>();
        for (SelectedFuncDetail detail : details) {
            // Keyed by parameter name; if two stored details share a name, the later one wins.
            detailMap.put(detail.getName(), detail);
        }

        for (FunctionSpec spec : params) {
            SelectedFuncDetail detail = detailMap.get(spec.getIdentifier());
            if (detail != null) {
                Object extra = detail.getExtra();
                resultDetails.add(
                        SmartSceneUtils.createFuncDetail(endpointName, function, spec, true, extra));
            }
        }

        return resultDetails;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initView builds the adapter and reads endpointName and endpointKey, which
        // initData then relies on.
        initView();
        initData();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        Bundle bundle = requireArguments();
        // Tests for the key, not its value. A key stored with null still takes the scene path,
        // where loadSceneData returns early.
        if (bundle.containsKey("SceneDisplayData")) {
            loadSceneData();
            return;
        }
        SelectedEndpointDetail endpointDetail =
                bundle.getParcelable("SelectedEndpointDetail");
        if (endpointDetail == null) {
            selectedEndpointDetail = SelectedEndpointDetail.create();
            selectedEndpointDetail.setEndpointName(endpointKey);
        } else {
            selectedEndpointDetail =
                    gson.fromJson(gson.toJson(endpointDetail), SelectedEndpointDetail.class);
        }
        restoreFunctions(bundle);
    }

    /**
     * Created only in loadSceneData. The background and observer callbacks dismiss it after the
     * functions arrive.
     */
    private LoadingDialog loadingDialog;

    /// /////////////////////////////////属性
    private void showAttributeDialog(final Function function) {
        // Filled by the confirm callback for each parameter and shared across those calls, so one
        // commit sees every value entered in this dialog.
        final List<SelectedFuncDetail> details = new ArrayList<>();
        List<FunctionSpec> params = function.getParams();
        BottomAttributeDialog dialog = new BottomAttributeDialog(requireContext());
        dialog.setConfirmListener(new NewTaskFuncDetailsCallback(this, function, params, details));
        dialog.setCancelListener(
                new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        // In scene mode, cancelling leaves the screen, since this dialog was the
                        // only step left.
                        if (sceneDisplayData != null) popBack();
                    }
                });
        SimpleCallback listener =
                new SimpleCallback() {
                    // Guards onDismiss so it pops the back stack at most once for this popup.
                    boolean first = false;

                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        // Prefills by position: the stored detail at index i gives the last value
                        // of param i, stopping at whichever list is shorter. Renamed or reordered
                        // params therefore get misaligned defaults.
                        List<SelectedFuncDetail> selectedFuncDetails =
                                selectedEndpointDetail.getFuncMap().get(function.getFunctionKey());
                        if (selectedFuncDetails != null) {
                            for (int postion = 0; postion < params.size(); postion++) {
                                FunctionSpec functionSpec = params.get(postion);
                                if (postion >= selectedFuncDetails.size()) break;
                                SelectedFuncDetail selectedFuncDetail = selectedFuncDetails.get(postion);
                                Definition definition = functionSpec.getDefinition();
                                if (definition != null) definition.setLastSelectedValue(selectedFuncDetail.getValue());
                            }
                        }
                        try {
                            String functionName = function.getFunctionName();
                            String[] split = functionName.split("_");
                            dialog.addItems(
                                    split[1], params, TextUtils.equals(function.getFunctionType(), "command"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // In scene mode, any dismissal of the popup leaves the screen, including
                        // confirm and tap outside.
                        if (sceneDisplayData != null && !first) {
                            first = true;
                            popBack();
                        }
                    }
                };
        XPopup.Builder popupBuilder = new XPopup.Builder(requireContext());
        popupBuilder
                .isCoverSoftInput(true)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.TRUE)
                .setPopupCallback(listener)
                .asCustom(dialog)
                .show();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void restoreFunctions(Bundle bundle) {
        ArrayList<Function> endpointFuncs = bundle.getParcelableArrayList("functions");
        if (endpointFuncs == null || endpointFuncs.isEmpty()) return;
        functions.clear();

        Map<String, List<SelectedFuncDetail>> funcMap = selectedEndpointDetail.getFuncMap();
        for (Function endpointFunc : endpointFuncs) {
            String key = endpointFunc.getFunctionKey();
            boolean checked = funcMap.containsKey(key);
            setChecked(endpointFunc, checked);
            functions.add(endpointFunc);
        }
        // Needs selectedEndpointDetail set first, which initData does before calling this.
        adapter.notifyDataSetChanged();
        updateCompleteButton();
    }

    /**
     * Dispatch on function type: attributes always open a dialog; commands open one only when they
     * have parameters, and a parameterless command is stored and checked at once. Any other type
     * does nothing.
     */
    private void onFunctionSelected(Function function) {
        String functionType = function.getFunctionType();
        if (FuncType.attribute.name().equals(functionType)) {
            showAttributeDialog(function);
        } else if (FuncType.command.name().equals(functionType)) {
            List<FunctionSpec> params = function.getParams();
            if (params == null || params.isEmpty()) {
                SelectedFuncDetail detail = buildDetail(function);
                selectedEndpointDetail.putFunctions(function.getFunctionKey(), Collections.singletonList(detail));
                updateFunctionState(function, true);
            } else {
                showCommandDialog(function);
            }
        }
    }

    /**
     * Full colour when any row is checked, 50% colour otherwise.
     */
    private void updateCompleteButton() {
        boolean hasChecked = hasCheckedFunction();
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(),
                hasChecked ? R.color.color_00D8C3 : R.color.color_00D8C3_50));
    }

    /**
     * Commits the selection. It needs a non-empty funcMap, prunes the keys of unchecked functions,
     * then hands selectedEndpointDetail to the previous back stack entry under
     * "SceneSelectedDetailData" and pops.
     */
    public void onComplete() {
        // Local that shadows the field; it holds every function that has ever been toggled,
        // checked or not.
        Set<Function> functions = checkedMap.keySet();
        Map<String, List<SelectedFuncDetail>> funcMap =
                selectedEndpointDetail == null ? null : selectedEndpointDetail.getFuncMap();
        if (funcMap == null || funcMap.isEmpty()) {
            ToastUtils.showToast(R.string.please_choose_func);
            return;
        }

        // Scene mode where the list holds one parameterless command (the reselected case in
        // loadSceneData): that function is saved directly. If unchecked it passes null, and
        // saveTaskModel then shows the "please choose" toast.
        if (sceneDisplayData != null && this.functions.size() == 1) {
            Function function = this.functions.get(0);
            List<FunctionSpec> params = function.getParams();
            if (params == null || params.isEmpty()) {
                boolean checked = Boolean.TRUE.equals(checkedMap.get(function));
                List<SelectedFuncDetail> list = funcMap.get(function.getFunctionKey());
                saveTaskModel(function, checked ? list : null);
                return;
            }
        }

        for (Function function : functions) {
            Boolean checked = checkedMap.get(function);
            if (Boolean.TRUE.equals(checked)) continue;
            // Only toggled-but-unchecked functions are removed. Keys restored from the arguments
            // that were never toggled stay in the map.
            funcMap.remove(function.getFunctionKey());
        }

        if (funcMap.isEmpty()) {
            ToastUtils.showToast(R.string.please_choose_func);
            return;
        }
        NavBackStackEntry entry = getNavController().getPreviousBackStackEntry();
        // Without a previous entry nothing is delivered and the fragment stays open.
        if (entry == null) return;
        entry
                .getSavedStateHandle()
                .getLiveData("SceneSelectedDetailData")
                .setValue(selectedEndpointDetail);
        popBack();
    }

    /**
     * Writes the chosen function into the scene's current task, then navigates back to the editor.
     * The function key needs at least three underscore segments, e.g. "1_onoff_toggle" gives
     * endpoint "1", cluster "onoff" and attribute or command "toggle". A shorter key throws,
     * because the split is unguarded.
     */
    public void saveTaskModel(
            Function function, List<SelectedFuncDetail> selectedFuncDetails) {
        // A null list means nothing was chosen; the user is told and the task is left unchanged.
        if (selectedFuncDetails == null) {
            ToastUtils.showToast(R.string.please_choose_func);
            return;
        }
        TaskModel currentTask = sceneDisplayData.getCurrentTask();
        if (currentTask == null) return;
        // Flags the task as edited before its data is replaced below.
        currentTask.setModifyStatus(true);
        TaskModelData taskModelData = currentTask.getData();
        String functionType = function.getFunctionType();
        StringBuilder builder = new StringBuilder();
        String functionKey = function.getFunctionKey();
        String[] split = functionKey.split("_");
        // This local shadows the endpointKey field with the key's first segment.
        String endpointKey = split[0];
        String clusterKey = split[1];
        String attributeKey = split[2];
        if (TextUtils.equals(FuncType.attribute.name(), functionType)) {
            Attribute attribute = new Attribute();
            // An attribute task stores only the first detail; its key becomes the attribute value
            // and its description text becomes the task description.
            SelectedFuncDetail selectedFuncDetail = selectedFuncDetails.get(0);
            attribute.setEndpointKey(endpointKey);
            attribute.setEndpointName(endpointName);
            attribute.setAttributeValue(selectedFuncDetail.getKey());
            attribute.setAttributeKey(attributeKey);
            attribute.setClusterKey(clusterKey);
            taskModelData.setAttribute(attribute);
            currentTask.setType(TaskType.deviceAttribute.name());
            builder.append(SmartSceneUtils.describeFuncDetail(selectedFuncDetail));
        } else if (TextUtils.equals(FuncType.command.name(), functionType)) {
            TaskModelCommand argument = new TaskModelCommand();
            argument.setEndpointName(endpointName);
            argument.setEndpointKey(endpointKey);
            argument.setClusterKey(clusterKey);
            argument.setCommandKey(attributeKey);
            Map<String, Object> params =
                    SmartSceneUtils.collectParams(selectedFuncDetails, attributeKey, builder::append);
            // An empty parameter map is stored as an empty string rather than as "{}".
            argument.setCommandArgs(params.isEmpty() ? "" : new Gson().toJson(params));
            taskModelData.setCommand(argument);
            currentTask.setType(TaskType.deviceCommand.name());
        }
        currentTask.setData(taskModelData);
        currentTask.setDescription(builder.toString());
        sceneDisplayData.setCurrentTask(currentTask);
        SmartSceneUtils.popToEdit(getNavController(), sceneDisplayData);
    }

    /**
     * Keeps check state, row and button in step. If the function is not in the list, indexOf gives
     * -1; any exception thrown from here is caught and printed.
     */
    public void updateFunctionState(Function function, boolean selected) {
        try {
            setChecked(function, selected);
            adapter.notifyItemChanged(functions.indexOf(function));
            updateCompleteButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry that forwards to buildAndAddDetail; the confirm callback is built with a
     * reference to this fragment in showAttributeDialog.
     */
    public void addDetail(
            Function function,
            List<FunctionSpec> params,
            List<SelectedFuncDetail> details,
            FunctionSpec spec,
            Object result) {
        buildAndAddDetail(function, params, details, spec, result);
    }

    /**
     * Same prompt-and-prefill flow as showAttributeDialog for commands with parameters. Here each
     * result is collected by onResult and committed once in onDismiss instead of on every value.
     */
    public void showCommandDialog(final Function function) {
        // Shared between onResult and onDismiss: onResult appends one detail per answered
        // parameter, and onDismiss commits the whole list.
        final List<SelectedFuncDetail> details = new ArrayList<>();
        List<FunctionSpec> params = function.getParams();
        BottomCommandDialog dialog = new BottomCommandDialog(requireContext());
        dialog.setConfirmListener(
                new SceneListener() {
                    @Override
                    public void onDismiss() {
                        // In scene mode the task is saved even when no result was added, because
                        // an empty list is not null.
                        if (sceneDisplayData != null) saveTaskModel(function, details);
                        else {
                            selectedEndpointDetail.putFunctions(function.getFunctionKey(), details);
                            updateFunctionState(function, true);
                        }
                    }

                    @Override
                    public void onResult(FunctionSpec spec, Object result) {
                        SelectedFuncDetail detail = new SelectedFuncDetail();
                        detail.setCode(endpointName);
                        detail.setLabel(function.getFunctionName());
                        detail.setName(spec.getIdentifier());
                        detail.setFormat(spec.getParamsType());
                        detail.setUnit(spec.getDefinition().getUnit());
                        detail.setDescription(spec.getName());
                        // Unlike buildAndAddDetail, a command detail is always marked selected,
                        // whatever the parameter count.
                        detail.setSelected(true);
                        detail.setValue(result);
                        detail.setKind(spec.getDefinition().getType());
                        details.add(detail);
                    }
                });
        dialog.setCancelListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only leaves the screen in scene mode; in selection mode the row
                        // stays as it was.
                        if (sceneDisplayData != null) popBack();
                    }
                });
        SimpleCallback listener =
                new SimpleCallback() {
                    boolean first = false;

                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        // Positional prefill, as in showAttributeDialog: value i of the stored
                        // list goes to param i, up to the shorter list.
                        List<SelectedFuncDetail> selectedFuncDetails =
                                selectedEndpointDetail.getFuncMap().get(function.getFunctionKey());
                        if (selectedFuncDetails != null) {
                            for (int postion = 0; postion < params.size(); postion++) {
                                FunctionSpec functionSpec = params.get(postion);
                                if (postion >= selectedFuncDetails.size()) break;
                                SelectedFuncDetail selectedFuncDetail = selectedFuncDetails.get(postion);
                                Definition definition = functionSpec.getDefinition();
                                if (definition != null) definition.setLastSelectedValue(selectedFuncDetail.getValue());
                            }
                        }
                        try {
                            String functionName = function.getFunctionName();
                            String[] split = functionName.split("_");
                            dialog.addItems(
                                    split[1], params, TextUtils.equals(function.getFunctionType(), "command"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // The flag makes the pop happen once even if the popup reports dismissal
                        // more than once.
                        if (sceneDisplayData != null && !first) {
                            first = true;
                            popBack();
                        }
                    }
                };
        XPopup.Builder popupBuilder = new XPopup.Builder(requireContext());
        popupBuilder
                .isCoverSoftInput(true)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.TRUE)
                .setPopupCallback(listener)
                .asCustom(dialog)
                .show();
    }
}
