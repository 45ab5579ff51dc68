/*
 * Shows the seven weekdays as a multi-choice pick list, preselecting the names given in the
 * comma-separated "value" argument. When the "needLimiter" argument is "true", a validator refuses
 * a deselection unless more than one day is selected, and shows a toast instead. On popBack the
 * chosen positions are posted to TimingHomeVM.timingIds and also sent under "days" in the
 * "daysStatus" fragment result.
 */
package com.dravonor.scene.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.databinding.LayoutPickListItemBinding;
import com.dravonor.common.widget.picklist.PickListBinder;
import com.dravonor.common.widget.picklist.PickListCallback;
import com.dravonor.common.widget.picklist.PickListLayout;
import com.dravonor.common.widget.picklist.SelectionValidator;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragTimingPeriodBinding;
import com.dravonor.scene.vm.TimingHomeVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TimingPeriodFrag extends BaseFragment<PlaceholderViewModel, FragTimingPeriodBinding> {

    /**
     * Same Monday-to-Sunday order as TimingHomeFrag's weekDayNames, so list positions are the
     * indices that screen reads.
     */
    private final String[] dayNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Positions preselected from the "value" argument and handed to the pick list as its initial
     * positions.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();
    private PickListLayout<String> pickList;

    private void setupPickList() {
        Bundle args = requireArguments();
        String value = args.getString("value");
        // Entries that are not one of the seven names, such as the empty string, are skipped, so
        // an empty value selects nothing.
        String[] split = value.split(",");
        ArrayList<String> text = new ArrayList<>(Arrays.asList(dayNames));
        for (String day : split) {
            if (text.indexOf(day) >= 0){
                selectedPositions.add(text.indexOf(day));
            }
        }

        this.pickList = new PickListLayout<>(requireContext());
        pickList.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int position) {
                String text = dayNames[position];
            }
        });
        SelectionValidator validator = new SelectionValidator() {
            @Override
            public boolean isSelectable(int position, boolean willBeSelected) {
                // Selecting is always allowed; for a deselection, position holds the current
                // selection count at the call below, so 2 lets it through while 1 shows the
                // least_choose toast and refuses.
                if (willBeSelected) {
                    return true;
                }
                if (position > 1) {
                    return true;
                }
                Toast.makeText(requireContext(), getString(R.string.least_choose, "1"), Toast.LENGTH_SHORT).show();
                return false;
            }
        };
        // A missing flag defaults to the text "false", so the limiter stays off unless the
        // argument parses as true.
        String needLimiter = args.getString("needLimiter", String.valueOf(false));
        boolean need = Boolean.parseBoolean(needLimiter);
        // Before a tap is handled, the tapped position is removed unless the limiter is on and the
        // current selection count fails the check.
        pickList.setBeforeClickListener((view, position) -> {
            if (!need || validator.isSelectable(pickList.getPositionList().size(), false)) pickList.removePosition(position);
        });
        // Multi-choice list whose rows show each day name as-is, seeded from selectedPositions;
        // the validator is passed only when the limiter is on.
        pickList.setDataWithValidator(text, new PickListCallback<String>() {
            @Override
            public boolean isSingleChoice() {
                return false;
            }
            @Override
            public String getItemText(String item) {
                return item;
            }
            @Override
            public Set<Integer> getInitialPositions() {
                return TimingPeriodFrag.this.selectedPositions;
            }
            @Override
            public void initItemView(LayoutPickListItemBinding itemBinding) {
                PickListBinder.bind(this, itemBinding);
            }
        }, need ? validator : null);
        viewBinding.getRoot().addView(pickList, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }


    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupPickList();
    }

    /**
     * After the base pop, sends the current positions twice: to TimingHomeVM.timingIds, which
     * TimingHomeFrag's observer turns into cron days, and as a new ArrayList under "days" in the
     * activity fragment manager's "daysStatus" result.
     */
    @Override
    protected void popBack() {
        super.popBack();
        // 将选中的星期回传给定时页
        TimingHomeVM viewModel = getViewModel(TimingHomeVM.class);
        viewModel.timingIds.setValue(pickList.getPositionList());
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("days", new ArrayList<>(pickList.getPositionList()));
        requireActivity().getSupportFragmentManager().setFragmentResult("daysStatus", bundle);
    }
}
