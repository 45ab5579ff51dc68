/*
 * Host fragment that builds SwitchFragmentNavigator in place of the default fragment navigator, so
 * destinations in its graph switch by hiding and showing.
 */
package com.dravonor.widget.navigation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.dravonor.widget.R;

public class SwitchHostFragment extends NavHostFragment {

    @NonNull
    @Override
    protected Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
        return new SwitchFragmentNavigator(requireContext(), getChildFragmentManager(), getContainerId());
    }

    /**
     * Falls back to R.id.nav_host_fragment_container when this fragment has no id, that is 0 or
     * View.NO_ID.
     */
    public int getContainerId() {
        int id = getId();
        if (id == 0 || id == View.NO_ID) {
            id = R.id.nav_host_fragment_container;
        }
        return id;
    }

}
