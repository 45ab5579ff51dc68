/*
 * Lists the current house's scene execution log, requested 30 entries per page starting at page 0
 * and appended to logList as the user scrolls near the end. The loading dialog also guards against
 * overlapping requests: a new page is only requested while the dialog is hidden, and it is
 * dismissed on success or failure. The sceneLogs observer is attached once, on the first loadLogs
 * call. Tapping an entry opens that scene's editor, and when the view model publishes smartDetail,
 * the detail is packed into the fragment's arguments and the app navigates to createsmartfrag.
 */
package com.dravonor.scene.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.smart.AutomationInfo;
import com.dravonor.common.bean.response.smart.Effiective;
import com.dravonor.common.bean.response.smart.SceneResult;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.databinding.SceneLogItemBinding;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.scene.R;
import com.dravonor.scene.util.SmartSceneUtils;
import com.dravonor.scene.databinding.FragSceneLogBinding;
import com.dravonor.scene.vm.SceneLogVM;

import java.util.ArrayList;
import java.util.List;

public class SceneLogFrag extends BaseFragment<SceneLogVM, FragSceneLogBinding> {
    /**
     * Created in initView before any scrolling can call loadNextPage, which dereferences it
     * without a null check.
     */
    private LoadingDialog loadingDialog;
    /**
     * Zero-based index of the most recently requested page.
     */
    private int page = 0;
    private int pageSize = 30;
    private final List<SceneResult> logList = new ArrayList<>();

    /**
     * Does nothing when the dialog is missing or already hidden, so both result callbacks can call
     * it unconditionally.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismissWith(null);
        }
    }

    private void setupList() {
        BasicAdapter<SceneResult, SceneLogItemBinding> adapter = new BasicAdapter<SceneResult, SceneLogItemBinding>(logList) {
            @Override
            protected void bindData(SceneResult data, ViewHolder<SceneLogItemBinding> holder) {
                // If one field throws, the fields after it in this row stay unset, and the
                // exception is only logged.
                try {
                    holder.binding.name.setText(data.getSceneName());
                    holder.binding.resultDesc.setText(data.getResultDesc());
                    holder.binding.time.setText(data.getActionTime());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            protected SceneLogItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return SceneLogItemBinding.inflate(inflater, viewGroup, false);
            }

        };

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SceneResult res = logList.get(position);
                // Uses the house id stored on the log entry, not the current house. Opens the new
                // editor (createsmartfrag is the new-scene page, which reads no arguments).
                SmartSceneUtils.openEditScene(res.getHouseId(), res.getSceneId(), res.getType());
            }
        });
        viewModel.smartDetail.observe(this, new ChangeObserver<AutomationInfo>() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(AutomationInfo smartInfo) {
                // Writes into this fragment's own argument Bundle. The house id comes from the
                // house service, unlike the tap handler, which uses the entry's own house id.
                Bundle bundle = requireArguments();
                long realHouseId = AppServices.getHouseService().getCurrentHouseId();
                ArrayList<TaskModel> models = smartInfo.getTasks();
                ArrayList<Trigger> triggers = smartInfo.getTriggers();
                Effiective effiective = smartInfo.getEffectiveTime();
                String type = smartInfo.getType();
                String smartName = smartInfo.getName();
                String iconStr = smartInfo.getIcon();

                bundle.putParcelableArrayList("models", models);
                bundle.putParcelableArrayList("triggers", triggers);
                // The effective time and the show-home flag are each stored twice. The "old" keys
                // hold the same values as their counterparts at this point.
                bundle.putParcelable("effectiveTime", effiective);
                bundle.putParcelable("oldEffiective", effiective);
                bundle.putString("smartId", smartInfo.getId() + "");
                bundle.putString("houseId", String.valueOf(realHouseId));
                bundle.putBoolean("showHome", smartInfo.isShowInHome());
                bundle.putBoolean("oldShowHome", smartInfo.isShowInHome());
                bundle.putString("icon", iconStr);
                bundle.putString("DetailType", type);
                bundle.putString("smartName", smartName);
                bundle.putString("triggerLimit", smartInfo.getTriggerLimit());
                navigateWithOptions(R.id.createsmartfrag, bundle, navOptions);
            }
        });
        LinearLayoutManager chatLayoutManager = new LinearLayoutManager(requireContext());
        viewBinding.logContainer.setLayoutManager(chatLayoutManager);
        viewBinding.logContainer.setAdapter(adapter);
        viewBinding.logContainer.addItemDecoration(new GridDivider(1, DensityUtils.dp2px(requireContext(), 1.0F)).setColor(Color.parseColor("#eeeeee")));
        viewBinding.logContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // How many items may remain past the last fully visible one before the next page is
            // requested.
            final int threshold = 3;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = adapter.getItemCount();
                int lastVisibleItem = chatLayoutManager.findLastCompletelyVisibleItemPosition();
                View lastChild = chatLayoutManager.getChildAt(chatLayoutManager.getChildCount() - 1);
                // With 30 items and item 27 the last fully visible, 30 − 27 = 3 qualifies. When no
                // item is fully visible, the layout manager returns -1, which makes the difference
                // larger than the total. The last attached child must also reach the list's bottom
                // edge.
                if ((totalItemCount - lastVisibleItem) <= threshold && lastChild != null && lastChild.getBottom() >= recyclerView.getMeasuredHeight()) {
                    if (dy > 0) { // 上滑才加载
                        loadNextPage();
                    }
                }
            }
        });
    }

    /**
     * The request is sent on every call, but the early return means the observer below is only
     * attached on the first call, while sceneLogs has no observer.
     */
    private void loadLogs(int page, int size) {
        int houseId = AppServices.getHouseService().getCurrentHouseId();
        viewModel.loadSceneLogs(houseId, page, size);
        if (viewModel.sceneLogs.hasObservers()) {
            return;
        }
        viewModel.sceneLogs.observe(this, new ChangeObserver<List<SceneResult>>() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                // The failed page is requested again on the next scroll.
                if (SceneLogFrag.this.page > 0) {
                    // The page never drops below 0. Dismissing the dialog afterwards lets
                    // loadNextPage run again.
                    SceneLogFrag.this.page--;
                }
                dismissLoading();
            }

            @Override
            public void onSuccess(List<SceneResult> data) {
                dismissLoading();
                // New rows are appended after the old end. With 30 rows and 12 received, the
                // adapter is told that 12 rows were inserted at position 30.
                int last = logList.size();
                logList.addAll(data);
                // The empty view only appears when nothing has been loaded at all. An empty later
                // page notifies nothing but leaves page advanced, so the next scroll asks for the
                // page after it.
                if (logList.isEmpty()) {
                    viewBinding.noData.setVisibility(View.VISIBLE);
                    viewBinding.logContainer.setVisibility(View.GONE);
                    return;
                }
                RecyclerView.Adapter adapter = viewBinding.logContainer.getAdapter();
                if (adapter != null && !data.isEmpty()) {
                    adapter.notifyItemRangeInserted(last, data.size());
                }

            }
        });
    }

    // 加载下一页
    private void loadNextPage() {
        // The dialog is shown before the request and the page is advanced before loadLogs runs.
        // Scroll events that arrive while it is visible are ignored.
        if (!loadingDialog.isShow()) {
            loadingDialog.show();
            page++;
            loadLogs(page, pageSize);
        }
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set-up order matters: the dialog must exist before the list's scroll listener can fire,
        // and the adapter must be attached before page 0 is requested. The first load does not
        // show the dialog.
        loadingDialog = new LoadingDialog(requireContext());
        setupList();
        loadLogs(page, pageSize);
    }
}
