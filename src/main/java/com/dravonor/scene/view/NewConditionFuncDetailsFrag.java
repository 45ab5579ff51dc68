/*
 * Lets the user pick functions of one device endpoint as a scene condition, in one of two modes
 * chosen by initArguments. When the arguments hold "SceneDisplayData", it edits the scene's
 * current trigger: it loads the endpoint's functions through SmartDeviceVM, rebuilds the saved
 * choice, writes it into the trigger and returns to the edit screen. Otherwise it restores a
 * passed function list and a copy of the saved selection. On confirm it hands endpointDetail to
 * the previous back-stack entry under "SceneSelectedDetailData". checkedMap drives both the row
 * icons and the title bar colour, while endpointDetail's function map holds the chosen details
 * keyed by function key. Parameter values come from BottomAttributeDialog, whose confirm listener
 * is given this fragment.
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
import com.dravonor.common.bean.response.smart.BoolOption;
import com.dravonor.common.bean.response.smart.Definition;
import com.dravonor.common.bean.response.smart.DeviceReport;
import com.dravonor.common.bean.response.smart.EndpointInfo;
import com.dravonor.common.bean.response.smart.EnumOption;
import com.dravonor.common.bean.response.smart.Function;
import com.dravonor.common.bean.response.smart.FunctionSpec;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.response.smart.TriggerData;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragFuncDetailsBinding;
import com.dravonor.scene.databinding.FragFuncDetailsItemBinding;
import com.dravonor.scene.enums.FuncType;
import com.dravonor.scene.enums.Tca;
import com.dravonor.scene.enums.TriggerType;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.util.SelectedEndpointDetail;
import com.dravonor.scene.util.SelectedFuncDetail;
import com.dravonor.scene.util.SmartSceneUtils;
import com.dravonor.scene.vm.SmartDeviceVM;
import com.dravonor.scene.widget.BottomAttributeDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Uses a placeholder view model; SmartDeviceVM is created only on the trigger path.
 */
public class NewConditionFuncDetailsFrag extends BaseFragment<PlaceholderViewModel, FragFuncDetailsBinding> {

    /**
     * The adapter is built over this same list instance, so it is cleared and refilled rather than
     * replaced.
     */
    private final List<Function> functions = new ArrayList<>();
    /**
     * Rows in this list are drawn at 0.6 alpha, and an unchecked one only shows a toast when
     * clicked.
     */
    private final List<Function> alreadySetFunctions = new ArrayList<>();
    /**
     * Used for a JSON round trip that turns the passed SelectedEndpointDetail into a separate
     * object, so removals in confirmSelection do not reach the caller's instance.
     */
    private final Gson gson = new Gson();
    /**
     * Keyed by Function, so lookups depend on Function's equals and hashCode; a missing key reads
     * the same as false.
     */
    private final Map<Function, Boolean> checkedMap = new HashMap<>();
    /**
     * Bound to the main looper so results from the AsyncTask thread can touch views and dialogs.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BasicAdapter<Function, FragFuncDetailsItemBinding> functionAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Cached by initArguments for loadTriggerFunctions.
     */
    private Bundle arguments;
    private DeviceBean deviceBean;
    /**
     * The selection being built; on the trigger path it stays null until the function list
     * arrives.
     */
    private SelectedEndpointDetail endpointDetail;
    /**
     * Non-null means trigger mode, and several branches test this to choose between writing the
     * trigger and returning a selection.
     */
    private SceneDisplayData sceneData;
    /**
     * Read from the arguments only on the non-trigger path.
     */
    private String endpointKey;
    /**
     * Read from the "endPointName" argument, shown as the title and stored as the code of every
     * detail built here.
     */
    private String endpointName;

