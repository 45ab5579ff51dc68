/*
 * Lists the current house's scenes or automations, chosen by the type argument, and lets the user
 * reorder them by drag or delete them. Adapter notifications set orderChanged on moves and
 * itemRemoved on removals. The title bar's right button uses these flags to choose between
 * leaving, submitting the new order, or posting a refresh result and leaving. Deletion is a round
 * trip: DeleteConfirmCallback sets pendingRemovePosition, and the delete result removes that row.
 */
package com.dravonor.scene.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragSceneSortBinding;
import com.dravonor.scene.enums.DetailType;
import com.dravonor.scene.vm.AutomationVM;

import java.util.ArrayList;
import java.util.List;

public class SceneSortFrag extends BaseFragment<AutomationVM, FragSceneSortBinding> {
    private final List<SmartItem> sortedItems = new ArrayList<>();//自动化列表数据
    /**
     * Value of the type argument. It is compared with DetailType.scene.name() to pick scene or
     * automation texts, and it is passed to every list, sort and delete request.
     */
    String type;
    /**
     * Adapter position of the row awaiting deletion, set by DeleteConfirmCallback; -1 means no
     * deletion is pending.
     */
    int pendingRemovePosition = -1;
    private boolean orderChanged = false; // 是否发生排序变化
    private boolean itemRemoved = false; // 是否移除过数据
    private LoadingDialog loadingDialog;//加载中

    private void setupObservers() {
        // Captured once here and reused by both the title-bar handler and the initial load.
        int houseId = AppServices.getHouseService().getCurrentHouseId();
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                NavController controller;
                if (!orderChanged && !itemRemoved) {
                    controller = getNavController();
                } else {
                    // A new order takes precedence over removals. In that case the back navigation
                    // waits for sortResult instead of happening here.
                    if (orderChanged) {
                        loadingDialog.show(); // 显示加载动画
                        //提交排序后的ID列表
                        List<Integer> idIntList = new ArrayList<>();
                        for (SmartItem sortedItem : sortedItems) {
                            int id = sortedItem.getId();
                            idIntList.add(id);
                        }
                        // Sends the ids in their current list order as JSON; for example, items
                        // with ids 7, 3 and 9 give "[7,3,9]".
                        viewModel.sortAutomation(houseId, type, new Gson().toJson(idIntList));
                        return;
                    }
                    //发送完成通知
                    ResultStore.getInstance().getResult("add_or_refresh_house").setValue("");
                    controller = getNavController();
                }
                controller.popBackStack();
            }
        });
        //加载列表
        viewModel.loadSceneList(houseId, null, type);
        viewModel.sceneList.observe(this, new ChangeObserver<List<SmartItem>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<SmartItem> sceneList) {
                // sortedItems is the list object handed to SceneSortAdapter, so it is refilled in
                // place and the adapter is notified.
                sortedItems.clear();
                sortedItems.addAll(sceneList);
                if (sortedItems.isEmpty()) {
                    viewBinding.container.setVisibility(View.GONE);
                    viewBinding.placeholderContainer.setVisibility(View.VISIBLE);
                    // An empty result swaps the list for the placeholder, whose text depends on
                    // whether type is scene.
                    viewBinding.status.setText(DetailType.scene.name().equals(type) ? R.string.not_have_execution : R.string.not_have_automation);
                } else {
                    viewBinding.container.setVisibility(View.VISIBLE);
                    viewBinding.placeholderContainer.setVisibility(View.GONE);
                    var adapter = viewBinding.container.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        //排序回调
        viewModel.sortResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object unused) {
                // Leaving is deferred through loadingDialog.runAfterMinDuration; the runnable
                // posts the refresh result first and then pops.
                loadingDialog.runAfterMinDuration(new Runnable() {
                    @Override
                    public void run() {
                        //发送完成通知
                        ResultStore.getInstance().getResult("add_or_refresh_house").setValue("");
                        getNavController().popBackStack();
                    }
                });

            }
        });
        //删除回调
        viewModel.deleteResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object unused) {
                // A result with no recorded position is ignored, for example when the row had no
                // adapter position at confirm time.
                if (pendingRemovePosition > -1) {
                    sortedItems.remove(pendingRemovePosition);
                    var adapter = viewBinding.container.getAdapter();
                    // This removal notice is what sets itemRemoved, through the data observer
                    // registered in initView.
                    if (adapter != null) adapter.notifyItemRemoved(pendingRemovePosition);
                    // Reset so that a later delete result without a new confirm removes nothing.
                    pendingRemovePosition = -1;
                }
            }
        });
    }

    private void initView() {
        loadingDialog = new LoadingDialog(requireContext());
        type = requireArguments().getString("type");
        viewBinding.titleBar.getViewBinding().tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.getViewBinding().tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        viewBinding.titleBar.getViewBinding().tvComplete.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        viewBinding.titleBar.setTitle(DetailType.scene.name().equals(type) ? R.string.button_OneClick_execution : R.string.button_automation);
        viewBinding.titleBar.getViewBinding().flRight.setVisibility(View.INVISIBLE);
        new com.lxj.xpopup.XPopup.Builder(requireContext());
        SceneSortAdapter sceneAdapter = new SceneSortAdapter(this, sortedItems);
        //启用拖动排序
        viewBinding.container.setLayoutManager(new LinearLayoutManager(requireContext()));
        sceneAdapter.attachTouchHelper(viewBinding.container);
        // Drag moves arrive here as range moves and delete results arrive as removals, so the two
        // flags follow what changed in the list.
        sceneAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                orderChanged = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                itemRemoved = true;
            }
        });
        viewBinding.container.setAdapter(sceneAdapter);
        ViewBackgroundUtils.setBackgroundColorCorner(viewBinding.container, Color.TRANSPARENT, DensityUtils.dp2px(requireContext(), 4f));
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: setupObservers reads type and uses loadingDialog and the adapter, all of
        // which this call sets up.
        initView();
        setupObservers();
    }
}
