/*
 * Minimal view model for RnContainerActivity that supplies no repository.
 */
package com.dravonor.react;

import com.normebex.baselib.marker.Marker;
import com.normebex.baselib.vm.BaseViewModel;

public class RnViewModel extends BaseViewModel {
    @Override
    protected Marker createRepository() {
        return null;
    }
}
