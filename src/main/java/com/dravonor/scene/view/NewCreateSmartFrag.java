/*
 * Builds the screen for creating a new one-tap scene or automation. The fragment waits for a first
 * Bundle from a shared view model, sets the layout and the SceneDisplayData type from its
 * "sceneType" value, and for one-tap scenes asks ScenePageVM for icon URLs. Clicks on the
 * condition, task and effective-time controls copy the typed name and an enabled flag into the
 * shared sceneData and pass it on to popups or to navigation. The complete button checks the name,
 * conditions and tasks, and leaving with a name typed asks for confirmation first.
 */
package com.dravonor.scene.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragCreateSmartBinding;
import com.dravonor.scene.enums.DetailType;
import com.dravonor.scene.enums.TriggerLimitEnum;
import com.dravonor.scene.popup.IconBottomListDialog;
import com.dravonor.scene.util.SceneDisplayData;
import com.dravonor.scene.util.SmartSceneUtils;
import com.dravonor.scene.vm.ScenePageVM;
import com.dravonor.scene.vm.SceneShareViewModel;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.ArrayList;
import java.util.List;

public class NewCreateSmartFrag
        extends BaseFragment<ScenePageVM, FragCreateSmartBinding> {
    /**
     * Created and shown only when the first Bundle names a one-tap scene, so it stays null for
     * automations; onDestroy checks for that.
     */
    private LoadingDialog loadingDialog;
    /**
     * Null until the first Bundle arrives, and TextUtils.equals with DetailType.scene.name() is
     * false for null. Until then every type check treats the screen as an automation.
     */
    private String sceneType;
    /**
     * Grows on each successful icon load. The same list backs the icon picker, whose click
     * positions index into it, and it is handed to sceneData.
     */
    private final ArrayList<String> iconUrls = new ArrayList<>();
    /**
     * A single instance gathers house, type, name, icon, trigger limit and enabled state over the
     * fragment's life. It is the object put into every outgoing Bundle, so later edits also change
     * what was already built.
     */
    private final SceneDisplayData sceneData = new SceneDisplayData(true);

    /**
     * Copies the currently typed name and the given flag into sceneData just before it is
     * parcelled under the key "SceneDisplayData". Tasks pass true; conditions and effective time
     * pass false.
     */
    private Bundle buildSceneBundle(Boolean enabled) {
        Bundle bundle = new Bundle();
        sceneData.setSceneName(viewBinding.smartName.getText().toString());
        sceneData.setEnabled(enabled);
        bundle.putParcelable("SceneDisplayData", sceneData);
        return bundle;
    }

    /**
     * A null or empty URL is ignored, so both the stored icon URL and the shown image stay as they
     * were.
     */
    private void showCoverImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            sceneData.setIconUrl(url);
            Glide.with(requireContext())
                    .load(url)
                    .into(viewBinding.smartIcon);
        }
    }

    /**
     * Hides delete and the left area and shows cancel and complete. Cancel goes through popBack so
     * that a typed name still triggers the confirmation dialog.
     */
    private void setupTitleBar() {
        viewBinding.deleteButton.setVisibility(View.GONE);
        viewBinding.titleBar.getViewBinding().flComplete.setVisibility(View.VISIBLE);
        viewBinding.titleBar.getViewBinding().flLeft.setVisibility(View.INVISIBLE);
        viewBinding.titleBar.getViewBinding().flCancel.setVisibility(View.VISIBLE);
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        viewBinding.titleBar.setCancelClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBack();
            }
        });
        viewBinding.titleBar.setRightButtonClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in a fixed order: the name first, then conditions for any type
                // other than a one-tap scene, then tasks. The first check that fails shows a
                // toast. A still-visible "add" button is what marks a section as not yet filled.
                String sceneName = viewBinding.smartName.getText().toString();
                if (TextUtils.isEmpty(sceneName)) {
                    ToastUtils.showToast(sceneName + "请输入名称！");
                    return;
                }
                // 自动化需要先设置条件，任何类型都需要先设置任务
                if (!TextUtils.equals(sceneType, DetailType.scene.name())) {
                    if (viewBinding.addConditionButton.getVisibility() == View.VISIBLE) {
                        ToastUtils.showToast(R.string.please_set_conditions_first);
                        return;
                    }
                }
                if (viewBinding.addTaskButton.getVisibility() == View.VISIBLE) {
                    ToastUtils.showToast(R.string.please_set_task_first);
                }
            }
        });
    }

    private void observeViewModel() {
        // The first Bundle comes from this shared view model, not from the fragment's own
        // arguments.
        SceneShareViewModel shareViewModel = SmartSceneUtils.obtainViewModel();
        shareViewModel.observeBundle(new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                // 只接收一次初始参数
                shareViewModel.removeBundleObserver(this);
                // getLong gives 0 when "houseId" is missing, so sceneData then holds house 0.
                sceneType = bundle.getString("sceneType");
                sceneData.setHouseId(bundle.getLong("houseId"));
                sceneData.setType(sceneType);
                // One-tap layout: shows the icon picker, hides effective time, the trigger limit
                // and the add-condition button, and starts the icon load behind a loading dialog.
                if (TextUtils.equals(sceneType, DetailType.scene.name())) {
                    viewBinding.singleScene.setVisibility(View.VISIBLE);
                    viewBinding.effectiveTimeContainer.setVisibility(View.GONE);
                    viewBinding.iconContainer.setVisibility(View.VISIBLE);
                    viewBinding.ivIconArrow.setVisibility(View.VISIBLE);
                    viewBinding.titleBar.getViewBinding().tvTitle.setText(R.string.button_OneClick_execution);
                    viewBinding.addCondition.setImageResource(R.drawable.ic_scene_add_condition);
                    viewBinding.addCondition.setSelected(false);
                    viewBinding.addConditionButton.setVisibility(View.GONE);
                    viewBinding.addTaskButton.setVisibility(View.VISIBLE);
                    viewBinding.triggerLimit.setVisibility(View.GONE);

                    loadingDialog = new LoadingDialog(requireContext());
                    loadingDialog.show();
                    viewModel.loadSceneIcons(sceneType);
                } else {
                    viewBinding.singleScene.setVisibility(View.GONE);
                    viewBinding.effectiveTimeContainer.setVisibility(View.VISIBLE);
                    viewBinding.iconContainer.setVisibility(View.GONE);
                    viewBinding.titleBar.getViewBinding().tvTitle.setText(R.string.button_automation);
                    viewBinding.addCondition.setImageResource(R.drawable.ic_scene_add_scene);
                    viewBinding.addCondition.setSelected(true);
                    viewBinding.addConditionButton.setVisibility(View.VISIBLE);
                    viewBinding.addTaskButton.setVisibility(View.VISIBLE);
                    viewBinding.triggerLimit.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tied to the fragment's lifecycle. Both the failure and the success path dismiss the
        // loading dialog if it is still showing.
        viewModel.sceneIcons.observe(this, new ChangeObserver<List<String>>() {
            @Override
            public void onFail(String typeTag, String msg) {
                super.onFail(typeTag, msg);
                if (loadingDialog.isShow()) {
                    loadingDialog.smartDismiss();
                }
            }

            @Override
            public void onSuccess(List<String> imgUrls) {
                // The first URL becomes the default cover. For example, if three URLs come back,
                // the first is shown and stored through showCoverImage. An empty result leaves the
                // icon unset.
                iconUrls.addAll(imgUrls);
                sceneData.setIconUrls(iconUrls);
                if (!iconUrls.isEmpty()) showCoverImage(iconUrls.get(0));
                if (loadingDialog.isShow()) {
                    loadingDialog.smartDismiss();
                }
            }
        });
    }

    private void bindClickListeners() {
        setupTitleBar();
        viewBinding.iconContainer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the same list that onItemClick reads by position, so the order
                // on screen matches the indices used here.
                IconBottomListDialog iconListDialog = new IconBottomListDialog(requireContext(), iconUrls);
                iconListDialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        String imgUrl = iconUrls.get(position);
                        showCoverImage(imgUrl);
                    }
                });
                new XPopup.Builder(requireContext()).isDarkTheme(true).asCustom(iconListDialog).show();
            }
        });
        viewBinding.triggerLimit.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1, the "any condition" entry, maps to TriggerLimitEnum.ONE. Every other
                // index, including 0, maps to ALL. The chosen label is written back onto the
                // trigger row.
                String[] options = {getString(R.string.when_all_conditions_are_met), getString(R.string.when_any_condition_is_met)};
                DialogUtils.showBottomRadioList(requireContext(), options, new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String s) {
                        if (i == 1) {
                            viewBinding.triggerLimit.setText(s);
                            sceneData.setTriggerLimit(TriggerLimitEnum.ONE.name());
                        } else {
                            viewBinding.triggerLimit.setText(s);
                            sceneData.setTriggerLimit(TriggerLimitEnum.ALL.name());
                        }
                    }
                });
            }
        });
        // One listener serves both the inline add-condition icon and the placeholder button, so
        // both paths act the same. For a one-tap scene it shows a toast instead of opening the
        // popup.
        ThrottledClickListener addConditionListener = new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(android.view.View view) {
                if (TextUtils.equals(sceneType, DetailType.scene.name())) {
                    ToastUtils.showToast("”一键执行“场景时不能再添加条件");
                } else {
                    SmartSceneUtils.showAddConditionPopup(requireContext(), getNavController(), buildSceneBundle(false), 0, false);
                }
            }
        };
        viewBinding.addCondition.setOnClickListener(addConditionListener);
        viewBinding.addConditionButton.setOnClickListener(addConditionListener);

        // Like the condition listener, it is shared by the inline icon and the placeholder button,
        // and it sends the Bundle with enabled set to true.
        ThrottledClickListener addTaskListener = new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(android.view.View view) {
                SmartSceneUtils.showAddTaskPopup(requireContext(), getNavController(), buildSceneBundle(true), 0, null);
            }
        };
        viewBinding.addTask.setOnClickListener(addTaskListener);
        viewBinding.addTaskButton.setOnClickListener(addTaskListener);

        viewBinding.effectiveTimeContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(android.view.View view) {
                // Navigates with the current sceneData and enabled set to false, using the shared
                // slide animation options.
                Bundle bundle = buildSceneBundle(false);
                getNavController().navigate(
                        R.id.action_createsmartfrag_to_effiectivetimefrag,
                        bundle,
                        NavigationUtils.buildSlideNavOptions());
            }
        });
    }

    /**
     * Confirming pops the nav back stack directly rather than calling popBack, so the dialog does
     * not open again. The setter callback replaces the title, body and confirm colour before the
     * dialog appears.
     */
    private void showCancelConfirm() {
        DialogUtils.showConfirmDialogWithSetter(
                requireContext(),
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getNavController().popBackStack();
                    }
                },
                null, new PopupCallback<ConfirmDialog>() {
                    @Override
                    public void onPopupEvent(ConfirmDialog dialog) {
                        dialog.getTitleTextView().setText(R.string.whether_cancel_scene_editing);
                        dialog.getContentTextView().setText(R.string.cancel_scene_editing_desc);
                        dialog.getConfirmTextView().setTextColor(
                                ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
                    }
                });
    }

    @Override
    protected void popBack() {
        // Asks for confirmation only when something has been typed as the name. An empty name
        // leaves at once through the base implementation.
        if (!TextUtils.isEmpty(viewBinding.smartName.getText())) {
            showCancelConfirm();
        } else {
            super.popBack();
        }
    }

    @Override
    public void onDestroy() {
        // The null check is needed because the dialog exists only for one-tap scenes. It is
        // dismissed here so it does not outlive the fragment.
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initView(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        // Listeners are bound before observation starts, so the Bundle callback's layout changes
        // apply to views that already have their handlers.
        bindClickListeners();
        observeViewModel();
    }
}