    /**
     * Runs from the title bar's complete button. It needs a non-empty function map, drops unticked
     * functions, and returns the rest through the previous entry's saved state.
     */
    private void confirmSelection() {
        Set<Function> functionKeys = checkedMap.keySet();
        Map<String, List<SelectedFuncDetail>> selectedCommandMap = endpointDetail == null ? null : endpointDetail.getFuncMap();
        if (selectedCommandMap == null || selectedCommandMap.isEmpty()) {
            ToastUtils.showToast(R.string.please_choose_func);
            return;
        }
        // A single parameterless trigger function is applied to the scene directly
        if (sceneData != null && functions.size() == 1) {
            // Unchecked passes null details, which applyTriggerSelection treats as leaving the
            // trigger unchanged.
            Function function = functions.get(0);
            List<FunctionSpec> params = function.getParams();
            if (params == null || params.isEmpty()) {
                boolean checked = Boolean.TRUE.equals(checkedMap.get(function));
                List<SelectedFuncDetail> details = selectedCommandMap.get(function.getFunctionKey());
                applyTriggerSelection(function, checked ? details : null);
                return;
            }
        }
        // Only functions present in checkedMap are looked at, so map entries for functions never
        // put in checkedMap survive.
        for (Function key : functionKeys) {
            if (Boolean.TRUE.equals(checkedMap.get(key))) {
                continue;
            }
            selectedCommandMap.remove(key.getFunctionKey());
        }
        // For example, if two functions were saved and both were unticked, the map is now empty
        // and the toast shows instead of sending an empty selection.
        if (selectedCommandMap.isEmpty()) {
            ToastUtils.showToast(R.string.please_choose_func);
            return;
        }
        // With no previous entry nothing is sent and the fragment stays open.
        NavBackStackEntry entry = getNavController().getPreviousBackStackEntry();
        if (entry == null) {
            return;
        }
        entry.getSavedStateHandle().getLiveData("SceneSelectedDetailData").setValue(endpointDetail);
        // The value is set before popping, so the previous screen's observer finds it when it
        // resumes.
        popBack();
    }

    /**
     * Writes only the map; callers must redraw the row and the colour themselves, as
     * refreshFunctionChecked does.
     */
    private void putChecked(Function function, boolean checked) {
        checkedMap.put(function, checked);
    }

    /**
     * Rebuilds a detail from a saved raw value. Numeric types keep the value as is. "bool" and
     * every other type cast it to Number and store the option whose key equals its int value, e.g.
     * 1.0 becomes the BoolOption with key 1. With no match the value stays unset; with several,
     * the last wins. A non-Number value for those types throws ClassCastException.
     */
    private SelectedFuncDetail buildParamDetail(Function function, FunctionSpec functionSpec, Object paramValue) {
        SelectedFuncDetail detail = new SelectedFuncDetail();
        detail.setCode(endpointName);
        detail.setLabel(function.getFunctionName());
        detail.setDescription(functionSpec.getName());
        detail.setSelected(false);
        String functionType = functionSpec.getDefinition().getType();
        detail.setUnit(functionSpec.getDefinition().getUnit());
        detail.setKind(functionType);
        detail.setFormat(functionSpec.getParamsType());
        if (SmartSceneUtils.isNumericType(functionType)) {
            detail.setValue(paramValue);
        } else if ("bool".equals(functionType)) {
            List<BoolOption> boolValues = functionSpec.getDefinition().getBoolValues();
            // intValue truncates, so a value of 2.7 looks up key 2.
            int intValue = ((Number) paramValue).intValue();
            for (BoolOption boolOption : boolValues) {
                if (boolOption.getKey() == intValue) {
                    detail.setValue(boolOption);
                }
            }
        } else {
            List<EnumOption> enumValues = functionSpec.getDefinition().getEnumValues();
            int intValue = ((Number) paramValue).intValue();
            for (EnumOption enumOption : enumValues) {
                if (enumOption.getKey() == intValue) {
                    detail.setValue(enumOption);
                }
            }
        }
        return detail;
    }

    /**
     * Detail for a function chosen without a value: name, format and description are nulled and
     * markEmpty is called.
     */
    private SelectedFuncDetail buildCommandDetail(Function function) {
        SelectedFuncDetail detail = new SelectedFuncDetail();
        detail.setCode(endpointName);
        detail.setLabel(function.getFunctionName());
        detail.setName(null);
        detail.setFormat(null);
        detail.setDescription(null);
        detail.markEmpty();
        return detail;
    }

