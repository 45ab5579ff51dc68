/*
 * Supplies two ViewPager2 pages hosted by the given fragment. Position 0 builds an AuthFragment
 * and any other position builds a RegisterFrag, and getItemCount limits the positions to 0 and 1.
 */
package com.dravonor.login;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravonor.login.page.AuthFragment;
import com.dravonor.login.page.RegisterFrag;

public class PageAdapter extends FragmentStateAdapter {
    public PageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new AuthFragment();
        } else {
            return new RegisterFrag();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
