package com.normebex.baselib.vm;

import com.normebex.baselib.marker.Marker;

/**
 * Stands for "no view model" in BaseFragment/BaseActivity type arguments.
 */
public class PlaceholderViewModel extends BaseViewModel<Marker> {
    @Override
    protected Marker createRepository() {
        return null;
    }
}
