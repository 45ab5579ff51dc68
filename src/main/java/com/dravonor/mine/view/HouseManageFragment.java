/*
 * Shows the user's houses in a list and lets them open a joined house's settings, answer a pending
 * invitation, or go on to create or join a house. onViewCreated asks the view model to load houses
 * and copies each delivered list into the houses and houseNames lists, which the adapter and the
 * create and join buttons read. Tapping a joined house navigates with it as an argument. Tapping a
 * pending one opens an accept or decline dialog whose answer goes to confirmHouseMember. A
 * successful joinResult reloads the list and, after an accept, sets the common ready flag.
 */
package com.dravonor.mine.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragmentHouseManageBinding;
import com.dravonor.mine.databinding.HouseManageListItemBinding;
import com.dravonor.mine.vm.HouseManageViewModel;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.ArrayList;
import java.util.List;

public class HouseManageFragment
    extends
        BaseFragment<HouseManageViewModel, FragmentHouseManageBinding> {
    /**
     * Created in initRecyclerView over the houses list itself, so the list is refreshed by
     * clearing and refilling houses and then calling notifyDataSetChanged.
     */
    private BasicAdapter<House, HouseManageListItemBinding> adapter;
    /**
     * Backing list of the adapter; click positions index straight into it, so it must keep the
     * same order as the rows on screen.
     */
    private final List<House> houses = new ArrayList<>();
    /**
     * Filled in by the popup callback when an invitation dialog opens, so a second tap on a
     * pending house can be ignored while that dialog is showing.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Id of the house from the last accepted invitation, or 0 after a decline or before any
     * answer; the joinResult observer reads it to decide whether to set the ready flag.
     */
    private int selectedHouseId;
    /**
     * Names of the loaded houses in list order; its size is the house count checked against the
     * limit of 20, and it is handed to the create screen.
     */
    private final ArrayList<String> houseNames = new ArrayList<>();
    private final Gson gson = new Gson();

    /**
     * 初始化 RecyclerView 列表
     * <p>
     * 设置列表的布局管理器、适配器以及点击事件等。
     */
    private void initRecyclerView() {
        // The list gets a rounded background with a 4 dp radius in the color_252C33_50 resource
        // color before the layout manager and adapter are attached.
        ViewBackgroundUtils.setBackgroundColorCorner(
            viewBinding.rvFamilyList,
            ContextCompat.getColor(
                requireContext(),
                R.color.color_252C33_50
            ),
            DensityUtils.dp2px(requireContext(), 4F)
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinding.rvFamilyList.setLayoutManager(layoutManager);
        adapter = new BasicAdapter<House, HouseManageListItemBinding>(houses) {
            @Override
            protected void bindData(
                House house,
                ViewHolder<HouseManageListItemBinding> holder
            ) {
                // Only the name and the pending marker depend on the house; INVISIBLE rather than
                // GONE keeps the marker's space, so rows line up whether or not it shows.
                holder.binding.tvOptionName.setText(house.getHouseName());
                // 未加入的家庭显示等待加入标记
                holder.binding.waitJoin.setVisibility(
                    house.isStatus() ? View.INVISIBLE : View.VISIBLE
                );

            }

            @Override
            protected HouseManageListItemBinding createBinding(
                LayoutInflater inflater,
                ViewGroup parent
            ) {
                // attachToRoot is false because the RecyclerView adds the row to the parent
                // itself.
                return HouseManageListItemBinding.inflate(
                    inflater,
                    parent,
                    false
                );
            }
        };
        ((BasicAdapter<House, HouseManageListItemBinding>) adapter
        )
            .setItemClickListener(
                new ItemClickListener() {
                    @Override
                    public void onItemClick(
                        View view,
                        int position
                    ) {
                        // position comes from the adapter, and the adapter was built on this same
                        // list, so it indexes the tapped house directly.
                        House house = houses.get(position);
                        // A true status marks a house the user has joined; false marks an
                        // invitation not yet answered.
                        if (house.isStatus()) {
                            // 跳转到家庭设置页面
                            Bundle args = new Bundle();
                            // The whole House object is passed to the settings screen as a
                            // parcelable under the key "house".
                            args.putParcelable(
                                "house",
                                house
                            );
                            getNavController().navigate(
                                R.id.action_houseManageFragment_to_houseSettingFrag,
                                args,
                                NavigationUtils.buildSlideNavOptions()
                            );
                        } else {
                            // 如果已经显示了弹窗，不再重复显示
                            if (confirmDialog != null && confirmDialog.isShow()) {
                                return;
                            }
                            // 弹出同意或拒绝加入家庭的对话框
                            DialogUtils.showAcceptInvitationDialog(
                                requireContext(),
                                house.getHouseName(),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The id is stored before the request so the joinResult
                                        // observer can tell an accept from a decline when the
                                        // result comes back.
                                        selectedHouseId = house.getHouseId();
                                        viewModel.confirmHouseMember(
                                            String.valueOf(house.getHouseId()),
                                            true
                                        );
                                    }
                                },
                                new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        // Resetting to 0 means a successful decline only reloads
                                        // the list and does not set the ready flag.
                                        selectedHouseId = 0;
                                        // The house id is sent as a string, with false as the
                                        // decline answer.
                                        viewModel.confirmHouseMember(
                                            String.valueOf(house.getHouseId()),
                                            false
                                        );
                                    }
                                },
                                new PopupCallback<ConfirmDialog>() {
                                    @Override
                                    public void onPopupEvent(ConfirmDialog popup) {
                                        // Keeps the dialog instance so the isShow check above can
                                        // block repeat dialogs while it is open.
                                        confirmDialog = popup;
                                    }
                                }
                            );
                        }
                    }
                }
            );
        viewBinding.rvFamilyList.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(
        @NonNull View view,
        @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        );
        // Cleared here as well as in onSuccess, so until the first list arrives the 20-house limit
        // sees zero houses.
        houseNames.clear();
        // The load starts before the observer is registered; LiveData hands its current value to
        // an observer once it becomes active, so an early result is still received.
        viewModel.loadHouses();
        // Observed with the view lifecycle owner, so the observer is removed with the view and is
        // not registered twice when the view is recreated.
        viewModel.houseList.observe(
            getViewLifecycleOwner(),
            new ChangeObserver<List<House>>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onSuccess(List<House> data) {
                    try {
                        // Both lists are rebuilt in one loop, so they keep the same length and
                        // order; a list of three houses leaves three entries in each.
                        houses.clear();
                        houseNames.clear();
                        for (House house : data) {
                            houses.add(house);
                            houseNames.add(house.getHouseName());
                        }
                        // adapter is null until initRecyclerView has run; the refresh is then
                        // skipped, and houses already holds the data when the adapter is built on
                        // it.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } catch (
                        Exception e
                    ) {
                        e.printStackTrace();
                    }
                }
            }
        );
    }

    @Override
    protected void initView(
        @NonNull View view,
        @Nullable Bundle savedInstanceState
    ) {
        // Looked up once here and captured by the joinResult observer below.
        CommonViewModel common = getViewModel(CommonViewModel.class);
        viewBinding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        initRecyclerView();
        // The house count is only logged; this observer uses the fragment as owner, not the view
        // lifecycle.
        viewModel.houseCount.observe(
            this,
            new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    Log.d(
                        tag,
                        "onChanged: " + integer
                    );
                }
            }
        );
        viewBinding.tvCreateFamily.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The limit is 20 houses, counted from houseNames: with 20 loaded the toast shows
                // and nothing opens, with 19 the create screen opens.
                if (houseNames.size() >= 20) {
                    ToastUtils.showToast(getString(
                        R.string.max_family_count,
                        20
                    ));
                    return;
                }
                Bundle args = new Bundle();
                // The create screen gets the current names under the key "houseNames".
                args.putStringArrayList(
                    "houseNames",
                    houseNames
                );
                // Navigates through NavHostFragment directly, with the same slide options used for
                // the settings screen.
                NavHostFragment.findNavController(HouseManageFragment.this)
                    .navigate(
                        R.id.action_houseManageFragment_to_createFamilyFragment,
                        args,
                        NavigationUtils.buildSlideNavOptions()
                    );
            }
        });
        viewBinding.tvJoinFamily.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The same 20-house check as the create button, so joining is blocked at 20 houses
                // too.
                if (houseNames.size() >= 20) {
                    ToastUtils.showToast(getString(
                        R.string.max_family_count,
                        20
                    ));
                    return;
                }
                // Unlike the create path, no arguments are passed to the join screen.
                navigateTo(R.id.action_houseManageFragment_to_joinFamilyFrag);
            }
        });
        viewModel.joinResult.observe(
            this,
            new ChangeObserver<Object>() {

                @Override
                public void onSuccess(Object data) {
                    // selectedHouseId is above 0 only after an accept, so a decline skips the
                    // ready flag; in both cases the houses are loaded again.
                    if (selectedHouseId > 0) {
                        common.ready.setValue(true);
                    }
                    viewModel.loadHouses();
                }
            }
        );
        ResultStore.getInstance()
            .getTypedResult(
                "housesettingfragment_to_housemanagefragment_delete_room",
                House.class
            )
            .observe(
                this,
                new Observer<House>() {
                    @Override
                    public void onChanged(House deletedHouse) {
                    }
                }
            );
    }
}
