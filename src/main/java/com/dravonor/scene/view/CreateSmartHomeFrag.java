/*
 * Hosts the two-step smart-scene creation flow: a ViewPager2 whose page 0 is the condition picker
 * and page 1 the task picker, with a step indicator recolored on every page change. The chosen
 * condition arrives through ConditionVM.triggers. Each update stores the trigger list in this
 * fragment's arguments, jumps to the task page and writes a summary of the first trigger on the
 * condition label. Child pages drive the flow by calling showTaskPage(), and back steps from the
 * task page to the condition page before leaving the screen.
 */
package com.dravonor.scene.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.response.smart.TriggerData;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragCreateSmartHomeBinding;
import com.dravonor.scene.enums.TriggerType;
import com.dravonor.scene.vm.ConditionVM;

import java.util.ArrayList;

public class CreateSmartHomeFrag extends BaseFragment<PlaceholderViewModel, FragCreateSmartHomeBinding> {


    private void initViewPager() {
        // Pager state is not saved, so a recreated view starts again from the adapter's page 0.
        viewBinding.fragmentContainer.setSaveEnabled(false);
        // Swiping is off on page 0, so the task page can be reached only through showTaskPage();
        // the page callback below turns it on for page 1.
        viewBinding.fragmentContainer.setUserInputEnabled(false);
        viewBinding.fragmentContainer.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return ConditionSelectedFrag.newInstance();
                } else {
                    return TaskSelectedFrag.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                // Fixed two pages: position 0 is conditions, any other position is tasks.
                return 2;
            }
        });
        viewBinding.fragmentContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 keeps swiping off and gives the first color to the start step and first
                // line. Page 1 allows swiping back and moves that color to the end step and second
                // line.
                if (position == 0) {
                    viewBinding.fragmentContainer.setUserInputEnabled(false);
                    viewBinding.imgStepEnd.setImageTintList(ColorStateList.valueOf(Color.parseColor("#cccccc")));
                    viewBinding.imgStepStart.setImageTintList(ColorStateList.valueOf(Color.parseColor("#5bde56")));
                    viewBinding.stepLineOne.setBackgroundColor(Color.parseColor("#5bde56"));
                    viewBinding.stepLineTwo.setBackgroundColor(Color.parseColor("#cccccc"));
                } else {
                    viewBinding.fragmentContainer.setUserInputEnabled(true);
                    viewBinding.imgStepEnd.setImageTintList(ColorStateList.valueOf(Color.parseColor("#5bde56")));
                    viewBinding.imgStepStart.setImageTintList(ColorStateList.valueOf(Color.parseColor("#cccccc")));
                    viewBinding.stepLineOne.setBackgroundColor(Color.parseColor("#cccccc"));
                    viewBinding.stepLineTwo.setBackgroundColor(Color.parseColor("#5bde56"));
                }
            }
        });
    }

    public void showTaskPage() {
        viewBinding.fragmentContainer.setCurrentItem(1);
    }


    @Override
    public void popBack() {
        // On the task page, back returns to the conditions and resets the label to its default
        // text instead of leaving the screen.
        if (viewBinding.fragmentContainer.getCurrentItem() > 0) {
            viewBinding.fragmentContainer.setCurrentItem(0);
            viewBinding.condition.setText(R.string.button_condition);
        } else {
            super.popBack();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ConditionVM is obtained through getViewModel in initView and removed here, tying its
        // triggers to this fragment's lifetime.
        removeViewModel(ConditionVM.class);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViewPager();

        ((ConditionVM) getViewModel(ConditionVM.class)).triggers.observe(this, new Observer<ArrayList<Trigger>>() {
            @Override
            public void onChanged(ArrayList<Trigger> triggers) {
                // Stored in this fragment's arguments, the same Bundle the condition page passes
                // on when it navigates, under the key triggers.
                requireArguments().putParcelableArrayList("triggers", triggers);
                showTaskPage();
                // Only the first trigger is summarized; the list must hold at least one.
                Trigger trigger = triggers.get(0);
                String triggerType = trigger.getTriggerType();
                TriggerData triggerData = trigger.getTriggerData();
                TextView textView;
                String text;
                if (TextUtils.equals(triggerType, TriggerType.weather.name())) {
                    textView = viewBinding.condition;
                    // Temperature and wind speed include the comparison; e.g. name Temperature,
                    // compare >, value 30 gives Temperature:>30. Other weather types give
                    // name:value.
                    if (TextUtils.equals("temperature", triggerData.getWeatherType()) || TextUtils.equals("windSpeed", triggerData.getWeatherType())) {
                        text = triggerData.getWeatherName() + ":" + triggerData.getCompare() + triggerData.getWeatherValue();
                    } else {
                        text = triggerData.getWeatherName() + ":" + triggerData.getWeatherValue();
                    }
                } else if (TextUtils.equals(triggerType, TriggerType.timing.name())) {
                    // Timing, device attribute and every other type all show the trigger's own
                    // description.
                    textView = viewBinding.condition;
                    text = trigger.getTriggerDescription();
                } else if (TextUtils.equals(triggerType, TriggerType.deviceAttribute.name())) {
                    textView = viewBinding.condition;
                    text = trigger.getTriggerDescription();
                } else {
                    textView = viewBinding.condition;
                    text = trigger.getTriggerDescription();
                }
                textView.setText(text);
            }
        });
    }
}
