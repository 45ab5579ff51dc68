/*
 * Holds a shared MutableResult of trigger lists without a repository, since createRepository
 * returns null. WeatherTypeDetailFrag sets it after building a weather trigger.
 */
package com.dravonor.scene.vm;

import com.normebex.baselib.marker.Marker;
import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.livedata.MutableResult;

import java.util.ArrayList;

public class ConditionVM extends BaseViewModel {
    public MutableResult<ArrayList<Trigger>> triggers = new MutableResult<>();

    @Override
    protected Marker createRepository() {
        return null;
    }
}
