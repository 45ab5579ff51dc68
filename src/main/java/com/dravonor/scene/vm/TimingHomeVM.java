/*
 * Holds a shared list of timing ids in a MutableResult without a repository, since
 * createRepository returns null. It only carries values that other code sets.
 */
package com.dravonor.scene.vm;

import com.normebex.baselib.marker.Marker;
import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.livedata.MutableResult;

import java.util.List;

public class TimingHomeVM extends BaseViewModel {
    public MutableResult<List<Integer>> timingIds = new MutableResult<>();

    @Override
    protected Marker createRepository() {
        return null;
    }
}
