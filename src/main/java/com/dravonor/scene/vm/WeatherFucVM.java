/*
 * Fetches the weather type list and the condition detail for one type code from a SmartRepository.
 * WeatherTypeDetailFrag calls loadWeatherTypeDetail in initView and builds its control when
 * weatherTypeDetail reports success.
 */
package com.dravonor.scene.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.smart.WeatherCondition;
import com.dravonor.common.bean.response.smart.WeatherInfo;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.scene.model.SmartRepository;

import java.util.List;

public class WeatherFucVM extends BaseViewModel<SmartRepository> {
    public DataChangeListener<List<WeatherInfo>> weatherTypes = new DataChangeListener<>();
    public DataChangeListener<WeatherCondition> weatherTypeDetail = new DataChangeListener<>();

    public void loadWeatherTypes() {
        repository.weatherTypes(weatherTypes);
    }

    /**
     * The weather type code passes straight to the repository, and the detail arrives on
     * weatherTypeDetail.
     */
    public void loadWeatherTypeDetail(String weatherType) {
        repository.weatherTypeDetail(weatherType,weatherTypeDetail);
    }

    @Override
    protected SmartRepository createRepository() {
        return new SmartRepository();
    }
}
