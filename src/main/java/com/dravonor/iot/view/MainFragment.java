/*
 * Hosts the main tabbed screen: a nested NavHostFragment whose graph is built from the module
 * entries, and a bottom menu fragment. Tabs switch by two routes that share selectedIndex: a
 * non-exported broadcast carrying a position, and the "bottomMenuClickIndex" result in
 * ResultStore. initView must build the graph and menuItems before either route is wired, and
 * onDestroy tears both down.
 */
package com.dravonor.iot.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.service.ModuleEntry;
import com.dravonor.common.view.BottomMenuFragment;
import com.dravonor.iot.R;
import com.dravonor.iot.databinding.FragmentMainBinding;

import java.util.List;

public class MainFragment extends BaseFragment<PlaceholderViewModel, FragmentMainBinding> {
    private NavController navController;
    private List<ModuleEntry> menuItems;
    /**
     * Index into menuItems of the tab shown; 0 matches the start destination set in initView.
     */
    private int selectedIndex = 0;
    private final Switcher switcher = new Switcher();
    /**
     * Guards onDestroy, since unregisterReceiver throws IllegalArgumentException for a receiver
     * that was never registered.
     */
    private boolean receiverRegistered = false;

    private void registerSwitcher() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dravonor.iot.switcher");
        // From API 33 the flagged overload is used, and RECEIVER_NOT_EXPORTED stops other apps'
        // broadcasts from reaching the switcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireActivity().registerReceiver(switcher, filter, Context.RECEIVER_NOT_EXPORTED);
        else requireActivity().registerReceiver(switcher, filter);
        receiverRegistered = true;
    }

    /**
     * 导航到指定页
     *
     * @param index 从0开始
     */
    private void navigateToTab(int index) {
        // Navigates before recording the index, so an out-of-range index throws from menuItems.get
        // and leaves selectedIndex unchanged.
        navController.navigate(menuItems.get(index).getDestinationId());
        selectedIndex = index;
    }

    private void observeBottomMenuClicks() {
        ResultStore.getInstance().<Integer>getTypedResult("bottomMenuClickIndex", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Menu index 0 maps to tab 0 and menu index 2 to tab 1; any other value, such as
                // 1, changes nothing here. A click on the tab already shown is skipped, so its
                // destination is not navigated to again.
                if (integer == 0) {
                    if (selectedIndex != 0) {
                        navigateToTab(0);
                    }
                }
                if (integer == 2) {
                    if (selectedIndex != 1) {
                        navigateToTab(1);
                    }
                }
            }
        });
    }

    @Override
    public void reset() {
        // The first container must hold a BottomMenuFragment, or this cast throws.
        BottomMenuFragment fgmt =  (BottomMenuFragment)viewBinding.firstContainer.getFragment();
        fgmt.reset();
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiverRegistered) {
            requireActivity().unregisterReceiver(switcher);
        }
        // Clears the click index from the shared ResultStore when this fragment is destroyed.
        ResultStore.getInstance().removeResult("bottomMenuClickIndex");
    }

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        navController = ((NavHostFragment) viewBinding.secondContainer.getFragment()).getNavController();
        //加载导航图
        NavInflater navInflater = navController.getNavInflater();
        NavGraph navGraph = navInflater.inflate(R.navigation.mobile_navigation);
        menuItems = AppServices.getModuleEntries();
        int size = menuItems.size();
        // Each module's graph is merged into the main graph, so one controller can reach every
        // module destination.
        for (int i = 0; i < size; i++) {
            NavGraph child = navInflater.inflate(menuItems.get(i).getNavigationResId());
            navGraph.addAll(child);
        }
        // The first module entry becomes the start destination, so the entry list must not be
        // empty; get(0) throws on an empty list.
        navGraph.setStartDestination(menuItems.get(0).getDestinationId());
        navController.setGraph(navGraph);
        viewBinding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.order_dialog_color_gray));
        // The receiver and the observer are wired only after menuItems and the graph exist,
        // because both navigate through them.
        registerSwitcher();
        observeBottomMenuClicks();
    }

    public class Switcher extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 0. With three entries, position 3 or -1 is ignored and
            // position 2 opens the third tab.
            int position = intent.getIntExtra("position", 0);
            if (menuItems == null || position < 0 || position >= menuItems.size()) {
                return;
            }
            navigateToTab(position);
        }
    }

}