    private boolean isFunctionChecked(Function function) {
        return Boolean.TRUE.equals(checkedMap.get(function));
    }

    /**
     * Trigger path. It needs a saved "SelectedEndpointDetail" and a non-empty virtual id from the
     * current trigger, which with its data must be non-null here. sceneData is assigned before
     * these checks, so later code acts in trigger mode even after an early return.
     */
    private void loadTriggerFunctions() {
        SelectedEndpointDetail savedDetail = arguments.getParcelable("SelectedEndpointDetail");
        sceneData = arguments.getParcelable("SceneDisplayData");
        if (sceneData == null) {
            return;
        }
        Trigger trigger = sceneData.getCurrentTrigger();
        TriggerData triggerData = trigger.getTriggerData();
        String virtualId = triggerData.getVirtualId();
        if (savedDetail == null || TextUtils.isEmpty(virtualId)) {
            return;
        }
        loadingDialog = new LoadingDialog(requireContext());
        loadingDialog.show();
        Map<String, List<SelectedFuncDetail>> funcMap = savedDetail.getFuncMap();
        // The view model is scoped to this fragment.
        SmartDeviceVM viewModel = new ViewModelProvider(this, new InstanceFactory()).get(SmartDeviceVM.class);
        // Requests the trigger-side functions of the trigger's virtual device; the result arrives
        // through the observer below.
        viewModel.loadFunctions(virtualId, Tca.trigger.name());
        viewModel.functions.observe(this, new ChangeObserver<List<EndpointInfo>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<EndpointInfo> data) {
                if (data == null || data.isEmpty()) {
                    loadingDialog.smartDismiss();
                    return;
                }
                // A fresh detail is built on each delivery; the saved map only tells which
                // function was picked.
                endpointDetail = SelectedEndpointDetail.create();
                endpointDetail.setEndpointName(endpointKey);
                for (EndpointInfo endpointInfo : data) {
                    SmartSceneUtils.fixThermostatTemperature(null, endpointInfo);

                    List<Function> functions = endpointInfo.getFunctions();
                    boolean containsKey = false;
                    // Finds a function whose key is in the saved map, which is the function the
                    // trigger was set on.
                    for (Function function : functions) {
                        String functionKey = function.getFunctionKey();
                        containsKey = funcMap.containsKey(functionKey);
                        if (!containsKey) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(endpointName)) {
                            viewBinding.titleBar.setTitle(endpointName);
                        }
                        // Non-command functions, and commands with params, need their saved value
                        // rebuilt and the attribute dialog opened. break leaves the inner loop so
                        // the block below fills the list.
                        if (!FuncType.command.name().equals(function.getFunctionType())
                                || (function.getParams() != null && !function.getParams().isEmpty())) {
                            // Runs off the main thread; results come back through handler.
                            AsyncTask.execute(() -> loadParams(funcMap, function, functionKey, functions));
                            break;
                        }
                        // A parameterless command becomes the only row, already ticked, with no
                        // dialog.
                        loadingDialog.smartDismiss();
                        NewConditionFuncDetailsFrag.this.functions.clear();
                        NewConditionFuncDetailsFrag.this.functions.add(function);
                        functionAdapter.notifyDataSetChanged();
                        SelectedFuncDetail selectedFuncDetail = buildCommandDetail(function);
                        endpointDetail.putFunctions(function.getFunctionKey(),
                                Collections.singletonList(selectedFuncDetail));
                        refreshFunctionChecked(function, true);
                        return;
                    }
                    // Reached after the break: the list shows the endpoint's functions while
                    // loadParams runs, and return stops scanning other endpoints. containsKey
                    // holds the result for the last function tested, so an endpoint without a
                    // match falls through to the next one.
                    if (containsKey) {
                        NewConditionFuncDetailsFrag.this.functions.clear();
                        NewConditionFuncDetailsFrag.this.functions.addAll(functions);
                        functionAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // No endpoint held a saved function key.
                loadingDialog.smartDismiss();
            }

            // On the background thread. A null result means nothing could be restored, so the
            // dialog is only dismissed and the function stays unticked.
            private void loadParams(Map<String, List<SelectedFuncDetail>> funcMap,
                                    Function function,
                                    String functionKey,
                                    List<Function> functions) {
                List<SelectedFuncDetail> functionDetails = buildParamDetails(funcMap, function, functionKey);
                if (functionDetails == null) {
                    handler.post(() -> loadingDialog.smartDismiss());
                    return;
                }
                endpointDetail.putFunctions(functionKey, functionDetails);
                handler.post(() -> finishFunction(function, functions));
            }

            // On the main thread. The row index comes from the endpoint's list, which the block
            // after the loop copied into the adapter list in the same order. The dialog then opens
            // prefilled from endpointDetail.
            private void finishFunction(Function function, List<Function> functions) {
                loadingDialog.smartDismiss();
                putChecked(function, true);
                functionAdapter.notifyItemChanged(functions.indexOf(function));
                updateCompleteColor();
                showAttributeDialog(function);
            }
        });
    }

    /**
     * Returns a one-element list or null. Null comes back when there is no saved entry, when a
     * parameterised function has other than exactly one saved detail, or when that detail carries
     * a name. Empty params give a command detail. For example, one saved detail with an empty name
     * and value 25 is rebuilt against the first param. params must be non-null here.
     */
    private List<SelectedFuncDetail> buildParamDetails(Map<String, List<SelectedFuncDetail>> funcMap,
                                                       Function function,
                                                       String functionKey) {
        List<SelectedFuncDetail> functionDetails = new ArrayList<>();
        List<FunctionSpec> params = function.getParams();
        List<SelectedFuncDetail> details = funcMap.get(functionKey);
        if (details == null) {
            return null;
        }
        SelectedFuncDetail detail;
        if (params.isEmpty()) {
            detail = buildCommandDetail(function);
        } else {
            if (details.size() != 1) {
                return null;
            }
            SelectedFuncDetail selectedDetail = details.get(0);
            String functionParam = selectedDetail.getName();
            Object paramValue = selectedDetail.getValue();
            if (TextUtils.isEmpty(functionParam)) {
                detail = buildParamDetail(function, params.get(0), paramValue);
            } else {
                // Details saved by parameter identifier are not restored
                Iterator<FunctionSpec> iterator = params.iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                }
                return null;
            }
        }
        functionDetails.add(detail);
        return functionDetails;
    }

    /**
     * Called for a row that is unticked and not already set. attribute and report open the dialog,
     * and a command without params is ticked at once. A command with params does nothing here.
     * Exceptions are printed and the row is left as it was.
     */
    private void onFunctionClicked(Function function) {
        try {
            deviceBean = requireArguments().getParcelable("deviceBean");
            String functionType = function.getFunctionType();
            if (FuncType.attribute.name().equals(functionType)
                    || FuncType.report.name().equals(functionType)) {
                showAttributeDialog(function);
            } else if (function.getParams() == null || function.getParams().isEmpty()) {
                SelectedFuncDetail commandDetail = buildCommandDetail(function);
                endpointDetail.putFunctions(function.getFunctionKey(), Collections.singletonList(commandDetail));
                refreshFunctionChecked(function, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The complete text starts in the 50% colour and turns full through updateCompleteColor. The
     * throttled listener limits repeated confirms.
     */
    private void setupTitleBar() {
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3_50));
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                confirmSelection();
            }
        });
        endpointName = requireArguments().getString("endPointName");
        if (!TextUtils.isEmpty(endpointName)) {
            viewBinding.titleBar.setTitle(endpointName);
        }
    }

    /**
     * ORs every entry without stopping early; an empty map gives false.
     */
    private boolean hasAnyChecked() {
        Set<Function> functions = checkedMap.keySet();
        boolean result = false;
        for (Function function : functions) {
            Boolean checked = checkedMap.get(function);
            boolean functionChecked = Boolean.TRUE.equals(checked);
            result = result || functionChecked;
        }
        return result;
    }

    /**
     * Must run before initArguments, since both restore paths notify functionAdapter.
     */
    private void setupList() {
        setupTitleBar();
        viewBinding.pointContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        functionAdapter = new BasicAdapter<Function, FragFuncDetailsItemBinding>(functions) {
            @Override
            protected void bindData(Function item, ViewHolder<FragFuncDetailsItemBinding> holder) {
                try {
                    String functionName = item.getFunctionName();
                    // Shows the second "_"-separated part, e.g. "a_Power_1" shows "Power". A name
                    // without "_" throws, and the text is not set.
                    holder.binding.funcName.setText(functionName.split("_")[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Drawn from checkedMap, so any change there needs notifyItemChanged for the row.
                boolean checked = isFunctionChecked(item);
                boolean cannotSelect = alreadySetFunctions.contains(item);
                holder.itemView.setAlpha(cannotSelect ? 0.6f : 1.0f);
                holder.binding.checkFunc.setImageResource(checked ? R.drawable.ic_check : R.drawable.ic_uncheck);
            }

            @Override
            protected FragFuncDetailsItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
                return FragFuncDetailsItemBinding.inflate(inflater, container, false);
            }
        };
        functionAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onItemClick(View v, int position) {
                // A ticked row is unticked first, even if it is in alreadySetFunctions; only
                // unticked rows reach the toast or selection.
                Function function = functions.get(position);
                if (isFunctionChecked(function)) {
                    refreshFunctionChecked(function, false);
                    // Runs after the updateCompleteColor call inside refreshFunctionChecked, so
                    // this full colour wins even when nothing remains ticked.
                    if (function.getParams() == null || function.getParams().isEmpty()) {
                        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(),
                                R.color.color_00D8C3));
                    }
                } else if (alreadySetFunctions.contains(function)) {
                    ToastUtils.showToast(R.string.already_set_as_condition_or_task);
                } else {
                    onFunctionClicked(function);
                }
            }
        });
        // Spaces rows 10 dp apart, converted to pixels for the screen density.
        GridDivider divider = new GridDivider(1, DensityUtils.dp2px(requireContext(), 10f), true);
        divider.setColor(0);
        viewBinding.pointContainer.addItemDecoration(divider);
        viewBinding.pointContainer.setAdapter(functionAdapter);
    }

    /**
     * Appends to the details list it is given, so repeated calls for one function build up that
     * list. In trigger mode each call writes the trigger from the details so far and navigates
     * away. Otherwise it stores the list under the function key and ticks the row. Exceptions are
     * printed and swallowed.
     */
    private void appendParamDetail(Function function,
                                   List<FunctionSpec> params,
                                   List<SelectedFuncDetail> details,
                                   FunctionSpec functionSpec,
                                   Object paramValue) {
        try {
            SelectedFuncDetail detail = new SelectedFuncDetail();
            detail.setLabel(function.getFunctionName());
            detail.setCode(endpointName);
            detail.setName(functionSpec.getIdentifier());
            detail.setFormat(functionSpec.getParamsType());
            detail.setUnit(functionSpec.getDefinition().getUnit());
            detail.setDescription(functionSpec.getName());
            // A function with two params marks each detail selected; a single-param one leaves it
            // false.
            detail.setSelected(params.size() > 1);
            detail.setValue(paramValue);
            detail.setKind(functionSpec.getDefinition().getType());
            details.add(detail);
            if (sceneData != null) {
                applyTriggerSelection(function, details);
                return;
            }
            endpointDetail.putFunctions(function.getFunctionKey(), details);
            refreshFunctionChecked(function, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the mode by key presence alone: a key holding null still takes the trigger path,
     * which then returns early. The other path works on a copy of the passed selection, or a new
     * one named by endpointKey.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initArguments() {
        arguments = requireArguments();
        if (arguments.containsKey("SceneDisplayData")) {
            loadTriggerFunctions();
        } else {
            endpointKey = arguments.getString("endpointKey");
            endpointDetail = arguments.getParcelable("SelectedEndpointDetail");
            if (endpointDetail == null) {
                endpointDetail = SelectedEndpointDetail.create();
                endpointDetail.setEndpointName(endpointKey);
            } else {
                String json = gson.toJson(endpointDetail);
                endpointDetail = gson.fromJson(json, SelectedEndpointDetail.class);
            }
            restoreFunctions(arguments);
        }
    }

    /**
     * The confirm listener receives this fragment, the function, its params and a new empty
     * details list.
     */
    private void showAttributeDialog(Function function) {
        List<SelectedFuncDetail> details = new ArrayList<>();
        List<FunctionSpec> params = function.getParams();
        BottomAttributeDialog dialog = new BottomAttributeDialog(requireContext());
        dialog.setConfirmListener(new NewConditionFuncDetailsCallback(NewConditionFuncDetailsFrag.this, function, params, details));
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Cancel leaves the screen only in trigger mode.
                if (sceneData != null) {
                    popBack();
                }
            }
        });
        SimpleCallback callback = new SimpleCallback() {
            // Makes onDismiss pop back at most once for this callback; in trigger mode any
            // dismissal leaves the screen.
            boolean handled = false;

            @Override
            public void onDismiss(BasePopupView popupView) {
                if (sceneData != null && !handled) {
                    handled = true;
                    popBack();
                }
            }

            @Override
            public void beforeShow(BasePopupView popupView) {
                // endpointDetail must be non-null here; on the trigger path it is filled before
                // finishFunction opens the dialog.
                List<SelectedFuncDetail> selectedDetails = endpointDetail.getFuncMap().get(function.getFunctionKey());
                if (selectedDetails != null) {
                    // Saved details are read by parameter position, in the same order. Params
                    // without a saved detail at their position are skipped.
                    for (int i = 0; i < params.size() && i < selectedDetails.size(); i++) {
                        FunctionSpec functionSpec = params.get(i);
                        SelectedFuncDetail selectedDetail = selectedDetails.get(i);
                        Definition definition = functionSpec.getDefinition();
                        if (definition != null) {
                            // Stored on the param's Definition, so the value stays on this
                            // Function object for later dialogs.
                            definition.setLastSelectedValue(selectedDetail.getValue());
                        }
                    }
                }
                try {
                    String functionName = function.getFunctionName();
                    String[] functionNames = functionName.split("_");
                    // The title is the second "_" part, and the flag is true for command
                    // functions. A name without "_" throws, and the items are not set.
                    dialog.setItems(functionNames[1], params, TextUtils.equals(function.getFunctionType(),
                            "command"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The back key does not close the popup, but a touch outside does, which in trigger mode
        // reaches onDismiss and pops back.
        new XPopup.Builder(requireContext())
                .isCoverSoftInput(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .setPopupCallback(callback)
                .asCustom(dialog)
                .show();
    }

    /**
     * Non-trigger path. A row is ticked only if its key is in the copied function map. A missing
     * or empty list leaves the screen empty with the dim colour.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void restoreFunctions(Bundle arguments) {
        ArrayList<Function> data = arguments.getParcelableArrayList("functions");
        if (data == null || data.isEmpty()) {
            return;
        }
        functions.clear();
        Map<String, List<SelectedFuncDetail>> map = endpointDetail.getFuncMap();
        for (Function function : data) {
            String functionKey = function.getFunctionKey();
            boolean selected = map.containsKey(functionKey);
            putChecked(function, selected);
            functions.add(function);
        }
        functionAdapter.notifyDataSetChanged();
        updateCompleteColor();
    }

    /**
     * Full colour when anything is ticked, otherwise the 50% variant. It only changes the look:
     * confirmSelection runs either way.
     */
    private void updateCompleteColor() {
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(),
                hasAnyChecked() ? R.color.color_00D8C3 : R.color.color_00D8C3_50));
    }

    /**
     * Null details mark the scene consumed and return to the edit screen with the trigger
     * unchanged. Otherwise the function key is split on "_", so "a_b_c" gives endpoint "a",
     * cluster "b" and attribute "c"; fewer than three parts throws. Types other than attribute and
     * report are only marked modified with an empty description.
     */
    public void applyTriggerSelection(Function function, List<SelectedFuncDetail> details) {
        if (details == null) {
            sceneData.markConsumed();
        } else {
            Trigger trigger = sceneData.getCurrentTrigger();
            if (trigger == null) {
                // Returns without navigating.
                return;
            }
            trigger.setModifyStatus(true);
            TriggerData triggerData = trigger.getTriggerData();
            String functionType = function.getFunctionType();
            StringBuilder descBuilder = new StringBuilder();
            String[] split = function.getFunctionKey().split("_");
            String endpointKey = split[0];
            String clusterKey = split[1];
            String attributeKey = split[2];
            String description;
            if (TextUtils.equals(FuncType.attribute.name(), functionType)) {
                Attribute selectedDetail = new Attribute();
                SelectedFuncDetail funcDetail = details.get(0);
                FunctionSpec functionSpec = function.getParams().get(0);
                Definition definition = functionSpec.getDefinition();
                selectedDetail.setCompare(null);
                // Only numeric definitions keep the compare operator; others leave it null.
                if (SmartSceneUtils.isNumericType(definition.getType())) {
                    selectedDetail.setCompare(funcDetail.getCompare());
                }
                selectedDetail.setEndpointKey(endpointKey);
                selectedDetail.setEndpointName(endpointName);
                selectedDetail.setAttributeValue(funcDetail.getKey());
                selectedDetail.setAttributeKey(attributeKey);
                selectedDetail.setClusterKey(clusterKey);
                triggerData.setAttribute(selectedDetail);
                trigger.setTriggerType(TriggerType.deviceAttribute.name());
                description = SmartSceneUtils.describeFuncDetail(funcDetail);
                descBuilder.append(description);
            } else if (TextUtils.equals(FuncType.report.name(), functionType)) {
                SelectedFuncDetail paramDetail = details.get(0);
                DeviceReport triggerReport = new DeviceReport();
                triggerReport.setEndpointKey(endpointKey);
                triggerReport.setEndpointName(endpointName);
                Number paramValue = paramDetail.getKey();
                triggerReport.setReportKey(attributeKey);
                triggerReport.setReportValue(paramValue);
                triggerReport.setClusterKey(clusterKey);
                // Reports always match by equality.
                triggerReport.setCompare("==");
                triggerData.setReport(triggerReport);
                trigger.setTriggerType(TriggerType.deviceReport.name());
                description = SmartSceneUtils.describeFuncDetail(paramDetail);
                descBuilder.append(description);
            }
            trigger.setTriggerData(triggerData);
            trigger.setTriggerDescription(descBuilder.toString());
            sceneData.setCurrentTrigger(trigger);
        }
        // Reached with and without details, so both outcomes return to the edit screen.
        SmartSceneUtils.popToEdit(getNavController(), sceneData);
    }

    /**
     * Public so code outside the class can tick or untick a row. Ticks, redraws the row and
     * updates the colour; exceptions are printed and swallowed.
     */
    public void refreshFunctionChecked(Function function, boolean selected) {
        try {
            putChecked(function, selected);
            functionAdapter.notifyItemChanged(functions.indexOf(function));
            updateCompleteColor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry that forwards to appendParamDetail.
     */
    public void addParamDetail(Function function,
                               List<FunctionSpec> params,
                               List<SelectedFuncDetail> details,
                               FunctionSpec functionSpec,
                               Object paramValue) {
        appendParamDetail(function, params, details, functionSpec, paramValue);
    }

    @Override
    protected void initView(@NonNull View parent, @Nullable Bundle bundle) {
        setupList();
        initArguments();
    }
}
